/*
 * Collects a customer's Aadhaar number and front and back card images, and submits them for the
 * host's customer. Each image button gets its own launcher, whose result pickedImagePath turns
 * into a file path kept in frontImage or backImage. Submit validates the number and both images,
 * then calls submitAadhaarKyc on the activity-scoped CustomerViewModel. This fragment does not
 * observe the outcome.
 */
package com.zalterex.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.zalterex.retailer.activities.customer.pickedImagePath
import com.zalterex.retailer.databinding.FragmentCompleteAadhaarKycBinding
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.CustomerViewModel

class CompleteAadhaarKycFragment : Fragment() {

    private lateinit var binding: FragmentCompleteAadhaarKycBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()

    /**
     * Local file paths of the picked images; each stays null until its launcher returns a path.
     */
    private var frontImage: String? = null
    private var backImage: String? = null

    /**
     * A result with no path leaves the earlier image and preview as they were.
     */
    private val frontLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pickedImagePath(result)?.let {
            frontImage = it
            binding.btnSelectAadhaarFrontImage.loadNetworkImage(it, null)
        }
    }
    private val backLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pickedImagePath(result)?.let {
            backImage = it
            binding.btnSelectAadhaarBackImage.loadNetworkImage(it, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompleteAadhaarKycBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSelectAadhaarFrontImage.setResultLauncher(frontLauncher)
        binding.btnSelectAadhaarBackImage.setResultLauncher(backLauncher)

        binding.btnSubmit.setOnClickListener {
            val number = binding.etAadhaarNumber.getText().trim()
            // Checks run in order and only the first failure is shown. "1234 5678 9012" trims to
            // 14 characters with inner spaces and gets the 12-digit message, while "123456789012"
            // passes.
            val message = when {
                number.isEmpty() -> R.string.aadhaar_national_id_number_is_required
                number.length != 12 || !number.all { it.isDigit() } -> R.string.aadhaar_no_must_be_12_digits_long
                frontImage == null -> R.string.aadhaar_front_image_is_required
                backImage == null -> R.string.aadhaar_back_image_is_required
                else -> null
            }
            if (message != null) {
                showToast(requireContext(), getString(message))
                return@setOnClickListener
            }
            // The host must be CompleteCustomerDocumentsActivity; any other host throws
            // ClassCastException on submit.
            val customerId = (activity as CompleteCustomerDocumentsActivity).customerId
            // The checks above leave both paths non-null. The !! is needed because they are
            // mutable properties the compiler won't smart-cast.
            customerViewModel.submitAadhaarKyc(customerId, number, frontImage!!, backImage!!)
        }
    }
}
