/*
 * Shows one loan passed in as a fragment argument, with its status, device, EMI and customer
 * details, and offers the actions allowed for that status: edit, foreclose, approve or reject,
 * loan bill, signatures and the locking-app QR. setData fills and shows or hides every view from
 * the Loan once the view exists, and wires the listeners that depend on the loan's values. Network
 * actions go through the activity-scoped LoanViewModel, and setObservers turns its ApiResponse
 * values into a loading dialog, toasts or follow-up screens. Any completed change asks for a
 * reload through shouldRefreshLoanInfoData(true) instead of editing the shown loan in place.
 */
package com.zalterex.retailer.fragments.loan

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.MutableLiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.customer.CustomerDetailsActivity
import com.zalterex.retailer.activities.loan.CreateInstallmentActivity
import com.zalterex.retailer.activities.loan.LoanCreateActivity
import com.zalterex.retailer.activities.other.AppQrActivity
import com.zalterex.retailer.databinding.FragmentLoanDetailsBinding
import com.zalterex.retailer.dialogs.loan.LoanBillDialog
import com.zalterex.retailer.enums.loan.LoanStatus
import com.zalterex.retailer.fragments.BaseFragment
import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.loan.Loan
import com.zalterex.retailer.models.loan.agreement.LoanAgreementData
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.copyToClipboard
import com.zalterex.retailer.utils.getColorFromId
import com.zalterex.retailer.utils.gone
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.naIfEmpty
import com.zalterex.retailer.utils.openImageViewer
import com.zalterex.retailer.utils.openUrl
import com.zalterex.retailer.utils.showKeyboard
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.utils.visible
import com.zalterex.retailer.view_models.LoanViewModel
import com.zalterex.retailer.views.PrimaryTextField

/**
 * Must be created through newInstance so that onCreate finds the "loan" argument before
 * onViewCreated passes it to setData.
 */
class LoanDetailsFragment : BaseFragment() {

    /**
     * Inflated in onCreateView; every other method reads views through it, so none of them may run
     * before that point.
     */
    private lateinit var binding: FragmentLoanDetailsBinding

    /**
     * Scoped to the host activity, so it is shared with the activity and any other fragment that
     * asks for LoanViewModel there; refresh requests made here are read outside this file.
     */
    private val loanViewModel by activityViewModels<LoanViewModel>()
    /**
     * Set once in onCreate from the arguments; the click handlers read this field, while setData
     * reads the same object through its parameter.
     */
    private lateinit var loan: Loan

    /**
     * Both launchers are registered in onViewCreated before any listener that can launch them is
     * set.
     */
    private lateinit var loanEditResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var loanForecloseResultLauncher: ActivityResultLauncher<Intent>

    // null hides the activation card; true/false expands or collapses its details
    private val isActivationDetailsShown = MutableLiveData<Boolean?>()


