/*
 * Reply and request models for loans: one loan, a page of loans with page numbers, and a bill that
 * may be null. The request bodies cover the loan form, an instalment payment, a batch of loan ids
 * and a rejection reason. Gson maps every field by its name, so names must match the JSON keys.
 */
package com.zalterex.retailer.models.loan

import java.io.Serializable

data class LoanData(val message: String, val data: Loan) : Serializable

data class LoansListData(val message: String, val data: Data) : Serializable {
    data class Data(val items: List<Loan>, val current_page: Int, val last_page: Int) : Serializable
}

data class LoanBillData(val message: String, val data: Data) : Serializable {
    data class Data(val loan_bill: String?) : Serializable
}

/** The loan form's fields, sent as JSON to create or update a loan. */
data class LoanBody(
    val customer_id: Int,
    val installation_on: String,
    val mobile_brand: String,
    val mobile_model: String,
    val imei_number_1: String,
    val imei_number_2: String?,
    val mobile_price: String,
    val processing_fees: String,
    val down_payment: String,
    val loan_amount: String,
    val interest_rate: String,
    val installments: Int,
    val emi_amount: String,
    val frequency_of_collection: String,
    val first_emi_date: String,
    val financier: String,
    val description: String,
    val is_auto_lock_enabled: Boolean,
    val retailer_digital_signature: String?,
    val customer_digital_signature: String?
)

/**
 * The amount stays text like the other loan amounts, and a password travels with each payment.
 */
data class InstallmentBody(
    val amount: String,
    val installment_date: String,
    val payment_mode: String,
    val remarks: String,
    val password: String
)

/**
 * A list of loan ids sent as one request body.
 */
data class LoanIdsBody(val loan_ids: List<Int>)

/**
 * Carries only the reason text for a rejection.
 */
data class RejectLoanBody(val reason: String)
