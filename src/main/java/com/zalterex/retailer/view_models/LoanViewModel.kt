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
import androidx.paging.cachedIn
import com.zalterex.retailer.models.BaseResponse
import com.zalterex.retailer.models.loan.InstallmentBody
import com.zalterex.retailer.models.loan.Loan
import com.zalterex.retailer.models.loan.LoanBillData
import com.zalterex.retailer.models.loan.LoanBody
import com.zalterex.retailer.models.loan.LoanData
import com.zalterex.retailer.models.loan.LoanIdsBody
import com.zalterex.retailer.models.loan.RejectLoanBody
import com.zalterex.retailer.models.loan.agreement.LoanAgreementData
import com.zalterex.retailer.network.ApiClient
import com.zalterex.retailer.network.ApiResponse
import com.zalterex.retailer.network.api.LoanApi
import com.zalterex.retailer.network.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class LoanViewModel : ViewModel() {
    private val api = ApiClient.create(LoanApi::class.java)

    private val _loanData = MutableLiveData<ApiResponse<LoanData>>()
    val loanData: LiveData<ApiResponse<LoanData>> = _loanData

    private val _refreshLoanInfoData = MutableLiveData<Boolean>()
    val refreshLoanInfoData: LiveData<Boolean> = _refreshLoanInfoData

    private val _loanApproveData = MutableLiveData<ApiResponse<BaseResponse?>?>()
    val loanApproveData: LiveData<ApiResponse<BaseResponse?>?> = _loanApproveData

    private val _loanRejectData = MutableLiveData<ApiResponse<BaseResponse?>?>()
    val loanRejectData: LiveData<ApiResponse<BaseResponse?>?> = _loanRejectData

    private val _loanAgreementData = MutableLiveData<ApiResponse<LoanAgreementData>>()
    val loanAgreementData: LiveData<ApiResponse<LoanAgreementData>> = _loanAgreementData

    private val _lockUnlockData = MutableLiveData<ApiResponse<BaseResponse>?>()
    val lockUnlockData: LiveData<ApiResponse<BaseResponse>?> = _lockUnlockData

    private val _loanCreateData = MutableLiveData<ApiResponse<LoanData>>()
    val loanCreateData: LiveData<ApiResponse<LoanData>> = _loanCreateData

    private val _installmentData = MutableLiveData<ApiResponse<BaseResponse>>()
    val installmentData: LiveData<ApiResponse<BaseResponse>> = _installmentData

    private val _loanBillData = MutableLiveData<ApiResponse<LoanBillData>>()
    val loanBillData: LiveData<ApiResponse<LoanBillData>> = _loanBillData

    /** Pages of GET "loans"; status is a LoansFragment.Status name, the other filters are optional. */
    fun getLoans(
        status: String,
        installationType: String?,
        customerId: Int?,
        search: String?
    ): Flow<PagingData<Loan>> =
        Pager(PagingConfig(pageSize = 10)) {
            LoansPagingSource(api, status, installationType, customerId, search)
        }.flow.cachedIn(viewModelScope)

    fun getLoan(id: Int) {
        _loanData.value = ApiResponse.Loading
        viewModelScope.launch { _loanData.value = safeApiCall { api.getLoan(id) } }
    }

    /** The loan screen observes this and loads the loan again when it turns true. */
    fun shouldRefreshLoanInfoData(refresh: Boolean) {
        _refreshLoanInfoData.value = refresh
    }

    fun approveLoan(id: Int) {
        _loanApproveData.value = ApiResponse.Loading
        viewModelScope.launch { _loanApproveData.value = safeApiCall { api.approveLoan(id) } }
    }

    fun clearLoanApproveData() {
        _loanApproveData.value = null
    }

    fun rejectLoan(id: Int, reason: String) {
        _loanRejectData.value = ApiResponse.Loading
        viewModelScope.launch {
            _loanRejectData.value = safeApiCall { api.rejectLoan(id, RejectLoanBody(reason)) }
        }
    }

    fun clearLoanRejectData() {
        _loanRejectData.value = null
    }

    fun downloadLoanAgreement(id: Int) {
        _loanAgreementData.value = ApiResponse.Loading
        viewModelScope.launch { _loanAgreementData.value = safeApiCall { api.downloadLoanAgreement(id) } }
    }

    fun lockLoans(ids: List<Int>) {
        _lockUnlockData.value = ApiResponse.Loading
        viewModelScope.launch { _lockUnlockData.value = safeApiCall { api.lockLoans(LoanIdsBody(ids)) } }
    }

    fun unlockLoans(ids: List<Int>) {
        _lockUnlockData.value = ApiResponse.Loading
        viewModelScope.launch { _lockUnlockData.value = safeApiCall { api.unlockLoans(LoanIdsBody(ids)) } }
    }

    fun clearLockUnlockData() {
        _lockUnlockData.value = null
    }

    /** Creates a loan, or with isEdit updates loan loanId. */
    fun createLoan(body: LoanBody, isEdit: Boolean, loanId: Int) {
        _loanCreateData.value = ApiResponse.Loading
        viewModelScope.launch {
            _loanCreateData.value = safeApiCall {
                if (isEdit) api.updateLoan(loanId, body) else api.createLoan(body)
            }
        }
    }

    /** Records one installment, or with isForeclose closes the loan with a final payment. */
    fun createInstallment(loanId: Int, body: InstallmentBody, isForeclose: Boolean) {
        _installmentData.value = ApiResponse.Loading
        viewModelScope.launch {
            _installmentData.value = safeApiCall {
                if (isForeclose) api.forecloseLoan(loanId, body) else api.createInstallment(loanId, body)
            }
        }
    }

    fun uploadLoanBill(loanId: Int, imagePath: String) {
        _loanBillData.value = ApiResponse.Loading
        val file = File(imagePath)
        val part = MultipartBody.Part.createFormData(
            "loan_bill", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        viewModelScope.launch { _loanBillData.value = safeApiCall { api.uploadLoanBill(loanId, part) } }
    }
}

private class LoansPagingSource(
    private val api: LoanApi,
    private val status: String,
    private val installationType: String?,
    private val customerId: Int?,
    private val search: String?
) : PagingSource<Int, Loan>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Loan> {
        val page = params.key ?: 1
        return when (val response = safeApiCall {
            api.getLoans(page, status, installationType, customerId, search)
        }) {
            is ApiResponse.Success -> {
                val data = response.data?.data
                    ?: return LoadResult.Error(IllegalStateException("Empty response"))
                LoadResult.Page(
                    data = data.items,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (data.current_page < data.last_page) page + 1 else null
                )
            }

            is ApiResponse.Error -> LoadResult.Error(Exception(response.errorMessage))
            is ApiResponse.Loading -> LoadResult.Error(IllegalStateException())
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Loan>): Int? = null
}
