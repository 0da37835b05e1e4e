/*
 * The address list screen's model: fetches the customer's addresses into addressList, the one list
 * the screen's adapter shows (filled in place, so the adapter only needs a notify), and posts the
 * answer in getAddressesResponse. A request that fails posts null.
 */
package com.velvania.shopper.app_modules.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.data.AddressModel
import com.velvania.model.response.GetAddressesResponse
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddressListViewModel @Inject constructor(private val repository: AddressRepository) : BaseViewModel() {

    val addressList = ArrayList<AddressModel?>()
    val getAddressesResponse = MutableLiveData<GetAddressesResponse?>()

    fun getAddresses() {
        loading.value = true
        viewModelScope.launch {
            val answer = (safeApiCall { repository.getAddresses() } as? ResResult.Success)?.result
            if (answer != null) {
                addressList.clear()
                addressList.addAll(answer.list)
            }
            loading.value = false
            getAddressesResponse.value = answer
        }
    }
}
