/*
 * Loads the available delivery slots and submits a chosen slot through the repository, publishing
 * each outcome in LiveData. Each public wrapper starts a coroutine in viewModelScope that runs a
 * private suspend method. That method raises the shared loading flag, wraps the repository call in
 * safeApiCall, then lowers the flag. Either outcome is published as it came, and an error is also
 * sent to requestErrorManager.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.ClassicResponseItem
import com.velvania.model.response.SetLocationResponse
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectDeliveryTimeViewModel @Inject constructor(private val repository: LocationBasedShippingRepository) :
    BaseViewModel() {
    /**
     * Set with value inside viewModelScope, whose coroutines run on the main thread.
     */
    val availableDeliveryTimesResponse = MutableLiveData<ResResult<SetLocationResponse>>()
    /**
     * Updated with postValue, unlike the available-times LiveData.
     */
    val setDeliveryTimeResponse = MutableLiveData<ResResult<ClassicResponseItem>>()

    fun getAvailableDeliveryTimesWrapper() {
        viewModelScope.launch {
            getAvailableDeliveryTimes()
        }
    }

    fun setDeliveryTimeWrapper(date: String, id: Int) {
        viewModelScope.launch {
            setDeliveryTime(date, id)

        }
    }

    private suspend fun getAvailableDeliveryTimes() {
        loading.postValue(true)
        val result = safeApiCall {
            repository.getAvailableDeliveryTimes()
        }
        if (result is ResResult.Success) {
            loading.postValue(false)
            availableDeliveryTimesResponse.value = result
        }
        if (result is ResResult.Error) {
            loading.postValue(false)
            availableDeliveryTimesResponse.value = result
            requestErrorManager.value = RequestErrorModel(result.message.orEmpty(), "getAvailableDeliveryTimes")
        }
    }

    private suspend fun setDeliveryTime(date: String, id: Int) {
        loading.postValue(true)
        val result = safeApiCall {
            // The repository takes id first, the reverse of this method's parameter order.
            repository.setDeliveryTime(id, date)
        }
        if (result is ResResult.Success) {
            loading.postValue(false)
            setDeliveryTimeResponse.postValue(result)
        }
        if (result is ResResult.Error) {
            loading.postValue(false)
            setDeliveryTimeResponse.postValue(result)
            requestErrorManager.value = RequestErrorModel(result.message.orEmpty(), "setDeliveryTime")
        }
    }
}
