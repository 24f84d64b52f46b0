/*
 * Reply wrapping the retailer's profile with the server message.
 */
package com.zalterex.retailer.models.user

import java.io.Serializable

data class ProfileData(val message: String, val data: Retailer) : Serializable
