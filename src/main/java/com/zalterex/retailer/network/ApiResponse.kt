package com.zalterex.retailer.network

sealed class ApiResponse<out T> {
    data class Success<T>(val data: T?) : ApiResponse<T>()
    data class Error(val errorMessage: String) : ApiResponse<Nothing>()
    data object Loading : ApiResponse<Nothing>()
}
