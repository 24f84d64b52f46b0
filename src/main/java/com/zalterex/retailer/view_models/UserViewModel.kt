/*
 * Loads three screens' data from UserApi and exposes each as LiveData that first holds Loading and
 * then the ApiResponse from safeApiCall. Each getter sets Loading on the calling thread, then
 * launches the request in viewModelScope, so the request is cancelled when the ViewModel is
 * cleared. The dashboard getter also copies lender flags into SessionData before it publishes the
 * response.
 */
package com.zalterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalterex.retailer.db.SessionData
import com.zalterex.retailer.models.user.DashboardData
import com.zalterex.retailer.models.user.NotificationsData
import com.zalterex.retailer.models.user.ProfileData
import com.zalterex.retailer.network.ApiClient
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.network.api.UserApi
import com.zalterex.retailer.network.safeApiCall
import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {
    /**
     * One API instance is created per ViewModel and shared by all three requests.
     */
    private val api = ApiClient.create(UserApi::class.java)

    private val _dashboardData = MutableLiveData<ApiResponse<DashboardData>>()
    val dashboardData: LiveData<ApiResponse<DashboardData>> = _dashboardData

    private val _profileData = MutableLiveData<ApiResponse<ProfileData>>()
    val profileData: LiveData<ApiResponse<ProfileData>> = _profileData

    private val _notificationsData = MutableLiveData<ApiResponse<NotificationsData>>()
    val notificationsData: LiveData<ApiResponse<NotificationsData>> = _notificationsData

    fun getDashboardData() {
        // LiveData.value must be set on the main thread, so these getters are meant to be called
        // from the UI.
        _dashboardData.value = ApiResponse.Loading
        viewModelScope.launch {
            val response = safeApiCall { api.getDashboardData() }
            // The lender's switches for loan screens come with the dashboard and live for the session.
            if (response is ApiResponse.Success) response.data?.data?.let {
                SessionData.isDigitalSignatureEnabled = it.is_digital_signature_enabled
                SessionData.isLoanFormMandatory = it.is_loan_form_mandatory
                SessionData.showCreateLoanFormOnApprove = it.show_create_loan_form_on_approve
            }
            // Set after the SessionData writes, so an observer that reacts to Success already
            // reads the new flags.
            _dashboardData.value = response
        }
    }

    fun getProfile() {
        _profileData.value = ApiResponse.Loading
        viewModelScope.launch { _profileData.value = safeApiCall { api.getProfile() } }
    }

    fun getNotifications() {
        _notificationsData.value = ApiResponse.Loading
        viewModelScope.launch { _notificationsData.value = safeApiCall { api.getNotifications() } }
    }
}
