package com.zalterex.retailer.activities.loan

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityCreateInstallmentBinding
import com.zalterex.retailer.models.loan.InstallmentBody
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.LoanViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Records a payment on a loan. With isForclosedForm the payment closes the loan (foreclosure),
 * and the amount starts at the amount left; otherwise it starts at the EMI amount. On success the
 * result carries the extra refreshData.
 */
class CreateInstallmentActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, loanId: Int, isForclosedForm: Boolean = false): Intent {
            val intent = Intent(context, CreateInstallmentActivity::class.java)
            intent.putExtra("loanId", loanId)
            intent.putExtra("isForclosedForm", isForclosedForm)
            return intent
        }
    }

    private lateinit var binding: ActivityCreateInstallmentBinding
    private val loanViewModel: LoanViewModel by viewModels()

    private var loanId = -1
    private var isForclosedForm = false
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateInstallmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        loanId = intent.getIntExtra("loanId", -1)
        isForclosedForm = intent.getBooleanExtra("isForclosedForm", false)

        val title = getString(if (isForclosedForm) R.string.foreclose_loan else R.string.create_installment)
        binding.toolbar.title = title
        binding.btnCreate.setText(title)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.etInstallmentDate.setText(dateFormat.format(Calendar.getInstance().time))

        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        loanViewModel.getLoan(loanId)
    }

    private fun setListeners() {
        binding.etInstallmentDate.setOnClickListener { pickDate() }
        binding.btnCreate.setOnClickListener {
            val amount = binding.etAmount.getText().trim()
            val date = binding.etInstallmentDate.getText()
            val paymentMode = binding.dropdownPaymentMode.getText()
            val password = binding.etPassword.getText()

            if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
                binding.etAmount.setError(getString(R.string.amount))
                showToast(this, getString(R.string.amount))
                return@setOnClickListener
            }
            if (paymentMode.isBlank()) {
                showToast(this, getString(R.string.payment_mode_is_required))
                return@setOnClickListener
            }
            if (password.isBlank()) {
                showToast(this, getString(R.string.enter_password_to_proceed))
                return@setOnClickListener
            }
            loanViewModel.createInstallment(
                loanId,
                InstallmentBody(amount, date, paymentMode, binding.etRemarks.getText(), password),
                isForclosedForm
            )
        }
    }

    private fun pickDate() {
        val calendar = Calendar.getInstance()
        runCatching { dateFormat.parse(binding.etInstallmentDate.getText()) }.getOrNull()
            ?.let { calendar.time = it }
        DatePickerDialog(
            this, { _, year, month, day ->
                calendar.set(year, month, day)
                binding.etInstallmentDate.setText(dateFormat.format(calendar.time))
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun setObservers() {
        loanViewModel.loanData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> response.data?.data?.let { loan ->
                    binding.etAmount.setText(if (isForclosedForm) loan.left_amount else loan.emi_amount)
                    mainLayoutVisible()
                }
            }
        }
        loanViewModel.installmentData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(this, response.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.data?.let {
                        showToast(this, it.message)
                        setResult(RESULT_OK, Intent().putExtra("refreshData", true))
                        finish()
                    }
                }
            }
        }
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
