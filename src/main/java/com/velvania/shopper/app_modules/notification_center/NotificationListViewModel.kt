/*
 * The notification center's list: the shop's notifications from the backend, newest first, handed
 * over on notifications; null until they arrive, and an empty list when the request fails, with
 * its message on error.
 */
package com.velvania.shopper.app_modules.notification_center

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

/** One notification: its title, text, when it was sent and the link it opens, if any. */
data class NotificationItem(
    val id: String? = null,
    val title: String? = null,
    val message: String? = null,
    val date: String? = null,
    val url: String? = null
)

@HiltViewModel
class NotificationListViewModel @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    val notifications = MutableLiveData<List<NotificationItem>?>()
    val error = MutableLiveData<String?>()

    init {
        viewModelScope.launch {
            when (val result = safeApiCall {
                baseRepository.apiResponse { service.getNotifications() }.flowOn(Dispatchers.IO)
            }) {
                is ResResult.Success -> notifications.value = result.result.orEmpty().sortedByDescending { it.date }
                is ResResult.Error -> {
                    error.value = result.message
                    notifications.value = emptyList()
                }
            }
        }
    }
}
