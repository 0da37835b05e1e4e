/*
 * The messages screen's view model: getMessageList asks the backend for the customer's support
 * tickets and hands the answer over on messageList; a failed request, or an answer that is not a
 * success, hands its message over on errorLiveData instead.
 */
package com.velvania.shopper.app_modules.my_messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.data.GetTicketsResponse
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
class MyMessagesViewModel @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val messageList = MutableLiveData<GetTicketsResponse>()
    val errorLiveData = MutableLiveData<String>()

    fun getMessageList() {
        viewModelScope.launch {
            val result = safeApiCall { baseRepository.apiResponse { service.getTickets() }.flowOn(Dispatchers.IO) }
            val response = (result as? ResResult.Success)?.result
            if (response?.success == true) messageList.value = response
            else errorLiveData.value = response?.message.getApiMessage()
                .ifEmpty { (result as? ResResult.Error)?.message ?: "" }
        }
    }
}
