/*
 * Fetches settings and sends a notification through OtherApi, exposing each outcome as read-only
 * LiveData over a private MutableLiveData. Each method first sets Loading on the calling thread,
 * then launches in viewModelScope and replaces Loading with whatever safeApiCall returns, so
 * observers see Loading and then one result.
 */
package com.zalterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.other.notification.SendNotificationBody
import com.zalterex.retailer.models.other.settings.SettingsData
import com.zalterex.retailer.network.ApiClient
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.network.api.OtherApi
import com.zalterex.retailer.network.safeApiCall
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class OtherViewModel : ViewModel() {
    private val api = ApiClient.create(OtherApi::class.java)

    private val _settingsData = MutableLiveData<ApiResponse<SettingsData>>()
    val settingsData: LiveData<ApiResponse<SettingsData>> = _settingsData

    private val _sendNotificationData = MutableLiveData<ApiResponse<BaseResponse>>()
    val sendNotificationData: LiveData<ApiResponse<BaseResponse>> = _sendNotificationData

    fun getSettings() {
        _settingsData.value = ApiResponse.Loading
        // viewModelScope runs on the main dispatcher, so this assignment stays on the main thread,
        // and the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch { _settingsData.value = safeApiCall { api.getSettings() } }
    }

    fun sendNotification(body: SendNotificationBody) {
        _sendNotificationData.value = ApiResponse.Loading
        val text = "text/plain".toMediaTypeOrNull()
        val image = body.image?.let { File(it) }?.let {
            MultipartBody.Part.createFormData("image", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        viewModelScope.launch {
            _sendNotificationData.value = safeApiCall {
                api.sendNotification(body.title.toRequestBody(text), body.message.toRequestBody(text), image)
            }
        }
    }
}
