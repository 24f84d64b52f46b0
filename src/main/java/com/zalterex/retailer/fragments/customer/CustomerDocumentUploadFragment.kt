/*
 * Lets the user pick a square-cropped customer photo through ImagePicker and a passbook image
 * through the passbook button, shows each choice on screen, and sends both paths to
 * CustomerViewModel on submit. The two launchers fill the customerPhoto and passbookImage fields,
 * and the submit button reads them. Submit is refused only when both fields are null. The customer
 * id comes from the hosting CompleteCustomerDocumentsActivity, so the fragment must be hosted
 * there. activityViewModels gives this fragment and its host one shared CustomerViewModel
 * instance.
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
import com.zalterex.retailer.databinding.FragmentCustomerDocumentUploadBinding
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.CustomerViewModel
import io.github.catlandor.imagepicker.ImagePicker
import io.github.catlandor.imagepicker.constant.ImageProvider

/** The customer's photo and bank passbook photo; the photo is needed unless a passbook is sent. */
class CustomerDocumentUploadFragment : Fragment() {

    private lateinit var binding: FragmentCustomerDocumentUploadBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()

    /**
     * Local path of the chosen photo. It stays null until a pick returns a path and is passed
     * unchanged to uploadDocuments.
     */
    private var customerPhoto: String? = null
    private var passbookImage: String? = null

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the fragment reaches CREATED. Calling it later, for example inside a click
     * listener, throws.
     */
    private val photoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pickedImagePath(result)?.let {
            customerPhoto = it
            binding.userProfilePic.loadImage(it)
        }
    }
    private val passbookLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pickedImagePath(result)?.let {
            passbookImage = it
            binding.btnSelectPassbookImage.loadNetworkImage(it, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCustomerDocumentUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The passbook button is handed its launcher here. The photo button builds its picker
        // intent itself in the listener below.
        binding.btnSelectPassbookImage.setResultLauncher(passbookLauncher)
        binding.btnSelectProfilePic.setOnClickListener {
            // crop(1f, 1f) forces a 1:1 crop, and ImageProvider.BOTH offers camera and gallery in
            // the dialog. The intent built from the dialog is passed to photoLauncher.
            ImagePicker.with(requireActivity()).crop(1f, 1f).provider(ImageProvider.BOTH)
                .createIntentFromDialog { photoLauncher.launch(it) }
        }

        binding.btnSubmit.setOnClickListener {
            // Only the both-null case is refused, so a passbook alone passes even with no photo.
            if (customerPhoto == null && passbookImage == null) {
                showToast(requireContext(), getString(R.string.customer_picture_is_required))
                return@setOnClickListener
            }
            // The cast throws ClassCastException if the fragment sits in any other activity.
            val customerId = (activity as CompleteCustomerDocumentsActivity).customerId
            // Either path may be null here, but at most one of them is.
            customerViewModel.uploadDocuments(customerId, customerPhoto, passbookImage)
        }
    }
}
