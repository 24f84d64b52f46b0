/*
 * Builds one shared Retrofit instance on first use. Its base URL comes from the app's manifest
 * meta-data, and an OkHttp interceptor adds a bearer token whenever one is stored. init must run
 * before the first create, because getRetrofit reads the lateinit baseUrl. init also drops any
 * built instance, so the next create rebuilds with the new URL.
 */
package com.zalterex.retailer.network

import android.content.Context
import android.content.pm.PackageManager
import com.zalterex.retailer.db.UserDetails
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    const val BASE_URL_KEY = "com.zalterex.retailer.API_BASE_URL"

    /** The application context, kept for the 401 logout in safeApiCall. */
    var appContext: Context? = null
        private set

    private lateinit var baseUrl: String
    private var retrofit: Retrofit? = null

    fun init(context: Context) {
        // The application context is kept instead of the caller's, so no Activity is held by this
        // object.
        appContext = context.applicationContext
        baseUrl = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString(BASE_URL_KEY)!!
        retrofit = null
    }

    fun <T> create(service: Class<T>): T = getRetrofit().create(service)

    @Synchronized
    private fun getRetrofit(): Retrofit {
        retrofit?.let { return it }
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = UserDetails.getAccessToken()
                val request = if (token.isNullOrBlank()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                chain.proceed(request)
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
