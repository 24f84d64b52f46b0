/*
 * Collects a phone loan's device, price and EMI details, checks them in submit and sends one
 * LoanBody through LoanViewModel.createLoan, which handles both a new loan and an update. Changes
 * to price, down payment, rate or EMI count rerun calculateAmounts, which writes the loan and EMI
 * amount fields that submit later reads back as text. In edit mode onCreate calls getData, and the
 * loanData observer fills the form through setData before showing the main layout. In create mode
 * the empty form is shown at once. The loanCreateData observer shows a blocking dialog while
 * saving and finishes with RESULT_OK on success.
 */
package com.zalterex.retailer.activities.loan

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.zalterex.retailer.R
import com.zalterex.retailer.activities.BaseActivity
import com.zalterex.retailer.databinding.ActivityLoanCreateBinding
import com.zalterex.retailer.enums.loan.InstallationType
import com.zalterex.retailer.models.loan.Loan
import com.zalterex.retailer.models.loan.LoanBody
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.utils.showToast
import com.zalterex.retailer.view_models.LoanViewModel
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToLong

/**
 * The loan form for one customer: creates a loan, or with isEdit loads loan loanId and updates it.
 * The EMI details are required when isLoanFormMandatory; the e-sign pads are shown only when
 * isDigitalSignatureEnabled. On success the result carries the extra refreshData.
 */
class LoanCreateActivity : BaseActivity() {

    companion object {
        /**
         * onCreate reads the extras back under the same keys. The defaults describe a new loan,
         * and loanId is only fetched when isEdit is true.
         */
        fun getIntent(
            context: Context,
            customerId: Int,
            isLoanFormMandatory: Boolean,
            isDigitalSignatureEnabled: Boolean,
            isEdit: Boolean = false,
            loanId: Int = -1
        ): Intent {
            val intent = Intent(context, LoanCreateActivity::class.java)
            intent.putExtra("customerId", customerId)
            intent.putExtra("isLoanFormMandatory", isLoanFormMandatory)
            intent.putExtra("isDigitalSignatureEnabled", isDigitalSignatureEnabled)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("loanId", loanId)
            return intent
        }
    }

    private lateinit var binding: ActivityLoanCreateBinding
    private val loanViewModel: LoanViewModel by viewModels()

    /**
     * Copied from the intent in onCreate. In edit mode setData replaces it with the loan's own
     * customer_id, so that is the id submit sends.
     */
    private var customerId = -1
    private var isLoanFormMandatory = false
    private var isDigitalSignatureEnabled = false
    private var isEdit = false
    private var loanId = -1
    /**
     * Locale.US keeps the yyyy-MM-dd text in ASCII digits on any device locale. The same pattern
     * parses the field in pickFirstEmiDate and formats the picked date that is sent as
     * first_emi_date.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        customerId = intent.getIntExtra("customerId", -1)
        isLoanFormMandatory = intent.getBooleanExtra("isLoanFormMandatory", false)
        isDigitalSignatureEnabled = intent.getBooleanExtra("isDigitalSignatureEnabled", false)
        isEdit = intent.getBooleanExtra("isEdit", false)
        loanId = intent.getIntExtra("loanId", -1)

        binding.toolbar.title = getString(if (isEdit) R.string.edit_loan_details else R.string.create_new_loan)
        binding.btnCreate.setText(getString(if (isEdit) R.string.update else R.string.create))
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.llSignature.isVisible = isDigitalSignatureEnabled
        // Passes isLoanFormMandatory to setRequired on the three EMI inputs. submit enforces the
        // same rule with its own checks.
        listOf(binding.etInterestRate, binding.etNumberOfEMIs, binding.btnFirstEmiDate)
            .forEach { it.setRequired(isLoanFormMandatory) }

        setListeners()
        setObservers()

        // In edit mode the loanData observer decides what is visible. A new loan goes straight to
        // the empty form.
        if (isEdit) getData() else mainLayoutVisible()
    }

    private fun getData() {
        loanViewModel.getLoan(loanId)
    }

    private fun setListeners() {
        // Only these four inputs trigger recalculation. The loan and EMI amount fields are outputs
        // with no listener, so calculateAmounts writing to them does not trigger itself again.
        listOf(binding.etMobilePrice, binding.etDownPayment, binding.etInterestRate, binding.etNumberOfEMIs)
            .forEach { it.editText.doAfterTextChanged { calculateAmounts() } }
        binding.btnFirstEmiDate.setOnClickListener { pickFirstEmiDate() }
        binding.btnClearRetailerSign.setOnClickListener { binding.spRetailer.clear() }
        binding.btnClearCustomerSign.setOnClickListener { binding.spCustomer.clear() }
        binding.btnCreate.setOnClickListener { submit() }
    }

    /** Loan amount = price - down payment; EMI = loan amount with simple interest over the EMIs. */
    private fun calculateAmounts() {
        // Without a valid price nothing is updated, and both amount fields keep their text. An
        // empty down payment counts as 0, and a down payment above the price floors the loan at 0.
        // Example: price 12000, down payment 2000, rate 12 and 10 EMIs give a loan of 10000 and an
        // EMI of 10000 × 1.12 / 10 = 1120, both rounded to whole numbers.
        val price = binding.etMobilePrice.getText().toDoubleOrNull() ?: return
        val downPayment = binding.etDownPayment.getText().toDoubleOrNull() ?: 0.0
        val loanAmount = (price - downPayment).coerceAtLeast(0.0)
        binding.etLoanAmount.setText(loanAmount.roundToLong().toString())
        // Without a positive EMI count, the EMI amount field keeps its previous text.
        val emis = binding.etNumberOfEMIs.getText().toIntOrNull() ?: return
        if (emis <= 0) return
        val rate = binding.etInterestRate.getText().toDoubleOrNull() ?: 0.0
        binding.etEmiAmount.setText((loanAmount * (1 + rate / 100) / emis).roundToLong().toString())
    }

