/*
 * The order detail screen's calls: cancelling the order. The answer is handed over on
 * cancelResult; the screen then tells the order list, which reloads and sends the order back.
 */
package com.velvania.shopper.app_modules.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.ClassicResponseItem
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

    fun cancelOrder(orderId: String) {
        loading.value = true
        viewModelScope.launch {
            cancelResult.value = safeApiCall { repository.cancelOrder(orderId) }
            loading.value = false
        }
    }
}
