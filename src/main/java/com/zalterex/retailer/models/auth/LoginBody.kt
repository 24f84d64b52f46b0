/*
 * Login request body. Gson uses the snake_case field names as the JSON keys.
 */
package com.zalterex.retailer.models.auth

data class LoginBody(val login_id: String, val password: String)
