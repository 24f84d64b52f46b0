/*
 * Reply wrapping one full Customer together with the server message.
 */
package com.zalterex.retailer.models.customer

import java.io.Serializable

data class CustomerData(val message: String, val data: Customer) : Serializable
