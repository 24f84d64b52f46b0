/*
 * Settings reply: three QR strings and support contact details. support_numbers can hold several
 * numbers, and every field is required.
 */
package com.zalterex.retailer.models.other.settings

import java.io.Serializable

data class SettingsData(val message: String, val data: Settings) : Serializable {
    data class Settings(
        val test_dpc_qr: String,
        val customer_app_qr: String,
        val customer_running_app_qr: String,
        val support_numbers: List<String>,
        val support_email: String,
        val support_website: String,
        val support_timings: String
    ) : Serializable
}
