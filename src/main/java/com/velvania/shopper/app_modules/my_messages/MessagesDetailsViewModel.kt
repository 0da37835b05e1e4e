/*
 * One support ticket's messages: load asks the backend for the ticket with its messages and hands
 * it over on ticket (null until then); a failure goes to error. reply sends the customer's answer
 * and, when the backend takes it, loads the ticket again so the answer shows.
 */
package com.velvania.shopper.app_modules.my_messages

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velvania.model.data.GetTicketsResponse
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
class MessagesDetailsViewModel @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val ticket = MutableLiveData<GetTicketsResponse.TicketResponse?>()
    val error = MutableLiveData<String>()

    fun load(ticketId: String) {
        loading.value = true
        viewModelScope.launch {
            val result = safeApiCall {
                baseRepository.apiResponse { service.getTicketDetail(ticketId) }.flowOn(Dispatchers.IO)
            }
            loading.value = false
            val response = (result as? ResResult.Success)?.result
            if (response?.success == true) ticket.value = response.list.firstOrNull()
            else error.value = response?.message.getApiMessage().ifEmpty { (result as? ResResult.Error)?.message ?: "" }
        }
    }

    fun reply(ticketId: String, text: String) {
        loading.value = true
        viewModelScope.launch {
            val params = Config.defaultParams
            params["TicketId"] = ticketId
            params["Message"] = text
            val result = safeApiCall {
                baseRepository.apiResponse { service.replyTicket(params) }.flowOn(Dispatchers.IO)
            }
            val response = (result as? ResResult.Success)?.result
            if (response?.success == true) load(ticketId)
            else {
                loading.value = false
                error.value = response?.message.getApiMessage().ifEmpty { (result as? ResResult.Error)?.message ?: "" }
            }
        }
    }
}
