/*
 * A plain, unpaged list of notifications. image and created_at may be null.
 */
package com.zalterex.retailer.models.user

import java.io.Serializable

data class NotificationsData(val message: String, val data: List<Notification>) : Serializable {
    data class Notification(
        val id: Int,
        val title: String,
        val message: String,
        val image: String?,
        val created_at: String?
    ) : Serializable
}
