package com.zalterex.retailer.network.api

import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.customer.CustomerAddressBody
import com.zalterex.retailer.models.customer.CustomerBody
import com.zalterex.retailer.models.customer.CustomerCreateData
import com.zalterex.retailer.models.customer.CustomerData
import com.zalterex.retailer.models.customer.CustomersListData
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApi {
    @POST("customers")
    suspend fun createCustomer(@Body body: CustomerBody): Response<CustomerCreateData>

    @PUT("customers/{id}")
    suspend fun updateCustomer(@Path("id") id: Int, @Body body: CustomerBody): Response<CustomerCreateData>

    @GET("customers/{id}")
    suspend fun getCustomer(@Path("id") id: Int): Response<CustomerData>

    @GET("customers")
    suspend fun getCustomers(
        @Query("page") page: Int,
        @Query("status") status: String,
        @Query("search") search: String?
    ): Response<CustomersListData>

    @DELETE("customers/{id}")
    suspend fun deleteCustomer(@Path("id") id: Int): Response<BaseResponse>

    @Multipart
    @POST("customers/{id}/aadhaar-kyc")
    suspend fun submitAadhaarKyc(@Path("id") id: Int, @Part parts: List<MultipartBody.Part>): Response<BaseResponse>

    @Multipart
    @POST("customers/{id}/pan-kyc")
    suspend fun submitPanKyc(@Path("id") id: Int, @Part parts: List<MultipartBody.Part>): Response<BaseResponse>

    @Multipart
    @POST("customers/{id}/documents")
    suspend fun uploadDocuments(@Path("id") id: Int, @Part parts: List<MultipartBody.Part>): Response<BaseResponse>

    @POST("customers/{id}/address")
    suspend fun updateAddress(@Path("id") id: Int, @Body body: CustomerAddressBody): Response<BaseResponse>

    @POST("customers/{id}/approve")
    suspend fun approveCustomer(@Path("id") id: Int): Response<BaseResponse>
}
