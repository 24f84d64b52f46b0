package com.zalterex.retailer.network.api

import com.zalterex.retailer.models.user.DashboardData
import com.zalterex.retailer.models.user.NotificationsData
import com.zalterex.retailer.models.user.ProfileData
import retrofit2.Response
import retrofit2.http.GET

interface UserApi {
    @GET("dashboard")
    suspend fun getDashboardData(): Response<DashboardData>

    @GET("profile")
    suspend fun getProfile(): Response<ProfileData>

    @GET("notifications")
    suspend fun getNotifications(): Response<NotificationsData>
}
