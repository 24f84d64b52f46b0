package com.zalterex.retailer.models.customer

import java.io.Serializable

/**
 * One customer as the API sends it. Document and address fields stay null until the matching
 * KYC / document step is submitted.
 */
data class Customer(
    val id: Int,
    val customer_name: String,
    val customer_mobile: String,
    val customer_photo: String?,
    val customer_address: String?,
    val customer_state: String?,
    val customer_city: String?,
    val customer_other_info: String?,
    val customer_full_address: String?,
    val customer_status: CustomerStatus,
    val rejected_reason: String?,
    val active_loans: Int,
    val aadhaar_number: String?,
    val aadhaar_front_image: String?,
    val aadhaar_back_image: String?,
    val pan_number: String?,
    val pan_card_image: String?,
    val bank_passbook_image: String?,
    val cibil_score: String?,
    val is_customer_deletable: Boolean?,
    val is_kyc_mandatory: Boolean,
    val is_loan_form_mandatory: Boolean,
    val is_digital_signature_enabled: Boolean,
    val show_approve_btn: Boolean?,
    val updated_at: String?
) : Serializable {

    /** status is one of [Status]'s names; display is its label and color a "#RRGGBB" tint. */
    data class CustomerStatus(val status: String, val display: String, val color: String) : Serializable

    enum class Status { all, pending_aadhaar_kyc, pending_pan_kyc, pending_document_upload, pending_approval, active, rejected }
}
