/*
 * Dashboard reply: banner images, device counts, the retailer profile, an optional white-label
 * name and logo, and four feature flags for notification sending, digital signature, a mandatory
 * loan form and showing the loan form on approval.
 */
package com.zalterex.retailer.models.user

import java.io.Serializable

data class DashboardData(val message: String, val data: Data) : Serializable {
    data class Data(
        val banners: List<Banner>,
        val counts: Counts,
        val retailer: Retailer,
        val white_label_name: String?,
        val white_label_logo: String?,
        val is_notification_sending_enabled: Boolean,
        val is_digital_signature_enabled: Boolean,
        val is_loan_form_mandatory: Boolean,
        val show_create_loan_form_on_approve: Boolean
    ) : Serializable

    data class Banner(val id: Int, val image: String) : Serializable

    /**
     * Except enrolled_devices, these count names match entries of LoansFragment.Status.
     */
    data class Counts(
        val enrolled_devices: Int,
        val not_active_devices: Int,
        val deactivated_devices: Int,
        val locked_devices: Int
    ) : Serializable
}
