/*
 * The about screen's text: the shop's "about_app" site setting from the backend (HTML), handed
 * over on aboutText; an empty text when the shop has none or the request fails.
 */
package com.velvania.shopper.app_modules.app_info.aboutapp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class AboutTheAppVM @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val aboutText = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            val result = safeApiCall {
                baseRepository.apiResponse { service.getSettingByKey("about_app") }.flowOn(Dispatchers.IO)
            }
            aboutText.value = (result as? ResResult.Success)?.result?.data?.value ?: ""
        }
    }
}
