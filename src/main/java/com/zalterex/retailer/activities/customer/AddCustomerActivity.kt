/*
 * Shows a form for creating a new customer or editing an existing one, with the mode and customer
 * id read from the launching intent. In edit mode, onCreate asks the customer view model for the
 * record, and the customerData observer fills the form. In create mode the form is shown straight
 * away. The create button checks the input and passes both fields, the mode and the id to
 * createCustomer; the customerCreateData observer then shows the outcome and closes the screen.
 * Three helpers switch between the form, loading and error panels, so that exactly one of them is
 * visible at a time.
 */
package com.zalterex.retailer.activities.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityAddCustomerBinding
import com.zalterex.retailer.models.customer.Customer
import com.zalterex.retailer.models.customer.CustomerCreateData
import com.zalterex.retailer.models.customer.CustomerData
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.CustomerViewModel
import com.zalterex.retailer.view_models.OtherViewModel

class AddCustomerActivity : BaseActivity() {

    companion object {
        /**
         * customerId defaults to -1, which is also the default onCreate reads back, so an edit
         * launch that omits the id asks for customer -1.
         */
        fun getIntent(context: Context, isEditing:Boolean = false, customerId:Int = -1): Intent {
            val intent = Intent(context, AddCustomerActivity::class.java)
            intent.putExtra("isEditing", isEditing)
            intent.putExtra("customerId", customerId)
            return intent
        }
    }

    private lateinit var binding: ActivityAddCustomerBinding

    private var isEditing = false

    private val customerViewModel: CustomerViewModel by viewModels()
    private val otherViewModel: OtherViewModel by viewModels()

    private var customerId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAddCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        isEditing = intent.getBooleanExtra("isEditing", false)
        customerId = intent.getIntExtra("customerId", -1)

        binding.toolbar.title = if (isEditing) getString(R.string.edit_customer) else getString(R.string.add_customer)
        binding.btnCreate.setText(if (isEditing) getString(R.string.update) else getString(R.string.create))

        // Back just finishes without setting a result, so the caller only ever sees RESULT_OK
        // after a successful update.
        onBackPressedDispatcher.addCallback { finish() }
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Observers and listeners are attached before any fetch is started in edit mode.
        setObservers()
        setListeners()

        if (isEditing) {
            getData()
        } else
            mainLayoutVisible()
    }

    private fun setListeners() {

        binding.btnCreate.setOnClickListener {
            val name = binding.etName.getText()
            val mobileNo = binding.etMobileNo.getText()

            // A name made only of spaces, such as "   ", counts as blank and is rejected.
            if (name.isBlank()) {
                showToast(this, getString(R.string.customer_name_is_required))
                return@setOnClickListener
            }

            // Only a minimum length is checked: "12345678901" (11 characters) passes, and
            // non-digit characters are not rejected here.
            if (mobileNo.length < 10) {
                showToast(this, getString(R.string.customer_mobile_no_must_be_10_digits_long))
                return@setOnClickListener
            }

            // In create mode customerId is still -1 here; the mode flag and id are passed on with
            // the fields unchanged.
            customerViewModel.createCustomer(name, mobileNo, isEditing, customerId)
        }
    }

    private fun getData() {
        customerViewModel.getCustomer(customerId)
    }

    private fun setObservers() {

        customerViewModel.customerCreateData.observe(this){ response ->
            when(response){
                is ApiResponse.Error ->{
                    closeLoadingDialog()
                    showToast(this,response.errorMessage)
                }

                is ApiResponse.Loading ->{
                    showLoadingDialog()
                }

                is ApiResponse.Success<CustomerCreateData> ->{
                    closeLoadingDialog()
                    // A Success with null data closes the dialog but shows no message and leaves
                    // the screen open.
                    response.data?.let {
                        showToast(this, it.message)

                        // After a create, the new customer's id comes from it.data, which is
                        // asserted non-null, and the details screen opens for that id; after an
                        // update, RESULT_OK lets the caller reload.
                        if (!isEditing) {
                            val customer = it.data!!
                            startActivity(CustomerDetailsActivity.getIntent(this, customerId = customer.customer_id, isEditing = true))
                        } else {
                            setResult(RESULT_OK)
                        }
                        finish()
                    }
                }

            }
        }

        customerViewModel.customerData.observe(this){ response ->
            when(response){
                is ApiResponse.Error -> {
                    errorViewVisible(response.errorMessage )
                }

                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }

                is ApiResponse.Success<CustomerData> -> {
                    // If data is null here, the loading panel stays visible, because setData is
                    // the only path to mainLayoutVisible in edit mode.
                    response.data?.let {
                        setData(it.data)
                    }
                }
            }
        }
    }

    private fun setData(data: Customer) {
        binding.etName.setText(data.customer_name)
        binding.etMobileNo.setText(data.customer_mobile)
        mainLayoutVisible()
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
        // Try again repeats the fetch with the same customerId; each error replaces the previous
        // click listener rather than adding another.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
