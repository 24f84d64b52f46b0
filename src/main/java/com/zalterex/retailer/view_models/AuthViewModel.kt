package com.zalterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.auth.LoginBody
import com.zalterex.retailer.models.auth.LoginData
import com.zalterex.retailer.models.auth.PinBody
import com.zalterex.retailer.network.ApiClient
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.network.api.AuthApi
import com.zalterex.retailer.network.safeApiCall
import kotlinx.coroutines.launch

class AuthViewModel : ViewModel() {
    private val api = ApiClient.create(AuthApi::class.java)

    private val _loginData = MutableLiveData<ApiResponse<LoginData>>()
    val loginData: LiveData<ApiResponse<LoginData>> = _loginData

    private val _logoutData = MutableLiveData<ApiResponse<BaseResponse>>()
    val logoutData: LiveData<ApiResponse<BaseResponse>> = _logoutData

    private val _setPinData = MutableLiveData<ApiResponse<BaseResponse>>()
    val setPinData: LiveData<ApiResponse<BaseResponse>> = _setPinData

    private val _removePinData = MutableLiveData<ApiResponse<BaseResponse>>()
    val removePinData: LiveData<ApiResponse<BaseResponse>> = _removePinData

    private val _verifyPinData = MutableLiveData<ApiResponse<BaseResponse>>()
    val verifyPinData: LiveData<ApiResponse<BaseResponse>> = _verifyPinData

    fun login(loginId: String, password: String) {
        _loginData.value = ApiResponse.Loading
        viewModelScope.launch { _loginData.value = safeApiCall { api.login(LoginBody(loginId, password)) } }
    }

    fun logout() {
        _logoutData.value = ApiResponse.Loading
        viewModelScope.launch { _logoutData.value = safeApiCall { api.logout() } }
    }

    fun setPin(pin: String) {
        _setPinData.value = ApiResponse.Loading
        viewModelScope.launch { _setPinData.value = safeApiCall { api.setPin(PinBody(pin)) } }
    }

    fun removePin() {
        _removePinData.value = ApiResponse.Loading
        viewModelScope.launch { _removePinData.value = safeApiCall { api.removePin() } }
    }

    fun verifyPin(pin: String) {
        _verifyPinData.value = ApiResponse.Loading
        viewModelScope.launch { _verifyPinData.value = safeApiCall { api.verifyPin(PinBody(pin)) } }
    }
}
