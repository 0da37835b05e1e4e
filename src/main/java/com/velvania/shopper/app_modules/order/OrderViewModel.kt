/*
 * The order detail screen's calls: cancelling the order. The answer is handed over on
 * cancelResult; the screen then tells the order list, which reloads and sends the order back.
 * getOrder reads the orders of a time range (for the review prompt on start) into
 * getOrderResponse; previousPage names the screen that asks.
 */
package com.velvania.shopper.app_modules.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.ClassicResponseItem
import com.velvania.model.response.GetOrderResponseResponseItem
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor(
    private val repository: OrderRepositoryImpl
) : BaseViewModel() {

    val cancelResult = MutableLiveData<ResResult<ClassicResponseItem>>()

    val getOrderResponse = MutableLiveData<ResResult<GetOrderResponseResponseItem>>()

    fun getOrder(previousPage: String, startTime: Long, endTime: Long) {
        viewModelScope.launch {
            getOrderResponse.value = safeApiCall { repository.loadOrders(startTime, endTime, false, "all") }
        }
    }

    fun cancelOrder(orderId: String) {
        loading.value = true
        viewModelScope.launch {
            cancelResult.value = safeApiCall { repository.cancelOrder(orderId) }
            loading.value = false
        }
    }
}
