/*
 * Reply to creating a customer. data may be null and otherwise carries the new customer's id.
 */
package com.zalterex.retailer.models.customer

import java.io.Serializable

data class CustomerCreateData(val message: String, val data: Data?) : Serializable {
    data class Data(val customer_id: Int) : Serializable
}
