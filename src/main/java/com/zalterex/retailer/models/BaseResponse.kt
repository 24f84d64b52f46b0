/*
 * Holds only the message text of an API reply. Serializable lets it go into a Bundle or Intent.
 */
package com.zalterex.retailer.models

import java.io.Serializable

data class BaseResponse(val message: String) : Serializable
