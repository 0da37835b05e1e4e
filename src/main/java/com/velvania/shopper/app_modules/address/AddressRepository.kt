/*
 * Address requests to the backend: the customer's saved addresses (list, add, update, delete), the
 * invoice and delivery addresses chosen for the order, and the city / town / district lists. The
 * place lists are written into the LiveData the caller hands over; a failed request writes an
 * answer with success false and the failure as its message code, so the screen always hears back.
 */
package com.velvania.shopper.app_modules.address

import androidx.lifecycle.MutableLiveData
import com.velvania.model.Message
import com.velvania.model.data.AddressModel
import com.velvania.model.response.GetCitiesResponse
import com.velvania.model.response.GetDistrictsResponse
import com.velvania.model.response.GetTownsResponse
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class AddressRepository @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) {
    fun getAddresses() = baseRepository.apiResponse { service.getAddresses() }

    fun addAddress(address: AddressModel) = baseRepository.apiResponse { service.changeAddress("add", address.toParams()) }

    fun updateAddress(address: AddressModel) = baseRepository.apiResponse { service.changeAddress("update", address.toParams()) }

    fun deleteAddress(addressId: String) =
        baseRepository.apiResponse { service.changeAddress("delete", hashMapOf("id" to addressId)) }

    fun setOrderAddress(invoiceId: String, deliveryId: String) = baseRepository.apiResponse {
        service.changeAddress("setOrderAddress", hashMapOf("invoiceId" to invoiceId, "deliveryId" to deliveryId))
    }

    suspend fun getCities(countryCode: String, getResponse: MutableLiveData<GetCitiesResponse>) {
        getResponse.postValue(
            when (val result = baseRepository.apiResponse { service.getCities(countryCode) }.first()) {
                is ResResult.Success -> result.result
                else -> GetCitiesResponse(false, failure(result))
            }
        )
    }

    suspend fun getTowns(cityCode: String, getResponse: MutableLiveData<GetTownsResponse>) {
        getResponse.postValue(
            when (val result = baseRepository.apiResponse { service.getTowns(cityCode) }.first()) {
                is ResResult.Success -> result.result
                else -> GetTownsResponse(false, failure(result))
            }
        )
    }

    suspend fun getDistricts(townCode: String, getResponse: MutableLiveData<GetDistrictsResponse>) {
        getResponse.postValue(
            when (val result = baseRepository.apiResponse { service.getDistricts(townCode) }.first()) {
                is ResResult.Success -> result.result
                else -> GetDistrictsResponse(false, failure(result))
            }
        )
    }

    private fun failure(result: ResResult<*>): List<Message> =
        listOf(Message("", listOf(), "", 0, "", listOf((result as? ResResult.Error)?.message.orEmpty()), 0))

    private fun AddressModel.toParams(): HashMap<String, Any?> = hashMapOf(
        "id" to id, "title" to title, "name" to name, "surname" to surname, "phone" to phone,
        "address" to address, "country_code" to country_code, "city_code" to city_code,
        "town_code" to town_code, "district_code" to district_code
    )
}
