package com.zalterex.retailer.activities.customer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityCompleteCustomerDocumentsBinding
import com.zalterex.retailer.fragments.customer.CompleteAadhaarKycFragment
import com.zalterex.retailer.fragments.customer.CompletePanKycFragment
import com.zalterex.retailer.fragments.customer.CustomerAddressUpdateFragment
import com.zalterex.retailer.fragments.customer.CustomerDocumentUploadFragment
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.FileUtils
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.CustomerViewModel
import io.github.catlandor.imagepicker.ImagePicker

/**
 * Hosts the form completing one document step of a customer; a successful submission finishes
 * with RESULT_OK so the details screen reloads.
 */
class CompleteCustomerDocumentsActivity : BaseActivity() {

    @Suppress("EnumEntryName")
    enum class DocumentType { aadhaar_kyc, pan_kyc, address, documents }

    companion object {
        fun getIntent(context: Context, customerId: Int, type: DocumentType): Intent {
            val intent = Intent(context, CompleteCustomerDocumentsActivity::class.java)
            intent.putExtra("customerId", customerId)
            intent.putExtra("type", type.name)
            return intent
        }
    }

    private lateinit var binding: ActivityCompleteCustomerDocumentsBinding
    private val customerViewModel: CustomerViewModel by viewModels()

    var customerId = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCompleteCustomerDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        customerId = intent.getIntExtra("customerId", -1)
        val type = DocumentType.valueOf(intent.getStringExtra("type") ?: DocumentType.documents.name)

        binding.toolbar.title = getString(
            when (type) {
                DocumentType.aadhaar_kyc -> R.string.complete_aadhaar_kyc
                DocumentType.pan_kyc -> R.string.complete_pan_kyc
                DocumentType.address -> R.string.add_customer_address
                DocumentType.documents -> R.string.upload_customer_documents
            }
        )
        binding.toolbar.setNavigationOnClickListener { finish() }

        if (savedInstanceState == null) {
            val fragment: Fragment = when (type) {
                DocumentType.aadhaar_kyc -> CompleteAadhaarKycFragment()
                DocumentType.pan_kyc -> CompletePanKycFragment()
                DocumentType.address -> CustomerAddressUpdateFragment()
                DocumentType.documents -> CustomerDocumentUploadFragment()
            }
            supportFragmentManager.beginTransaction().replace(R.id.frag_container, fragment).commit()
        }

        customerViewModel.submitData.observe(this) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(this, response.errorMessage)
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let {
                        showToast(this, it.message)
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
}

/** The local path of an image the picker returned, or null (a picker error is shown). */
internal fun Fragment.pickedImagePath(result: ActivityResult): String? {
    val context = context ?: return null
    return when (result.resultCode) {
        Activity.RESULT_OK -> result.data?.data?.let { FileUtils.getPath(context, it) }
        ImagePicker.RESULT_ERROR -> {
            showToast(context, ImagePicker.getError(result.data))
            null
        }
        else -> null
    }
}
