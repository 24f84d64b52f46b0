package com.zalterex.retailer.models.other.notification

/**
 * image is a local file path; when set it is uploaded as the "image" part.
 */
data class SendNotificationBody(val title: String, val message: String, val image: String?)
