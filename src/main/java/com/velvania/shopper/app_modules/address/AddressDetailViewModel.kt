/*
 * The address form's model, also used by the address list (order addresses) and the delete
 * dialog: adds, updates and deletes an address and sets the invoice and delivery addresses of the
 * order. Each answer is posted to its LiveData (null when the request failed), and a saved or
 * deleted address is announced on RxBus so the lists reload or change in place.
 */
package com.velvania.shopper.app_modules.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.data.AddressModel
import com.velvania.model.response.ClassicAddressResponse
import com.velvania.model.response.GetCitiesResponse
import com.velvania.model.response.GetDistrictsResponse
import com.velvania.model.response.GetTownsResponse
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Runs each address request in viewModelScope and reduces its ResResult to the response body, or
 * null for anything but Success. Save and delete raise loading around the call; setOrderAddress
 * does not touch it. A RxBus event goes out only after a successful answer and before the answer
 * is posted, and the location getters let the repository fill their LiveData.
 */
@HiltViewModel
class AddressDetailViewModel @Inject constructor(private val repository: AddressRepository) : BaseViewModel() {

    /**
     * These three may hold null, which means the request did not succeed.
     */
    val saveAddressResponse = MutableLiveData<ClassicAddressResponse?>()
    val deleteAddressResponse = MutableLiveData<ClassicAddressResponse?>()
    val setOrderAddressResponse = MutableLiveData<ClassicAddressResponse?>()
    val getCitiesResponse = MutableLiveData<GetCitiesResponse>()
    val getTownsResponse = MutableLiveData<GetTownsResponse>()
    val getDistrictsResponse = MutableLiveData<GetDistrictsResponse>()

    fun saveAddress(address: AddressModel) {
        loading.value = true
        viewModelScope.launch {
            // A null or empty id counts as new, so an id of "" is added rather than updated.
            val isNew = address.id.isNullOrEmpty()
            val answer = (safeApiCall {
                if (isNew) repository.addAddress(address) else repository.updateAddress(address)
            } as? ResResult.Success)?.result
            // Loading is cleared before the answer is posted, so observers see it off when they
            // react.
            loading.value = false
            val saved = answer?.item
            // Both a success flag and a returned item are needed. AddressAdded carries nothing,
            // while AddressUpdated carries the saved item for an in-place change.
            if (answer?.success == true && saved != null) {
                RxBus.publish(if (isNew) Events.AddressAdded() else Events.AddressUpdated(saved))
            }
            saveAddressResponse.value = answer
        }
    }

    fun deleteAddress(addressId: String) {
        loading.value = true
        viewModelScope.launch {
            val answer = (safeApiCall { repository.deleteAddress(addressId) } as? ResResult.Success)?.result
            loading.value = false
            // The event carries the id that was sent, since the answer is not read for it.
            if (answer?.success == true) RxBus.publish(Events.AddressDeleted(addressId))
            deleteAddressResponse.value = answer
        }
    }

    fun setOrderAddress(invoiceId: String, deliveryId: String) {
        viewModelScope.launch {
            val answer = (safeApiCall { repository.setOrderAddress(invoiceId, deliveryId) } as? ResResult.Success)?.result
            if (answer?.success == true) {
                // CustomerValues changes only once the backend confirms, so a failed call keeps
                // the previous ids.
                CustomerValues.invoiceAddressId = invoiceId
                CustomerValues.deliveryAddressId = deliveryId
            }
            setOrderAddressResponse.value = answer
        }
    }

    /**
     * The repository posts straight into the given LiveData; the returned Job goes unused by the
     * form.
     */
    fun getCities(countryCode: String) = viewModelScope.launch { repository.getCities(countryCode, getCitiesResponse) }

    fun getTowns(cityCode: String) = viewModelScope.launch { repository.getTowns(cityCode, getTownsResponse) }

    fun getDistricts(townCode: String) = viewModelScope.launch { repository.getDistricts(townCode, getDistrictsResponse) }
}
