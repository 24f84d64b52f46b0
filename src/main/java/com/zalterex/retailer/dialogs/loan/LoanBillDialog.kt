/*
 * Shows a loan's current bill image, lets the user pick a new one and uploads it for the loan.
 * newInstance stores the loan ID and bill URL in the arguments, onCreate reads them back, and
 * onViewCreated fills the view and wires the picker and submit button. A picked image travels from
 * billResultLauncher through handlePickedImage into selectedImage. Submit hands it with loanId to
 * the dialog's own LoanViewModel, whose loanBillData drives the button state and the close.
 */
package com.zalterex.retailer.dialogs.loan

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.databinding.DialogLoanBillBinding
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.FileUtils
import com.zalterex.retailer.utils.openUrl
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.LoanViewModel
import io.github.catlandor.imagepicker.ImagePicker

/**
 * Shows a loan's bill and uploads a new one. After an upload it sets the fragment result
 * "LoanBillDialog" with refreshData = true and closes.
 */
class LoanBillDialog : DialogFragment() {

    private lateinit var binding: DialogLoanBillBinding
    /**
     * Scoped to this dialog, so loanBillData belongs to this dialog and ends with it.
     */
    private val loanViewModel: LoanViewModel by viewModels()

    /**
     * Stays -1 only if arguments are missing; newInstance always sets it.
     */
    private var loanId = -1
    private var loanBill: String? = null
    /**
     * Local path of the picked file. It is null until a pick succeeds, and submit refuses to
     * upload while it is null.
     */
    private var selectedImage: String? = null

    /**
     * Registered as a property so it exists before the fragment is created, which the Activity
     * Result API requires.
     */
    private val billResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePickedImage(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loanId = it.getInt("loanId", -1)
            loanBill = it.getString("loanBill")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoanBillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then. Width fills the screen and
        // height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null, empty and whitespace-only URLs all count as no bill, which picks the upload title
        // and hides the view button.
        val hasBill = !loanBill.isNullOrBlank()
        binding.tvTitle.text = getString(if (hasBill) R.string.view_update_bill else R.string.upload_bill)
        binding.btnSelectBill.setAspectRatio(null)
        // Picks made from btnSelectBill come back through billResultLauncher to handlePickedImage.
        binding.btnSelectBill.setResultLauncher(billResultLauncher)
        if (hasBill) binding.btnSelectBill.loadNetworkImage(loanBill, null)

        binding.btnViewBill.isVisible = hasBill
        binding.btnViewBill.setOnClickListener { context?.openUrl(loanBill) }
        binding.btnSubmit.setOnClickListener {
            // Copied to a val so the null check below smart-casts for the upload call.
            val image = selectedImage
            if (image == null) {
                context?.showToast(getString(R.string.select_bill))
                return@setOnClickListener
            }
            loanViewModel.uploadLoanBill(loanId, image)
        }

        loanViewModel.loanBillData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    // An error re-enables submit so the user can retry with the same picked image.
                    binding.btnSubmit.isEnabled = true
                    context?.showToast(response.errorMessage)
                }

                is ApiResponse.Loading -> binding.btnSubmit.isEnabled = false
                is ApiResponse.Success -> {
                    binding.btnSubmit.isEnabled = true
                    // With no body there's no toast, but the result is still set and the dialog
                    // closes.
                    response.data?.let { context?.showToast(it.message) }
                    setFragmentResult("LoanBillDialog", bundleOf("refreshData" to true))
                    dismiss()
                }
            }
        }
    }

    private fun handlePickedImage(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A result without a URI, or a URI that FileUtils can't turn into a path, is
                // dropped and the earlier pick stays.
                val uri = result.data?.data ?: return
                val path = FileUtils.getPath(requireContext(), uri) ?: return
                // The preview shows the local path through the same call that showed the existing
                // bill URL.
                binding.btnSelectBill.loadNetworkImage(path, null)
                selectedImage = path
            }

            // Picker errors are shown as a toast; any other code, such as a cancel, changes
            // nothing.
            ImagePicker.RESULT_ERROR -> context?.showToast(ImagePicker.getError(result.data))
            else -> {}
        }
    }

    companion object {
        /**
         * The ID and URL go in the arguments bundle, which is restored with the fragment after
         * recreation.
         */
        @JvmStatic
        fun newInstance(loanId: Int, loanBill: String?) = LoanBillDialog().apply {
            arguments = Bundle().apply {
                putInt("loanId", loanId)
                putString("loanBill", loanBill)
            }
        }
    }
}
