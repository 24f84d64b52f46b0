/*
 * One page of customers, with the current and last page numbers.
 */
package com.zalterex.retailer.models.customer

data class CustomersListData(val message: String, val data: Data) {
    data class Data(val items: List<Customer>, val current_page: Int, val last_page: Int)
}
