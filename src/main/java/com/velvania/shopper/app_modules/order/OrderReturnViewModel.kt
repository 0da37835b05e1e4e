/*
 * The return screen's calls, each handed over as a ResResult on its own live data:
 * getOrderReturnResponse (the order's returnable products, the reasons and any IBAN given before),
 * setOrderReturnResponse (the submitted request), orderGetReturnsResponse (the created return,
 * with its cargo company and shipment code) and getCargoCompanyList (the companies, Id and Name).
 * loading is on from the first fetch until the screen has built its list, and during a submit.
 */
package com.velvania.shopper.app_modules.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.data.OrderReturnModel
import com.velvania.model.response.ClassicResponseItem
import com.velvania.model.response.GetOrderReturnResponse
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OrderReturnViewModel @Inject constructor(
    private val repository: OrderRepositoryImpl
) : BaseViewModel() {

    val getOrderReturnResponse = MutableLiveData<ResResult<GetOrderReturnResponse>>()
    val setOrderReturnResponse = MutableLiveData<ResResult<ClassicResponseItem>>()
    val orderGetReturnsResponse = MutableLiveData<ResResult<ClassicResponseItem>>()
    val getCargoCompanyList = MutableLiveData<ResResult<ClassicResponseItem>>()

    fun getOrderReturn(orderId: String) {
        loading.value = true
        viewModelScope.launch {
            val result = safeApiCall { repository.getOrderReturn(orderId) }
            if (result is ResResult.Error) loading.value = false
            getOrderReturnResponse.value = result
        }
    }

    /** A request the backend turns down (success false) is handed over as an Error with its message. */
    fun setOrderReturn(model: OrderReturnModel) {
        loading.value = true
        viewModelScope.launch {
            val result = safeApiCall { repository.setOrderReturn(model) }
            loading.value = false
            setOrderReturnResponse.value = refusedAsError(result)
        }
    }

    fun orderGetReturns(orderCode: String) {
        viewModelScope.launch {
            orderGetReturnsResponse.value = refusedAsError(safeApiCall { repository.orderGetReturns(orderCode) })
        }
    }

    fun getCargoCompanyList() {
        viewModelScope.launch {
            getCargoCompanyList.value = refusedAsError(safeApiCall { repository.getCargoCompanyList() })
        }
    }

    private fun refusedAsError(result: ResResult<ClassicResponseItem>): ResResult<ClassicResponseItem> =
        if (result is ResResult.Success && result.result.success != true)
            ResResult.Error(result.result.message?.flatMap { it.text }?.joinToString("\n"))
        else result
}
