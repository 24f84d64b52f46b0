/*
 * Login reply: the access token plus whether an app lock PIN is already set.
 */
package com.zalterex.retailer.models.auth

data class LoginData(val message: String, val data: Data) {
    data class Data(val access_token: String, val is_app_lock_pin_set: Boolean)
}
