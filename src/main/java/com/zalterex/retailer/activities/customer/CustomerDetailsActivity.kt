package com.zalterex.retailer.activities.customer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.activities.loan.LoanCreateActivity
import com.zalterex.retailer.databinding.ActivityCustomerDetailsBinding
import com.zalterex.retailer.db.SessionData
import com.zalterex.retailer.fragments.customer.CustomerDataFragment
import com.zalterex.retailer.fragments.customer.CustomerMainFragment
import com.zalterex.retailer.models.customer.Customer
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.loadImage
import com.zalterex.retailer.utils.naIfEmpty
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.CustomerViewModel

/**
 * One customer: a header from the API and, below it, the customer's data and loans tabs (or the
 * data part alone with isKycOnly). isEditing (a customer just created) opens on the data part.
 */
class CustomerDetailsActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, customerId: Int, isEditing: Boolean = false, isKycOnly: Boolean = false): Intent {
            val intent = Intent(context, CustomerDetailsActivity::class.java)
            intent.putExtra("customerId", customerId)
            intent.putExtra("isEditing", isEditing)
            intent.putExtra("isKycOnly", isKycOnly)
            return intent
        }
    }

    private lateinit var binding: ActivityCustomerDetailsBinding
    private val customerViewModel: CustomerViewModel by viewModels()

    private var customerId = -1
    private var isEditing = false
    private var isKycOnly = false
    private var customer: Customer? = null

    /** Edits and document submissions report RESULT_OK; the customer is then loaded again. */
    private val reloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) getData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityCustomerDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        customerId = intent.getIntExtra("customerId", -1)
        isEditing = intent.getBooleanExtra("isEditing", false)
        isKycOnly = intent.getBooleanExtra("isKycOnly", false)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnEditDetails.setOnClickListener {
            reloadLauncher.launch(AddCustomerActivity.getIntent(this, isEditing = true, customerId = customerId))
        }
        binding.btnEditProfilePic.setOnClickListener {
            openDocuments(CompleteCustomerDocumentsActivity.DocumentType.documents)
        }
        binding.btnWhatsapp.setOnClickListener { customer?.let { openWhatsapp(it.customer_mobile) } }

        setObservers()
        getData()
    }

    fun getData() {
        customerViewModel.getCustomer(customerId)
    }

    /** Opens the screen completing [type] for this customer; a submission reloads the customer. */
    fun openDocuments(type: CompleteCustomerDocumentsActivity.DocumentType) {
        reloadLauncher.launch(CompleteCustomerDocumentsActivity.getIntent(this, customerId, type))
    }

    private fun setObservers() {
        customerViewModel.customerData.observe(this) { response ->
            when (response) {
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Success -> response.data?.let { setData(it.data) }
            }
        }

        customerViewModel.approveData.observe(this) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(this, response.errorMessage)
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let { showToast(this, it.message) }
                    val approved = customer
                    if (approved != null && SessionData.showCreateLoanFormOnApprove) {
                        startActivity(
                            LoanCreateActivity.getIntent(
                                this,
                                approved.id,
                                approved.is_loan_form_mandatory,
                                approved.is_digital_signature_enabled
                            )
                        )
                    }
                    getData()
                }
            }
        }
    }

    private fun setData(data: Customer) {
        customer = data
        binding.imageView.loadImage(data.customer_photo, data.updated_at)
        binding.tvName.text = data.customer_name
        binding.tvMobileNo.text = data.customer_mobile
        binding.tvAddress.text = data.customer_full_address.naIfEmpty()
        binding.tvCustomerId.text = getString(R.string.customer_id_colon_template, data.id.toString())
        binding.tvActiveLoans.text = getString(R.string.active_loans_count, data.active_loans.toString())

        binding.tvStatus.text = data.customer_status.display
        binding.cvStatus.setCardBackgroundColor(Color.parseColor(data.customer_status.color))
        val rejected = data.customer_status.status == Customer.Status.rejected.name
        binding.cvRejectedReason.isVisible = rejected && !data.rejected_reason.isNullOrBlank()
        binding.tvRejectedReason.text = getString(R.string.reason_colon_template, data.rejected_reason.orEmpty())

        if (supportFragmentManager.findFragmentById(R.id.frag_container) == null) {
            val openOnLoans = !isEditing && data.customer_status.status == Customer.Status.active.name
            val fragment = if (isKycOnly) CustomerDataFragment() else CustomerMainFragment.newInstance(customerId, openOnLoans)
            supportFragmentManager.beginTransaction().replace(R.id.frag_container, fragment).commit()
        }
        mainLayoutVisible()
    }

    private fun openWhatsapp(mobile: String) {
        val digits = mobile.filter { it.isDigit() }
        val number = if (digits.length == 10) "91$digits" else digits
        val uri = Uri.parse("https://api.whatsapp.com/send?phone=$number")
        for (pkg in listOf("com.whatsapp", "com.whatsapp.w4b")) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(pkg))
                return
            } catch (e: ActivityNotFoundException) {
            }
        }
        showToast(this, getString(R.string.whatsapp_or_whatsapp_business_not_installed))
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
