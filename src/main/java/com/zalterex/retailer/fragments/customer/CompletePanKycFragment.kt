/*
 * Collects a customer's PAN number and card image, and submits them for the host's customer. The
 * image button gets panLauncher, whose result pickedImagePath turns into a file path kept in
 * panCardImage. Submit normalises and checks the number and image, then calls submitPanKyc on the
 * activity-scoped CustomerViewModel. The result is not observed here.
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
import com.zalterex.retailer.databinding.FragmentCompletePanKycBinding
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.CustomerViewModel

class CompletePanKycFragment : Fragment() {

    private lateinit var binding: FragmentCompletePanKycBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()

    private var panCardImage: String? = null

    /**
     * A pick with no usable path is ignored, keeping any earlier image.
     */
    private val panLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pickedImagePath(result)?.let {
            panCardImage = it
            binding.btnSelectPanCardImage.loadNetworkImage(it, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompletePanKycBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSelectPanCardImage.setResultLauncher(panLauncher)

        binding.btnSubmit.setOnClickListener {
            // The number is uppercased before the check and the submit, so "abcde1234f" is sent as
            // "ABCDE1234F".
            val number = binding.etPanNumber.getText().trim().uppercase()
            val message = when {
                // Only the length is checked, so an empty entry gets this same message and any 10
                // characters pass.
                number.length != 10 -> R.string.pan_number_must_be_10_characters_long
                panCardImage == null -> R.string.pan_card_image_is_required
                else -> null
            }
            if (message != null) {
                showToast(requireContext(), getString(message))
                return@setOnClickListener
            }
            // Throws ClassCastException unless the fragment is hosted by
            // CompleteCustomerDocumentsActivity.
            val customerId = (activity as CompleteCustomerDocumentsActivity).customerId
            customerViewModel.submitPanKyc(customerId, number, panCardImage!!)
        }
    }
}
