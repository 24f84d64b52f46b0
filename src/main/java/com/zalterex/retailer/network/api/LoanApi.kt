package com.zalterex.retailer.network.api

import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.loan.InstallmentBody
import com.zalterex.retailer.models.loan.LoanBillData
import com.zalterex.retailer.models.loan.LoanBody
import com.zalterex.retailer.models.loan.LoanData
import com.zalterex.retailer.models.loan.LoanIdsBody
import com.zalterex.retailer.models.loan.LoansListData
import com.zalterex.retailer.models.loan.RejectLoanBody
import com.zalterex.retailer.models.loan.agreement.LoanAgreementData
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface LoanApi {
    @GET("loans")
    suspend fun getLoans(
        @Query("page") page: Int,
        @Query("status") status: String,
        @Query("installation_type") installationType: String?,
        @Query("customer_id") customerId: Int?,
        @Query("search") search: String?
    ): Response<LoansListData>

    @GET("loans/{id}")
    suspend fun getLoan(@Path("id") id: Int): Response<LoanData>

    @POST("loans")
    suspend fun createLoan(@Body body: LoanBody): Response<LoanData>

    @PUT("loans/{id}")
    suspend fun updateLoan(@Path("id") id: Int, @Body body: LoanBody): Response<LoanData>

    @POST("loans/{id}/approve")
    suspend fun approveLoan(@Path("id") id: Int): Response<BaseResponse>

    @POST("loans/{id}/reject")
    suspend fun rejectLoan(@Path("id") id: Int, @Body body: RejectLoanBody): Response<BaseResponse>

    @POST("loans/{id}/installments")
    suspend fun createInstallment(@Path("id") id: Int, @Body body: InstallmentBody): Response<BaseResponse>

    @POST("loans/{id}/foreclose")
    suspend fun forecloseLoan(@Path("id") id: Int, @Body body: InstallmentBody): Response<BaseResponse>

    @POST("loans/lock")
    suspend fun lockLoans(@Body body: LoanIdsBody): Response<BaseResponse>

    @POST("loans/unlock")
    suspend fun unlockLoans(@Body body: LoanIdsBody): Response<BaseResponse>

    @Multipart
    @POST("loans/{id}/bill")
    suspend fun uploadLoanBill(@Path("id") id: Int, @Part bill: MultipartBody.Part): Response<LoanBillData>

    @GET("loans/{id}/agreement")
    suspend fun downloadLoanAgreement(@Path("id") id: Int): Response<LoanAgreementData>
}
