package com.zalterex.retailer.network.api

import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.other.settings.SettingsData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface OtherApi {
    @GET("settings")
    suspend fun getSettings(): Response<SettingsData>

    @Multipart
    @POST("notifications/send")
    suspend fun sendNotification(
        @Part("title") title: RequestBody,
        @Part("message") message: RequestBody,
        @Part image: MultipartBody.Part?
    ): Response<BaseResponse>
}