    /**
     * Loads the loan and listens for the bill dialog's result before any view exists, so a result
     * delivered while the view is being rebuilt is not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the key that newInstance writes; the cast expects the same Loan type that was
            // put in.
            loan = it.getSerializable("loan") as Loan
        }

        // The request key matches the tag used to show LoanBillDialog, and the listener runs on
        // this fragment's parent FragmentManager, the same one the dialog is shown on.
        setFragmentResultListener("LoanBillDialog") { _, bundle ->
            if (bundle.getBoolean("refreshData")) {
                loanViewModel.shouldRefreshLoanInfoData(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoanDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Launchers, observers and listeners are set up first; setData then fills the views and writes
     * isActivationDetailsShown, whose observer is already attached to apply it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setResultLaunchers()
        setObservers()
        setListeners()
        setData(loan)
    }

    private fun setListeners() {
        // Pull-to-refresh only signals the shared view model; no view here is reloaded directly.
        binding.refreshLayout.setOnRefreshListener {
            loanViewModel.shouldRefreshLoanInfoData(true)
        }
        // Each IMEI row copies the text currently shown in its title, which setData filled from
        // the loan.
        binding.dicImei1.setOnEndIconClick {
            context?.copyToClipboard(binding.dicImei1.getTitle())
        }
        binding.dicImei2.setOnEndIconClick {
            context?.copyToClipboard(binding.dicImei2.getTitle())
        }
        // Opens the installment screen in foreclosure mode; a returned "refreshData" extra is
        // picked up by loanForecloseResultLauncher.
        binding.btnForecloseLoan.setOnClickListener {
            loanForecloseResultLauncher.launch(
                CreateInstallmentActivity.getIntent(
                    requireContext(),
                    loan.id,
                    isForclosedForm = true
                )
            )
        }
        binding.btnLockingAppQR.setOnClickListener {
            startActivity(
                AppQrActivity.getIntent(
                    context,
                    loan.installation_on
                )
            )
        }
        binding.btnDownloadConsentForm.setOnClickListener {
            context?.openUrl("https://web.retail-portal.example/download-consent-form")
        }

        // The !! relies on setData hiding this button whenever the signature is null or blank, so
        // a click only happens when it has a value; the same holds for the customer signature
        // below.
        binding.btnRetailerSign.setOnClickListener {
            context?.openImageViewer(loan.retailer_digital_signature!!, loan.updated_at)
        }
        binding.btnCustomerSign.setOnClickListener {
            context?.openImageViewer(loan.customer_digital_signature!!, loan.updated_at)
        }
        // Toggles only when the value is non-null; when the app is not activated the value is null
        // and a tap does nothing. Example: activated loan starts at false, a tap makes it true,
        // the observer shows the grid and the up arrow.
        binding.btnExpandCollapseActivationDetails.setOnClickListener {
            isActivationDetailsShown.value?.let {
                isActivationDetailsShown.value = !it
            }
        }
        binding.btnDownloadAgreement.setOnClickListener {
            loanViewModel.downloadLoanAgreement(loan.id)
        }
    }

    /**
     * Each ApiResponse branch either shows or closes the shared loading dialog, so every Loading
     * emission is followed by a close on Error or Success.
     */
    private fun setObservers() {
        loanViewModel.loanAgreementData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage)
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A Success with a null body, or a null inner data, only closes the dialog and
                    // opens nothing.
                    response.data?.data?.let {
                        context?.openUrl(it.download_url)
                    }
                }
            }
        }
        // Null emissions are skipped; after handling, the value is cleared through the view model
        // so this result is not handled again.
        loanViewModel.loanApproveData.observe(viewLifecycleOwner) {
            it?.let {
                handleApproveRejectResponse(it)
                loanViewModel.clearLoanApproveData()

                // The QR screen opens on every Success, even when the response body is null and no
                // toast or refresh happened.
                if (it is ApiResponse.Success) {
                    openCustomerAppQr()
                }
            }
        }
        loanViewModel.loanRejectData.observe(viewLifecycleOwner) {
            it?.let {
                handleApproveRejectResponse(it)
                loanViewModel.clearLoanRejectData()
            }
        }
        // Three states drive the activation card: null hides the whole card, false shows the card
        // with the details grid collapsed and a down arrow, true shows the grid with an up arrow.
        isActivationDetailsShown.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.cvActivationDetails.gone()
            } else {
                binding.cvActivationDetails.visible()
                if (it) {
                    binding.gridActivationDetails.visible()
                    binding.btnExpandCollapseActivationDetails.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up,
                        0
                    )
                } else {
                    binding.gridActivationDetails.gone()
                    binding.btnExpandCollapseActivationDetails.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                }
            }

        }
    }

    /**
     * Shared by the approve and reject observers. Only a Success with a non-null body shows its
     * message and requests a reload; a Success without a body just closes the loading dialog.
     */
    private fun handleApproveRejectResponse(response: ApiResponse<BaseResponse?>) {
        when (response) {
            is ApiResponse.Error -> {
                closeLoadingDialog()
                context?.showToast(response.errorMessage)
            }

            is ApiResponse.Loading -> {
                showLoadingDialog()
            }

            is ApiResponse.Success -> {
                closeLoadingDialog()
                response.data?.let { data ->
                    context?.showToast(data.message)
                    loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
        }
    }


    private fun openCustomerAppQr() {
        startActivity(
            AppQrActivity.getIntent(
                context,
                loan.installation_on
            )
        )
    }

    /**
     * Called once from onViewCreated; every view it shows for one status is hidden in the other
     * branch, so the layout matches the status regardless of the XML defaults.
     */
    @SuppressLint("SetTextI18n")
    private fun setData(data: Loan) {
        val customer = data.customer

        binding.tvStatus.text = data.status.name

        // The when covers the four LoanStatus values listed here, giving each its own badge tint.
        context?.let {
            when (data.status) {
                LoanStatus.Pending -> {
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(getColorFromId(it, R.color.pending_color))
                }

                LoanStatus.Active -> {
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(getColorFromId(it, R.color.active_color))
                }

                LoanStatus.Closed -> {
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(getColorFromId(it, R.color.closed_color))
                }

                LoanStatus.Rejected -> {
                    binding.tvStatus.backgroundTintList =
                        ColorStateList.valueOf(getColorFromId(it, R.color.rejected_color))
                }
            }
        }
        context?.let {
            // `== true` makes a null flag count as not activated. Activated starts the details
            // card collapsed (false); not activated hides it (null).
            if (data.is_customer_app_activated == true) {
                binding.tvDeviceStatus.text = getString(R.string.activated)
                binding.tvDeviceStatus.setTextColor(getColorFromId(it, R.color.active_color))
                isActivationDetailsShown.value = false
            } else {
                binding.tvDeviceStatus.text = getString(R.string.not_activated)
                binding.tvDeviceStatus.setTextColor(getColorFromId(it, R.color.pending_color))
                isActivationDetailsShown.value = null
            }
        }

        // Closed loans hide both the device status label and its value; other statuses leave their
        // visibility as it is.
        if (data.status == LoanStatus.Closed) {
            binding.tvvDeviceStatus.visibility = View.GONE
            binding.tvDeviceStatus.visibility = View.GONE
        }

        binding.tvLoanId.text = getString(R.string.loan_id_colon_template, "${data.id}")
        binding.dicDeviceName.setTitle("%s %s".format(data.mobile_brand, data.mobile_model))
        // Only Pending, Rejected and Active loans get the edit icon; Closed loans fall to the else
        // branch and lose it.
        if (data.status == LoanStatus.Pending || data.status == LoanStatus.Rejected || data.status == LoanStatus.Active) {
            binding.dicDeviceName.showEndIcon(true)
            binding.dicDeviceName.setOnEndIconClick {
                context?.let { context ->
                    loanEditResultLauncher.launch(
                        LoanCreateActivity.getIntent(
                            context,
                            customer.id,
                            customer.is_loan_form_mandatory,
                            customer.is_digital_signature_enabled,
                            isEdit = true,
                            data.id
                        )
                    )
                }
            }
        } else {
            binding.dicDeviceName.showEndIcon(false)
        }
        binding.dicImei1.setTitle(data.imei_number_1)
        binding.dicImei2.setTitle(data.imei_number_2)
        binding.dicMobilePrice.setTitle(data.mobile_price)
        binding.dicProcessingFees.setTitle(data.processing_fees)
        binding.dicDownPayment.setTitle(data.down_payment)
        binding.dicLoanAmount.setTitle(data.loan_amount)
        // Shows paid over total, e.g. installments_paid 3 and installments 12 give "3/12"; the EMI
        // row below joins amount and collection frequency the same way.
        binding.dicInstallmentsPaid.setTitle("%s/%s".format(data.installments_paid, data.installments))
        binding.dicEmiAmount.setTitle("%s/%s".format(data.emi_amount, data.frequency_of_collection))
        // EMI start and end dates appear only for full loans.
        if (data.is_full_loan) {
            binding.dicEmiStartDate.setTitle(data.emi_start_date)
            binding.dicEmiEndDate.setTitle(data.emi_end_date)
            binding.dicEmiStartDate.visible()
            binding.dicEmiEndDate.visible()
        } else {
            binding.dicEmiStartDate.gone()
            binding.dicEmiEndDate.gone()
        }
        binding.dicAmountPaid.setTitle(data.paid_amount)
        binding.dicAmountLeft.setTitle(data.left_amount)
        // The next-EMI row needs both a non-null next_emi_status and a full loan; either one
        // missing hides it.
        data.next_emi_status?.let {
            if (data.is_full_loan) {
                binding.tvNextEmiDate.text = it.date
                binding.tvNextEmiDayCount.text = "(${it.count})"
                // The color must be a string Color.parseColor accepts, such as "#RRGGBB", or it
                // throws IllegalArgumentException. Example: count 5 is shown as "(5)".
                binding.tvNextEmiDayCount.setTextColor(Color.parseColor(it.color))
                binding.llNextEmiDate.visible()
            } else binding.llNextEmiDate.gone()
        } ?: kotlin.run {
            binding.llNextEmiDate.gone()
        }
        binding.dicInstallationType.setTitle(data.installation_on.value)

        // A null or blank description hides the description block.
        data.description?.let {
            if (it.isNotBlank()) {
                binding.llDesc.visible()
                binding.tvDesc.text = it
            } else {
                binding.llDesc.gone()
            }
        } ?: kotlin.run {
            binding.llDesc.gone()
        }

        // Pending loans keep the other-actions row, offering KYC and an upload or update of the
        // bill.
        if (data.status == LoanStatus.Pending) {
            binding.llOtherActions.visible()
            binding.btnCompleteKyc.isVisible = !customer.is_kyc_mandatory
            binding.btnCompleteKyc.setOnClickListener {
                context?.let { context ->
                    startActivity(
                        CustomerDetailsActivity.getIntent(
                            context,
                            customer.id,
                            isKycOnly = true
                        )
                    )
                }
            }

            // A null or blank bill labels the button as upload; any other value labels it as view
            // or update.
            data.loan_bill?.let { loanBill ->
                if (loanBill.isBlank()) {
                    binding.btnLoanBill.setText(getString(R.string.upload_bill))
                } else {
                    binding.btnLoanBill.setText(getString(R.string.view_update_bill))
                }
            } ?: kotlin.run {
                binding.btnLoanBill.setText(getString(R.string.upload_bill))
            }
            // The dialog gets the loan id and current bill and is shown under the tag that
            // onCreate's result listener uses.
            binding.btnLoanBill.setOnClickListener {
                LoanBillDialog.newInstance(loan.id, loan.loan_bill)
                    .show(parentFragmentManager, "LoanBillDialog")
            }
        } else {
            // For non-pending loans the row stays only when a bill exists; the KYC button is
            // hidden and the bill button opens the bill value as a URL. A null or blank bill hides
            // the whole row.
            loan.loan_bill?.let { loanBill ->
                if (loanBill.isBlank()) {
                    binding.llOtherActions.gone()
                } else {
                    binding.btnCompleteKyc.gone()
                    binding.btnLoanBill.setText(getString(R.string.view_bill))
                    binding.btnLoanBill.setOnClickListener {
                        context?.openUrl(data.loan_bill.toString())
                    }
                }
            } ?: kotlin.run {
                binding.llOtherActions.gone()
            }
        }

        // These visibility rules are what make the !! in the signature click handlers hold.
        binding.btnRetailerSign.isVisible = !data.retailer_digital_signature.isNullOrBlank()
        binding.btnCustomerSign.isVisible = !data.customer_digital_signature.isNullOrBlank()

        // A null or blank financier hides its row.
        data.financier?.let { financier ->
            if (financier.isNotBlank()) {
                binding.dicFinancier.visible()
                binding.dicFinancier.setTitle(financier)
            } else {
                binding.dicFinancier.gone()
            }
        } ?: kotlin.run {
            binding.dicFinancier.gone()
        }

        binding.btnGoToProfile.setOnClickListener {
            context?.let { context ->
                startActivity(
                    CustomerDetailsActivity.getIntent(
                        context,
                        customer.id
                    )
                )
            }
        }

        binding.ivCustomerPic.loadImage(customer.customer_photo)
        binding.tvCustomerName.text = customer.customer_name
        binding.tvCustomerMobileNo.text = customer.customer_mobile
        binding.tvCustomerAddress.text = customer.customer_full_address

        // Pending loans show approve and reject only when show_loan_approval_btn is set, otherwise
        // a waiting notice; any other status hides both.
        if (data.status == LoanStatus.Pending) {
            if (data.show_loan_approval_btn) {
                binding.llActions.visible()
                binding.btnWaitingForApproval.gone()
                binding.btnApprove.setOnClickListener {
                    showApproveDialog()
                }
                binding.btnReject.setOnClickListener {
                    showRejectDialog()
                }
            } else {
                binding.llActions.gone()
                binding.btnWaitingForApproval.visible()
            }
        } else {
            binding.llActions.gone()
            binding.btnWaitingForApproval.gone()
        }

        if (data.status == LoanStatus.Rejected) {
            binding.llRejectedReason.visible()
            binding.tvRejectedReason.text = data.reject_reason
        } else {
            binding.llRejectedReason.gone()
        }

        // Foreclosure needs an Active loan with payment collection enabled.
        if (data.status == LoanStatus.Active && data.is_payment_collection_enabled) {
            binding.btnForecloseLoan.visible()
        } else {
            binding.btnForecloseLoan.gone()
        }

        // Active loans show the locking-app QR button and the customer-app activation row
        // together.
        if (data.status == LoanStatus.Active) {
            binding.btnLockingAppQR.visible()
            binding.llCustomerAppActivation.visible()
        } else {
            binding.btnLockingAppQR.gone()
            binding.llCustomerAppActivation.gone()
        }

        binding.tvDeviceModel.text = data.customer_device_model.naIfEmpty()
        binding.tvDeviceBrand.text = data.customer_device_brand.naIfEmpty()
        binding.tvDeviceAndroidVersion.text = data.customer_device_android_version.naIfEmpty()
        binding.tvDevicePhoneNo.text = data.customer_device_phone_number.naIfEmpty()

        // Repeats the activation check for the status line inside the activation card, with the
        // same null-as-not-activated rule.
        context?.let { context ->
            if (data.is_customer_app_activated == true) {
                binding.tvCustomerAppStatus.text = getString(R.string.activated)
                binding.tvCustomerAppStatus.setTextColor(
                    getColorFromId(context, R.color.active_color)
                )
            } else {
                binding.tvCustomerAppStatus.text = getString(R.string.not_activated)
                binding.tvCustomerAppStatus.setTextColor(
                    getColorFromId(context, R.color.pending_color)
                )
            }
        }

        binding.btnDownloadAgreement.isVisible = false

        // Switches from the loading and error views to the filled content as the last step, after
        // every field has been set.
        mainLayoutVisible()
    }

    /**
     * Both launchers react to any result whose Intent has a "refreshData" extra, whatever its
     * value and whatever the result code.
     */
    private fun setResultLaunchers() {
        loanEditResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.data != null && it.data!!.hasExtra("refreshData")) {
                    loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
        loanForecloseResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.data != null && it.data!!.hasExtra("refreshData")) {
                    loanViewModel.shouldRefreshLoanInfoData(true)
                }
            }
    }

    /**
     * Confirmation only starts the request; the outcome arrives through the loanApproveData
     * observer, which on Success also opens the QR screen.
     */
    private fun showApproveDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.are_you_sure)
                .setMessage(getString(R.string.are_you_sure_you_want_to_approve_this_loan))
                .setPositiveButton(getString(R.string.approve)) { _, _ ->
                    loanViewModel.approveLoan(loan.id)
                }
                .setNegativeButton(getString(R.string.no), null)
                .show()
        }
    }

    /**
     * The reason field is built in code and wrapped in a padded LinearLayout; padding values given
     * to setPadding are in pixels.
     */
    private fun showRejectDialog() {
        context ?: return
        val layout = LinearLayout(requireContext())
        layout.setPadding(30, 30, 30, 30)

        val etReason = PrimaryTextField(requireContext())
        etReason.setHint(getString(R.string.enter_reason))
        etReason.inputType = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        layout.addView(etReason)
        etReason.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // A blank reason only shows a toast, and the dialog still closes after the click as
        // builder buttons do, so the user must reopen it to try again.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.reject_loan))
            .setView(layout)
            .setPositiveButton(getString(R.string.reject)) { _, _ ->
                etReason.getText().apply {
                    if (isBlank()) {
                        context?.showToast(getString(R.string.reject_reason_is_required))
                        return@setPositiveButton
                    }
                    // The non-blank text is sent with the loan id; the loanRejectData observer
                    // handles the response.
                    loanViewModel.rejectLoan(loan.id, this)
                }
            }
            .setNegativeButton(getString(R.string.no), null)
            .show()

        // Called after show() so the field is already on screen when the keyboard is requested.
        etReason.showKeyboard()
    }

    /**
     * The only place that hides the loading and error views; nothing in this fragment shows them
     * again.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(loan: Loan) = LoanDetailsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("loan", loan)
            }
        }
    }
}