    private fun pickFirstEmiDate() {
        val calendar = Calendar.getInstance()
        // The picker opens on the date already in the field when it parses, otherwise on today.
        // Calendar months and DatePickerDialog months are both zero-based, so they pass through
        // unchanged.
        runCatching { dateFormat.parse(binding.btnFirstEmiDate.getText()) }.getOrNull()
            ?.let { calendar.time = it }
        DatePickerDialog(
            this, { _, year, month, day ->
                calendar.set(year, month, day)
                binding.btnFirstEmiDate.setText(dateFormat.format(calendar.time))
            },
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun submit() {
        // Checks run in a fixed order, and the first failure shows its toast and ends submit.
        // return toast(...) compiles because both functions return Unit.
        val installationType = when (binding.rgInstallationType.checkedRadioButtonId) {
            R.id.radioNewPhone -> InstallationType.NEW_DEVICE
            R.id.radioOldPhone -> InstallationType.OLD_DEVICE
            else -> return toast(R.string.installation_type_is_required)
        }
        val brand = binding.etMobileBrand.getText().trim()
        val model = binding.etMobileModel.getText().trim()
        val imei1 = binding.etImei1.getText().trim()
        val imei2 = binding.etImei2.getText().trim()
        val price = binding.etMobilePrice.getText().trim()
        // An empty processing fee is sent as 0 instead of being rejected.
        val fees = binding.etProcessingFees.getText().trim().ifEmpty { "0" }
        val downPayment = binding.etDownPayment.getText().trim()
        val emis = binding.etNumberOfEMIs.getText().trim()
        val frequency = binding.dropdownFrequency.getText()
        val firstEmiDate = binding.btnFirstEmiDate.getText()
        val imeiPattern = Regex("\\d{15}")

        if (brand.isEmpty()) return toast(R.string.mobile_brand_is_required)
        if (model.isEmpty()) return toast(R.string.mobile_model_is_required)
        // IMEI 1 must be exactly 15 digits. IMEI 2 is optional, but when given it must match the
        // same pattern.
        if (!imeiPattern.matches(imei1)) return toast(R.string.imei_number_1_should_be_15_digits_long)
        if (imei2.isNotEmpty() && !imeiPattern.matches(imei2)) {
            return toast(R.string.imei_number_2_should_be_15_digits_long)
        }
        val priceValue = price.toDoubleOrNull()
        if (priceValue == null || priceValue <= 0) return toast(R.string.mobile_price_is_not_valid)
        if ((fees.toDoubleOrNull() ?: -1.0) < 0) return toast(R.string.processing_fees_is_not_valid)
        val downPaymentValue = downPayment.toDoubleOrNull()
        if (downPaymentValue == null || downPaymentValue < 0) return toast(R.string.down_payment_is_not_valid)
        // The down payment must be strictly below the price. With a price of 10000, a down payment
        // of 10000 is rejected and 9999 passes.
        if (downPaymentValue >= priceValue) {
            return toast(R.string.down_payment_cannot_be_more_than_or_equals_to_mobile_price)
        }
        // The EMI part is checked when the form is mandatory or once any EMI count is entered.
        if (isLoanFormMandatory || emis.isNotEmpty()) {
            // An entered count of 0, or text that is not an integer, fails here.
            if ((emis.toIntOrNull() ?: 0) <= 0) return toast(R.string.number_of_emis_are_not_valid)
            if (frequency.isBlank()) return toast(R.string.frequency_of_collection_is_required)
            if (firstEmiDate.isBlank()) return toast(R.string.first_emi_date_selection_is_required)
        }
        // A new loan needs both e-signs; an edit keeps the stored ones unless new ones are drawn.
        if (isDigitalSignatureEnabled && !isEdit) {
            if (binding.spRetailer.isEmpty) return toast(R.string.retailer_e_sign)
            if (binding.spCustomer.isEmpty) return toast(R.string.customer_e_sign)
        }
        // In edit mode setData ticks this box, so an update does not need it ticked again.
        if (!binding.checkBoxTc.isChecked) return toast(R.string.accept_loan_terms_conditions)

        // Recomputed just before etLoanAmount and etEmiAmount are read, so the body matches the
        // current inputs. In edit mode this replaces the stored amounts that setData wrote.
        calculateAmounts()
        // When the optional EMI part is left empty, the interest rate and EMI amount go as "0" and
        // installments as 0. An empty IMEI 2 is sent as null.
        val body = LoanBody(
            customer_id = customerId,
            installation_on = installationType.name,
            mobile_brand = brand,
            mobile_model = model,
            imei_number_1 = imei1,
            imei_number_2 = imei2.ifEmpty { null },
            mobile_price = price,
            processing_fees = fees,
            down_payment = downPayment,
            loan_amount = binding.etLoanAmount.getText(),
            interest_rate = binding.etInterestRate.getText().trim().ifEmpty { "0" },
            installments = emis.toIntOrNull() ?: 0,
            emi_amount = binding.etEmiAmount.getText().ifEmpty { "0" },
            frequency_of_collection = frequency,
            first_emi_date = firstEmiDate,
            financier = binding.dropdownFinancier.getText(),
            description = binding.etDesc.getText(),
            is_auto_lock_enabled = binding.switchAutoLock.isChecked(),
            retailer_digital_signature = signature(isDigitalSignatureEnabled && !binding.spRetailer.isEmpty) {
                // The bitmap is taken from the pad only when signature runs this lambda, which it
                // does only for a pad that is enabled and not empty.
                binding.spRetailer.getSignatureBitmap()
            },
            customer_digital_signature = signature(isDigitalSignatureEnabled && !binding.spCustomer.isEmpty) {
                binding.spCustomer.getSignatureBitmap()
            }
        )
        // isEdit and loanId choose between create and update. The answer arrives through
        // loanCreateData.
        loanViewModel.createLoan(body, isEdit, loanId)
    }

    /** A drawn signature as a PNG data URL, or null when there is none to send. */
    private fun signature(present: Boolean, bitmap: () -> Bitmap): String? {
        // Returns null when signatures are off or the pad is empty, so an edit without a new
        // drawing sends null for that signature.
        if (!present) return null
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect. NO_WRAP keeps the base64 on
        // one line after the data URL prefix.
        bitmap().compress(Bitmap.CompressFormat.PNG, 100, out)
        return "data:image/png;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun toast(stringId: Int) {
        showToast(this, getString(stringId))
    }

    private fun setObservers() {
        // Only receives responses in edit mode, because getLoan is only called from getData.
        loanViewModel.loanData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> errorViewVisible(response.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> response.data?.let { setData(it.data) }
            }
        }
        loanViewModel.loanCreateData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(this, response.errorMessage)
                }

                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // The toast, result and finish happen only when the Success carries data. A
                    // Success with null data just closes the dialog.
                    response.data?.let {
                        showToast(this, it.message)
                        setResult(RESULT_OK, Intent().putExtra("refreshData", true))
                        finish()
                    }
                }
            }
        }
    }

    private fun setData(loan: Loan) {
        customerId = loan.customer_id
        // Any installation type other than NEW_DEVICE selects the old-phone button.
        binding.rgInstallationType.check(
            if (loan.installation_on == InstallationType.NEW_DEVICE) R.id.radioNewPhone else R.id.radioOldPhone
        )
        binding.etMobileBrand.setText(loan.mobile_brand)
        binding.etMobileModel.setText(loan.mobile_model)
        binding.etImei1.setText(loan.imei_number_1)
        binding.etImei2.setText(loan.imei_number_2)
        binding.etMobilePrice.setText(loan.mobile_price)
        binding.etProcessingFees.setText(loan.processing_fees)
        binding.etDownPayment.setText(loan.down_payment)
        binding.etInterestRate.setText(loan.interest_rate)
        // A count of 0 is shown as empty, so submit skips the EMI checks unless the form is
        // mandatory.
        binding.etNumberOfEMIs.setText(if (loan.installments > 0) "${loan.installments}" else "")
        binding.dropdownFrequency.setText(loan.frequency_of_collection)
        binding.btnFirstEmiDate.setText(loan.first_emi_date)
        binding.dropdownFinancier.setText(loan.financier)
        binding.etDesc.setText(loan.description)
        binding.switchAutoLock.setChecked(loan.is_auto_lock_enabled)
        calculateAmounts()
        // Each setText above may already rerun calculateAmounts through the text listeners. The
        // stored loan and EMI amounts are written last, so the form shows them until an input
        // changes.
        binding.etLoanAmount.setText(loan.loan_amount)
        binding.etEmiAmount.setText(loan.emi_amount)
        binding.checkBoxTc.isChecked = true
        mainLayoutVisible()
    }

    /**
     * After each of these three methods, exactly one of the main, loading and error views is
     * visible.
     */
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
        // Retry reloads the loan. Errors here only come from loanData, which is only requested in
        // edit mode.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
