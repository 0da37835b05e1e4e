/*
 * Sends the customer forms to the backend: the sign-up of a customer or a dealer, and the update of
 * the signed-in customer's own details. Each answer is posted whole; the form decides what to show.
 */
package com.velvania.shopper.app_modules.register_customer_info_management

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.Config
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class CustomerInformationManagementViewModel @Inject constructor(
    private val service: Service,
    private val platformService: PlatformService,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val registerResponse = MutableLiveData<GetCustomerInformationResponse>()
    val updateResponse = MutableLiveData<GetCustomerInformationResponse>()

    /** Signs up with the form's fields (by their backend names); a dealer is marked IsDealer=1. */
    fun register(type: CustomerInformationScreenType, fields: Map<String, String>) {
        val params = Config.defaultParams
        params.putAll(fields)
        params["IsDealer"] = if (type == CustomerInformationScreenType.DealerRegister) "1" else "0"
        send("register", registerResponse) { service.register(params) }
    }

    /** Changes the signed-in customer's fields to the given values. */
    fun update(fields: Map<String, String>) {
        val params = Config.defaultParams
        params["data"] = JSONObject(fields)
        send("updateCustomer", updateResponse) { platformService.updateCustomer(params) }
    }

    private fun send(
        name: String,
        target: MutableLiveData<GetCustomerInformationResponse>,
        call: suspend () -> retrofit2.Response<GetCustomerInformationResponse>
    ) {
        viewModelScope.launch {
            loading.value = true
            val result = safeApiCall { baseRepository.apiResponse(call).flowOn(Dispatchers.IO) }
            loading.value = false
            when (result) {
                is ResResult.Success -> target.value = result.result
                is ResResult.Error -> requestErrorManager.value = RequestErrorModel(result.message ?: "", name)
            }
        }
    }
}
