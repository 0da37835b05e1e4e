/*
 * The contact screen's text: the shop's "contact_us" site setting from the backend (HTML), handed
 * over on contactText. Without it the contact text the app's settings carry
 * (InitConstants.appVariables.contact_us, in the app's language) is used.
 */
package com.velvania.shopper.app_modules.app_info.contactUs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.shopper.InitConstants
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import com.velvania.shopper.util.getLocaleValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class ContactUsVM @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val contactText = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            val result = safeApiCall {
                baseRepository.apiResponse { service.getSettingByKey("contact_us") }.flowOn(Dispatchers.IO)
            }
            contactText.value = (result as? ResResult.Success)?.result?.data?.value
                ?: InitConstants.appVariables?.contact_us?.getLocaleValue() ?: ""
        }
    }
}
