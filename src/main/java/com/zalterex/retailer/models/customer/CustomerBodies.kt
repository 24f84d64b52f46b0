/*
 * Request bodies for a customer's name and mobile, and for the address. Of all these fields, only
 * customer_other_info may be null.
 */
package com.zalterex.retailer.models.customer

data class CustomerBody(val customer_name: String, val customer_mobile: String)

data class CustomerAddressBody(
    val customer_address: String,
    val customer_state: String,
    val customer_city: String,
    val customer_other_info: String?
)
