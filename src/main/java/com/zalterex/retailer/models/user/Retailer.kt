/*
 * The retailer account. id, login_id, owner_name and keys are always present, and every contact
 * and shop field may be null.
 */
package com.zalterex.retailer.models.user

import java.io.Serializable

data class Retailer(
    val id: Int,
    val login_id: String,
    val owner_name: String,
    val owner_phone_number: String?,
    val owner_email: String?,
    val owner_photo: String?,
    val keys: Int,
    val shop_name: String?,
    val shop_address: String?,
    val shop_phone_number: String?,
    val gst_number: String?
) : Serializable
