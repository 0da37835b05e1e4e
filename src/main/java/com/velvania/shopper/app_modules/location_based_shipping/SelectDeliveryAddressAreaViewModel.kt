/*
 * Drives a delivery-area picker: it fetches city, town and district lists, then submits the chosen
 * location. Each get method raises the shared loading flag and hands one of the response LiveData
 * fields to AddressRepository, which fills it, so the UI observes those fields rather than return
 * values. setLocationWrapper is the public way to submit: it launches the private suspend
 * setLocation in viewModelScope, and the outcome arrives in setLocationResponse.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.GetCitiesResponse
import com.velvania.model.response.GetDistrictsResponse
import com.velvania.model.response.GetTownsResponse
import com.velvania.model.response.SetLocationResponse
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.app_modules.address.AddressRepository
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SelectDeliveryAddressAreaViewModel @Inject constructor(
    private val repository: AddressRepository,
    private val locationRepository : LocationBasedShippingRepository
) : BaseViewModel() {

    val countryCode = MutableLiveData<String>()

    /**
     * The selected codes are observable LiveData, while the matching names are plain vars that no
     * method here reads or writes.
     */
    val cityCode = MutableLiveData<String>()
    var cityName = ""

    val townCode = MutableLiveData<String>()
    var townName = ""

    val districtCode = MutableLiveData<String>()
    var districtName = ""

    /**
     * These are written by the repository calls below, not by this class directly.
     */
    val getCitiesResponse = MutableLiveData<GetCitiesResponse>()
    val getTownsResponse = MutableLiveData<GetTownsResponse>()
    val setLocationResponse = MutableLiveData<ResResult<SetLocationResponse>>()
    val getDistrictsResponse = MutableLiveData<GetDistrictsResponse>()

    /**
     * countryCode falls back to CustomerValues.countryGeoCode and districtCode to null, so callers
     * may omit either one.
     */
    private suspend fun setLocation(
        countryCode: String = CustomerValues.countryGeoCode,
        cityCode: String,
        townCode: String,
        districtCode: String? = null
    ) {

        loading.postValue(true)
        // safeApiCall turns the call into a ResResult. Outcomes other than Success and Error fall
        // to the empty else branch and post nothing further.
        val result = safeApiCall {
            locationRepository.setLocation(
                countryCode,
                cityCode,
                townCode,
                districtCode
            )
        }

        when (result) {
            is ResResult.Success -> {
                loading.postValue(false)
                setLocationResponse.postValue(result)
            }
            is ResResult.Error -> {
                loading.postValue(false)
                setLocationResponse.postValue(result)
                requestErrorManager.value = RequestErrorModel(result.message ?: "", "setLocation")

            }
            else -> {}
        }

    }

    fun getCities(countryCode: String) {
        loading.postValue(true)
        viewModelScope.launch {
            repository.getCities(
                countryCode,
                getResponse = getCitiesResponse
            )
        }
    }

    fun getDistricts(townCode: String) {
        loading.postValue(true)
        viewModelScope.launch {
            repository.getDistricts(
                townCode,
                getResponse = getDistrictsResponse
            )
        }
    }

    fun getTowns(cityCode: String) {
        loading.postValue(true)
        viewModelScope.launch {
            repository.getTowns(cityCode, getTownsResponse)
        }
    }

    /**
     * This exists because setLocation is private and suspend. Its defaults mirror setLocation's,
     * so callers get the same optional arguments.
     */
    fun setLocationWrapper(
        countryCode: String = CustomerValues.countryGeoCode,
        cityCode: String,
        townCode: String,
        districtCode: String? = null
    ) {
        viewModelScope.launch {
            setLocation(countryCode, cityCode, townCode, districtCode)
        }
    }
}
