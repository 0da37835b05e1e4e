/*
 * Loads a site setting by key for the UI, falling back to fetching content with the same string as
 * its id when the setting call fails. Public wrappers launch the work in viewModelScope. The
 * private suspend functions toggle the shared loading flag around each request and publish results
 * through two LiveData streams: settingResponse holds the whole ResResult, and contentResponse
 * holds only the unwrapped content.
 */
package com.velvania.shopper.app_modules.kvkk

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.ContentHtmlResponse
import com.velvania.model.response.GetSiteSettingByKeyResponse
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.app_modules.common.GetSiteSettingByKeyRepository
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import com.velvania.shopper.util.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VelvaniaSettingViewModel @Inject constructor(private val settingRepository: GetSiteSettingByKeyRepository) : BaseViewModel() {
    /**
     * Only ever receives a Success result, because an error takes the content fallback instead of
     * being posted here.
     */
    private val _settingResponse = MutableLiveData<ResResult<GetSiteSettingByKeyResponse>>()
    val settingResponse: LiveData<ResResult<GetSiteSettingByKeyResponse>>
        get() = _settingResponse

    private val _contentResponse = MutableLiveData<ContentHtmlResponse>()
    val contentResponse: LiveData<ContentHtmlResponse> = _contentResponse


    /**
     * Sets loading to true before the call and back to false on either outcome, so observers see
     * the flag drop even when the request fails; a failure is reported on requestErrorManager.
     */
    private suspend fun getContentById(contentId: String) {
        loading.postValue(true)
        Logger.d("getContentById")
        when (val result = safeApiCall { settingRepository.getContentById(id = contentId) }) {
            is ResResult.Success -> {
                loading.postValue(false)
                _contentResponse.postValue(result.result)
            }
            is ResResult.Error -> {
                loading.postValue(false)
                requestErrorManager.value = RequestErrorModel(result.message ?: "", "getContentById")
            }
        }

    }



    private suspend fun getSettingByKey(key: String) {
        loading.postValue(true)
        Logger.d("getSettingByKey")
        when (val result = safeApiCall { settingRepository.getSettingByKey(key = key) }) {
            is ResResult.Success -> {
                loading.postValue(false)
                // Posts the ResResult wrapper rather than result.result, so observers must unwrap
                // it themselves.
                _settingResponse.postValue(result)
            }
            is ResResult.Error -> {
                loading.postValue(false)
                // Falls back to loading the key as a content id
                getContentById(key)
            }
        }

    }



    /**
     * Launches the setting-first lookup, which is the same path as getSettingByKeyWrapper.
     */
    fun getContentByIdWrapper(contentId: String){
        viewModelScope.launch {getSettingByKey(contentId)}
    }


    fun getSettingByKeyWrapper(key: String) {
        viewModelScope.launch {getSettingByKey(key)}
    }



}
