/*
 * Renders the customer held in the activity-scoped CustomerViewModel. Each customerData success
 * runs setData, which shows either a filled card or a completion button for each document, plus
 * the approval state. This fragment never fetches; it relies on the host to load and refresh
 * customerData. Completion buttons route through open to CustomerDetailsActivity.openDocuments
 * with a DocumentType, and approval goes through a confirm dialog to approveCustomer.
 */
package com.zalterex.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.customer.CompleteCustomerDocumentsActivity.DocumentType
import com.zalterex.retailer.activities.customer.CustomerDetailsActivity
import com.zalterex.retailer.databinding.FragmentCustomerDataBinding
import com.zalterex.retailer.models.customer.Customer
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.view_models.CustomerViewModel

/**
 * The customer's KYC and documents (Aadhaar, PAN, bank passbook, address, CIBIL) and its approval,
 * read from the details screen's customer. Each missing item opens the screen that completes it.
 */
class CustomerDataFragment : Fragment() {

    private lateinit var binding: FragmentCustomerDataBinding
    /**
     * Shared with the host activity, so data the host loads appears here.
     */
    private val customerViewModel: CustomerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomerDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCompleteAadhaarKyc.setOnClickListener { open(DocumentType.aadhaar_kyc) }
        binding.btnCompletePanKyc.setOnClickListener { open(DocumentType.pan_kyc) }
        binding.btnAddBankPassbook.setOnClickListener { open(DocumentType.documents) }
        binding.btnAddAddress.setOnClickListener { open(DocumentType.address) }

        // Only successes with a body are drawn; Loading and Error leave the current views
        // unchanged.
        customerViewModel.customerData.observe(viewLifecycleOwner) { response ->
            if (response is ApiResponse.Success) response.data?.let { setData(it.data) }
        }
    }

    /**
     * Outside CustomerDetailsActivity the as? cast gives null and the click does nothing.
     */
    private fun open(type: DocumentType) {
        (activity as? CustomerDetailsActivity)?.openDocuments(type)
    }

    private fun setData(customer: Customer) {
        // Button and card are set from the same test, so exactly one is visible. A null or blank
        // number shows the button; any other value shows the number and both images.
        binding.btnCompleteAadhaarKyc.isVisible = customer.aadhaar_number.isNullOrBlank()
        binding.cvAadhaarDetails.isVisible = !customer.aadhaar_number.isNullOrBlank()
        binding.tvAadhaarNumber.text = customer.aadhaar_number
        binding.ivAadhaarFront.loadImage(customer.aadhaar_front_image, customer.updated_at)
        binding.ivAadhaarBack.loadImage(customer.aadhaar_back_image, customer.updated_at)

        binding.btnCompletePanKyc.isVisible = customer.pan_number.isNullOrBlank()
        binding.cvPanDetails.isVisible = !customer.pan_number.isNullOrBlank()
        binding.tvPanNumber.text = customer.pan_number
        binding.ivPanCard.loadImage(customer.pan_card_image, customer.updated_at)

        // The optional label shows together with the add button and hides together with it when
        // the card appears.
        binding.btnAddBankPassbook.isVisible = customer.bank_passbook_image.isNullOrBlank()
        binding.tvBankPassbookOptional.isVisible = customer.bank_passbook_image.isNullOrBlank()
        binding.cvBankPassbookDetails.isVisible = !customer.bank_passbook_image.isNullOrBlank()
        binding.ivPassbook.loadImage(customer.bank_passbook_image, customer.updated_at)

        // Only the label follows the address here; btnAddAddress keeps whatever visibility it has.
        binding.tvCustomerAddressOptional.isVisible = customer.customer_address.isNullOrBlank()

        // A null or blank score hides the whole row.
        binding.llCibilScore.isVisible = !customer.cibil_score.isNullOrBlank()
        binding.tvCibilScore.text = customer.cibil_score

        // The status string is compared with the enum's name. While approval is pending,
        // show_approve_btn true shows the button, and false or null shows the waiting card. Any
        // other status hides both.
        val pendingApproval = customer.customer_status.status == Customer.Status.pending_approval.name
        binding.cvApprovalByAdmin.isVisible = pendingApproval && customer.show_approve_btn != true
        binding.tvApprovalByAdmin.text = getString(R.string.waiting_for_approval_by_admin)
        binding.btnApprove.isVisible = pendingApproval && customer.show_approve_btn == true
        // Set again on each update so the dialog always approves the latest customer's id.
        binding.btnApprove.setOnClickListener { confirmApprove(customer.id) }

        // Reaching here means data arrived, so the loading and error views are hidden and the
        // content is shown. This fragment never shows those views itself.
        binding.loadingView.root.isVisible = false
        binding.errorView.root.isVisible = false
        binding.mainLayout.isVisible = true
    }

    /**
     * Approval is only requested after the positive button; cancel just closes the dialog.
     */
    private fun confirmApprove(customerId: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.approve)
            .setMessage(R.string.are_you_sure)
            .setPositiveButton(R.string.approve) { _, _ -> customerViewModel.approveCustomer(customerId) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
