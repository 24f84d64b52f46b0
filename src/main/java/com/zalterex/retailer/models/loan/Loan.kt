package com.zalterex.retailer.models.loan

import com.zalterex.retailer.enums.loan.InstallationType
import com.zalterex.retailer.enums.loan.LoanStatus
import com.zalterex.retailer.models.customer.Customer
import java.io.Serializable

/**
 * One loan as the API sends it. Amounts arrive as JSON numbers or strings and are kept as text,
 * since the screens only show them.
 */
data class Loan(
    val id: Int,
    val customer_id: Int,
    val customer: Customer,
    val status: LoanStatus,
    val installation_on: InstallationType,
    val mobile_brand: String,
    val mobile_model: String,
    val imei_number_1: String,
    val imei_number_2: String?,
    val mobile_price: String,
    val processing_fees: String?,
    val down_payment: String,
    val loan_amount: String,
    val interest_rate: String?,
    val installments: Int,
    val installments_paid: Int,
    val emi_amount: String,
    val frequency_of_collection: String,
    val first_emi_date: String?,
    val emi_start_date: String?,
    val emi_end_date: String?,
    val paid_amount: String,
    val left_amount: String,
    val next_emi_status: NextEmiStatus?,
    val is_full_loan: Boolean,
    val is_locked: Boolean,
    val is_auto_lock_enabled: Boolean,
    val is_customer_app_activated: Boolean?,
    val is_payment_collection_enabled: Boolean,
    val show_loan_approval_btn: Boolean,
    val financier: String?,
    val description: String?,
    val reject_reason: String?,
    val loan_bill: String?,
    val retailer_digital_signature: String?,
    val customer_digital_signature: String?,
    val customer_device_model: String?,
    val customer_device_brand: String?,
    val customer_device_android_version: String?,
    val customer_device_phone_number: String?,
    val updated_at: String?
) : Serializable {

    /** The next unpaid EMI: its date, the days left as text, and a "#RRGGBB" colour for them. */
    data class NextEmiStatus(val date: String, val count: String, val color: String) : Serializable
}
