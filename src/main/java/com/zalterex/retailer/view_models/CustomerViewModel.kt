package com.zalterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.customer.Customer
import com.zalterex.retailer.models.customer.CustomerAddressBody
import com.zalterex.retailer.models.customer.CustomerBody
import com.zalterex.retailer.models.customer.CustomerCreateData
import com.zalterex.retailer.models.customer.CustomerData
import com.zalterex.retailer.network.ApiClient
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.network.api.CustomerApi
import com.zalterex.retailer.network.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

class CustomerViewModel : ViewModel() {
    private val api = ApiClient.create(CustomerApi::class.java)

    private val _customerCreateData = MutableLiveData<ApiResponse<CustomerCreateData>>()
    val customerCreateData: LiveData<ApiResponse<CustomerCreateData>> = _customerCreateData

    private val _customerData = MutableLiveData<ApiResponse<CustomerData>>()
    val customerData: LiveData<ApiResponse<CustomerData>> = _customerData

    private val _deleteCustomerData = MutableLiveData<ApiResponse<BaseResponse>>()
    val deleteCustomerData: LiveData<ApiResponse<BaseResponse>> = _deleteCustomerData

    /** The answer of any KYC / document / address submission. */
    private val _submitData = MutableLiveData<ApiResponse<BaseResponse>>()
    val submitData: LiveData<ApiResponse<BaseResponse>> = _submitData

    private val _approveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val approveData: LiveData<ApiResponse<BaseResponse>> = _approveData

    fun createCustomer(name: String, mobile: String, isEditing: Boolean, customerId: Int) {
        _customerCreateData.value = ApiResponse.Loading
        val body = CustomerBody(name, mobile)
        viewModelScope.launch {
            _customerCreateData.value = safeApiCall {
                if (isEditing) api.updateCustomer(customerId, body) else api.createCustomer(body)
            }
        }
    }

    fun getCustomer(customerId: Int) {
        _customerData.value = ApiResponse.Loading
        viewModelScope.launch { _customerData.value = safeApiCall { api.getCustomer(customerId) } }
    }

    /** Pages of customers with [status] (a [Customer.Status] name) whose name/mobile/id matches [search]. */
    fun getCustomers(status: Customer.Status, search: String?): Flow<PagingData<Customer>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            CustomersPagingSource(api, status.name, search?.takeIf { it.isNotBlank() })
        }.flow

    fun deleteCustomer(customerId: Int) {
        _deleteCustomerData.value = ApiResponse.Loading
        viewModelScope.launch { _deleteCustomerData.value = safeApiCall { api.deleteCustomer(customerId) } }
    }

    fun submitAadhaarKyc(customerId: Int, aadhaarNumber: String, frontImage: String, backImage: String) =
        submit {
            api.submitAadhaarKyc(customerId, listOf(
                MultipartBody.Part.createFormData("aadhaar_number", aadhaarNumber),
                filePart("aadhaar_front_image", frontImage),
                filePart("aadhaar_back_image", backImage)
            ))
        }

    fun submitPanKyc(customerId: Int, panNumber: String, panCardImage: String) =
        submit {
            api.submitPanKyc(customerId, listOf(
                MultipartBody.Part.createFormData("pan_number", panNumber),
                filePart("pan_card_image", panCardImage)
            ))
        }

    /** Either image may be null (kept as it is on the server), but not both. */
    fun uploadDocuments(customerId: Int, customerPhoto: String?, bankPassbookImage: String?) =
        submit {
            api.uploadDocuments(customerId, listOfNotNull(
                customerPhoto?.let { filePart("customer_photo", it) },
                bankPassbookImage?.let { filePart("bank_passbook_image", it) }
            ))
        }

    fun updateAddress(customerId: Int, body: CustomerAddressBody) = submit { api.updateAddress(customerId, body) }

    fun approveCustomer(customerId: Int) {
        _approveData.value = ApiResponse.Loading
        viewModelScope.launch { _approveData.value = safeApiCall { api.approveCustomer(customerId) } }
    }

    private fun submit(call: suspend () -> Response<BaseResponse>) {
        _submitData.value = ApiResponse.Loading
        viewModelScope.launch { _submitData.value = safeApiCall(call) }
    }

    private fun filePart(name: String, path: String): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }
}

private class CustomersPagingSource(
    private val api: CustomerApi,
    private val status: String,
    private val search: String?
) : PagingSource<Int, Customer>() {

    override fun getRefreshKey(state: PagingState<Int, Customer>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Customer> {
        val page = params.key ?: 1
        return when (val response = safeApiCall { api.getCustomers(page, status, search) }) {
            is ApiResponse.Success -> {
                val data = response.data?.data
                    ?: return LoadResult.Page(emptyList(), null, null)
                LoadResult.Page(
                    data.items,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (data.current_page < data.last_page) page + 1 else null
                )
            }
            is ApiResponse.Error -> LoadResult.Error(Exception(response.errorMessage))
            ApiResponse.Loading -> LoadResult.Error(IllegalStateException())
        }
    }
}
