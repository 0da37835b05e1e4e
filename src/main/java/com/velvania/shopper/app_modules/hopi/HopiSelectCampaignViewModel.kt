/*
 * Holds the state for picking a Hopi campaign and runs the sign-in and set-campaign requests
 * through the repository. The public wrappers launch the private suspend calls in viewModelScope.
 * Each call sets loading to true, awaits safeApiCall and clears loading, then posts either the
 * result to its LiveData or an error to requestErrorManager.
 */
package com.velvania.shopper.app_modules.hopi

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.data.HopiDataModel
import com.velvania.model.response.ClassicResponseItem
import com.velvania.model.response.HopiSigninResponse
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import com.velvania.shopper.util.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HopiSelectCampaignViewModel @Inject constructor(
    private val repository: HopiRepository,
) : BaseViewModel() {

    /**
     * A plain var, so the screen gets no notification when it changes, unlike the LiveData paracik
     * fields below.
     */
    var totalParacik = 0.0
    val signinResponse = MutableLiveData<HopiSigninResponse>()
    val setCampaignResponse = MutableLiveData<ResResult<ClassicResponseItem>>()
    /**
     * After init this list always holds the placeholder entry as its first item.
     */
    var cartCampaigns = arrayListOf<HopiDataModel.Campaign>()
    var otherCampaigns = arrayListOf<HopiDataModel.Campaign>()

    val equivalentParacik = MutableLiveData<Double>()
    val paracik = MutableLiveData<Double>()
    val remainingParacik = MutableLiveData<Double>()
    val selectedCampaign =
        MutableLiveData<HopiDataModel.Campaign>()

    // Cart campaigns start with an empty card
    init {
        // The placeholder has an empty coin and rate and is flagged to show on the cart.
        val emptyCard = HopiDataModel.Campaign(
            coin = "",
            rate = "",
            showOnCart = true,
        )
        cartCampaigns.add(emptyCard.copy())
    }

    /**
     * LiveData values are set directly, so this relies on being called from viewModelScope's
     * main-thread dispatcher, as setCampaignWrapper does.
     */
    private suspend fun setCampaign(coin: Double, campaignCode: String) {
        Logger.d("kampanya coin : $coin code : $campaignCode")
        loading.value = true
        val response = safeApiCall { repository.setCampaign(coin, campaignCode) }
        when(response) {
            is ResResult.Success -> {
                loading.value = false
                setCampaignResponse.value = response
            }
            is ResResult.Error -> {
                loading.value = false
                // A null error message becomes an empty string, and the tag names which request
                // failed.
                requestErrorManager.value = RequestErrorModel(response.message ?: "", "setCampaign")
            }
            else -> {}
        }
    }

    private suspend fun signin(bearerToken: String, hopiToken: String) {
        loading.value = true
        // The repository takes hopiToken first and bearerToken second, the reverse of this
        // method's parameter order.
        val response = safeApiCall { repository.signin(hopiToken, bearerToken) }
        when(response) {
            is ResResult.Success -> {
                loading.value = false
                // Only the unwrapped result is posted here, whereas setCampaignResponse receives
                // the whole ResResult.
                signinResponse.value = response.result
            }
            is ResResult.Error -> {
                loading.value = false
                requestErrorManager.value = RequestErrorModel(response.message ?: "", "signin")
            }
            else -> {}
        }
    }

    fun setCampaignWrapper(coin: Double, campaignCode: String) {
        // The launched call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            setCampaign(coin, campaignCode)
        }
    }

    fun signinWrapper(bearerToken: String, hopiToken: String) {
        viewModelScope.launch {
            signin(bearerToken, hopiToken)
        }
    }
}
