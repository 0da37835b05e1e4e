/*
 * Sends a new support ticket (subject and message) for the new-message sheet. The answer is handed
 * over on result as a ResResult; an answer that is not a success becomes an Error with the
 * backend's message.
 */
package com.velvania.shopper.app_modules.my_messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.ClassicResponseItem
import com.velvania.shopper.Config
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class CreateNewMessageViewModel @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val result = MutableLiveData<ResResult<ClassicResponseItem>>()

    fun createNewMessage(subject: String, message: String) {
        loading.value = true
        viewModelScope.launch {
            val params = Config.defaultParams
            params["Subject"] = subject
            params["Message"] = message
            val answer = safeApiCall {
                baseRepository.apiResponse { service.newTicket(params) }.flowOn(Dispatchers.IO)
            }
            loading.value = false
            result.value = if (answer is ResResult.Success && answer.result.success != true)
                ResResult.Error(answer.result.message.getApiMessage())
            else answer
        }
    }
}
