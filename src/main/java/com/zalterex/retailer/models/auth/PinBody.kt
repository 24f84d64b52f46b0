/*
 * Request body carrying a single pin string.
 */
package com.zalterex.retailer.models.auth

data class PinBody(val pin: String)
