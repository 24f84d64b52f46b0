package com.zalterex.retailer.network.api

import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.auth.LoginBody
import com.zalterex.retailer.models.auth.LoginData
import com.zalterex.retailer.models.auth.PinBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("auth/login")
    suspend fun login(@Body body: LoginBody): Response<LoginData>

    @POST("auth/logout")
    suspend fun logout(): Response<BaseResponse>

    @POST("auth/pin")
    suspend fun setPin(@Body body: PinBody): Response<BaseResponse>

    @POST("auth/pin/remove")
    suspend fun removePin(): Response<BaseResponse>

    @POST("auth/pin/verify")
    suspend fun verifyPin(@Body body: PinBody): Response<BaseResponse>
}
