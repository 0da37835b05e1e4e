/*
 * A Hilt view model that records the customer's KVKK approval on the server and publishes the
 * server's reply. Callers go through confirmKvkkWrapper, which launches confirmKvkk in
 * viewModelScope. confirmKvkk builds a JSON payload with Kvkk set to 1, sends it through
 * PlatformService, and switches the inherited loading flag on and off around the request. A
 * success lands in updateKvkkResponse; a failure posts an error through requestErrorManager.
 */
package com.velvania.shopper.app_modules.kvkk

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import com.velvania.shopper.util.platformControl
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class KvkkApproveWindowViewModel @Inject constructor(
    private val platformService: PlatformService,
    private val baseRepository: BaseRepository
) : BaseViewModel() {


    /**
     * This is set only when the result is ResResult.Success, so observers never see a value from a
     * failed call.
     */
    val updateKvkkResponse: MutableLiveData<GetCustomerInformationResponse> = MutableLiveData()


    private suspend fun confirmKvkk(loginGoogleOrFacebook: Boolean? = false) {
        loading.value = true

        val params = Config.defaultParams
        val paramData = JSONObject()
        paramData.put("Kvkk", 1)

        // Only an explicit true adds the three notification flags; null and false send a payload
        // with Kvkk alone.
        if (loginGoogleOrFacebook == true) {
            paramData.put("IsEmailNotificationOn", "true")
            paramData.put("IsSmsNotificationOn", "true")
            paramData.put("IsPhoneCallNotificationOn", "true")
            // The local approval flag is set before the request is sent, whatever the request's
            // outcome.
            CustomerValues.isKvkkApproved = true
        }

        val result = safeApiCall {
            baseRepository.apiResponse {
                Log.d("TAG", "confirmKvkk: params $params")
                // Uses the platform endpoint when available, otherwise (or on no response) updateCustomer
                platformControl(params)?.run {
                    platformService.platformSetCustomer(
                        params.apply {
                            put("MobileToken", CustomerValues.mobileToken)
                            put("data", JSONArray().apply {
                                put(paramData)
                            })
                        }
                    )
                } ?: platformService.updateCustomer(params.apply {
                    put("data", paramData)
                })
            }.flowOn(Dispatchers.IO)
        }

        if (result is ResResult.Success) {
            loading.value = false
            updateKvkkResponse.value = result.result
        }

        if (result is ResResult.Error) {
            loading.value = false
            requestErrorManager.value = RequestErrorModel(result.message ?: "", "confirmKvkk")
        }
    }

    fun confirmKvkkWrapper(loginGoogleOrFacebook: Boolean? = false) {
        // Running in viewModelScope ties the request to this view model's lifetime, and the scope
        // is cancelled when the view model is cleared.
        viewModelScope.launch(block = {
            confirmKvkk(loginGoogleOrFacebook)
        })
    }
}
