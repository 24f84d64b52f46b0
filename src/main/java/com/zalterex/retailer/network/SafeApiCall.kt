package com.zalterex.retailer.network

import com.google.gson.JsonParser
import com.zalterex.retailer.R
import com.zalterex.retailer.db.UserDetails
import kotlinx.coroutines.CancellationException
import retrofit2.Response

private const val GENERIC_ERROR = "Something went wrong!"

private fun genericError(): String = ApiClient.appContext?.getString(R.string.error_msg) ?: GENERIC_ERROR

/**
 * Runs one API call: 2xx gives Success(body); 401 logs the user out (token cleared, login screen)
 * and gives Error; any other code gives Error with the body's "message"; a failed connection or an
 * unreadable answer gives Error with the exception's message.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResponse<T> {
    return try {
        val response = call()
        if (response.isSuccessful) {
            ApiResponse.Success(response.body())
        } else {
            val message = errorMessage(response)
            if (response.code() == 401) {
                ApiClient.appContext?.let { UserDetails.logout(it, message) }
            }
            ApiResponse.Error(message)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse.Error(e.message ?: genericError())
    }
}

private fun errorMessage(response: Response<*>): String {
    val text = runCatching { response.errorBody()?.string() }.getOrNull()
    val message = runCatching {
        val json = JsonParser.parseString(text ?: "").asJsonObject
        json.get("message")?.takeIf { it.isJsonPrimitive }?.asString
    }.getOrNull()
    return if (message.isNullOrBlank()) genericError() else message
}
