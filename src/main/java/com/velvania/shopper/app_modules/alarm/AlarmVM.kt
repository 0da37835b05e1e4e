/*
 * The price and stock alarm lists' view model. The kind of list comes from the screen's arguments
 * ("alarm_type", an AlarmType). It loads the customer's alarms of that kind from the backend and
 * turns each into AlarmUIData; deleting asks the backend and, when it agrees, drops the alarm from
 * the list shown. A failed load or delete sets the state's error, and Retry runs the failed
 * request again. Taps on a product become a NavigateToProductDetail effect.
 */
package com.velvania.shopper.app_modules.alarm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.GetAlarmListResponse
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.refactoring.core.base.BaseViewModel
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds one kind of alarm list for one screen, so the price and stock fragments each get their own
 * instance with their own state and retry.
 */
@HiltViewModel
class AlarmVM @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val service: Service,
    private val baseRepository: BaseRepository
) : BaseViewModel() {

    /**
     * The fragments put the kind under "alarm_type" with putSerializable; without that argument
     * the list is the price alarms. Its key goes into both the list and the delete requests.
     */
    val type: AlarmType = savedStateHandle.get<AlarmType>("alarm_type") ?: AlarmType.PRICE

    /**
     * Each change goes through update, which retries its lambda against the latest value, so the
     * load and delete coroutines cannot overwrite each other's fields.
     */
    private val _state = MutableStateFlow(AlarmContract.AlarmState())
    val state: StateFlow<AlarmContract.AlarmState> = _state

    /**
     * Navigation and messages must happen once, so they go through a buffered channel that hands
     * each effect to a single collector. A StateFlow would replay the last one to a new collector,
     * for example after rotation.
     */
    private val _effect = Channel<AlarmContract.AlarmEffect>(Channel.BUFFERED)
    val effect = _effect.receiveAsFlow()

    /** The request to run again on Retry: the load, or the delete that failed. */
    private var failed: (() -> Unit)? = null

    /**
     * Loading starts as soon as the view model exists, before the screen collects state.
     */
    init {
        loadAlarms()
    }

    fun onEvent(event: AlarmContract.AlarmEvent) {
        when (event) {
            is AlarmContract.AlarmEvent.GoToProductDetail -> viewModelScope.launch {
                _effect.send(AlarmContract.AlarmEffect.NavigateToProductDetail(event.productId))
            }
            is AlarmContract.AlarmEvent.DeleteAlarm -> deleteAlarm(event.alarmId)
            // Falls back to the load when no failed request is kept. The stored request and the
            // error are cleared before it runs, so its own failure can set them again. For
            // example, a failed delete of "a7" is kept as a call to deleteAlarm("a7"), which Retry
            // then runs again.
            AlarmContract.AlarmEvent.Retry -> {
                val request = failed ?: ::loadAlarms
                failed = null
                _state.update { it.copy(error = null) }
                request()
            }
        }
    }

    private fun loadAlarms() {
        // The spinner flag is set before launching, so the screen shows loading at once.
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = safeApiCall {
                baseRepository.apiResponse { service.getAlarmList(type.key) }.flowOn(Dispatchers.IO)
            }
            // A transport failure leaves response null. A body with success false also fails the
            // check below, so both cases go to the error branch.
            val response = (result as? ResResult.Success)?.result
            if (response?.success == true) {
                // Builds a fresh state, so isLoading and error return to their defaults, false and
                // null, along with the new list.
                _state.update { AlarmContract.AlarmState(alarmUIData = response.list.map(::toUIData)) }
            } else {
                failed = ::loadAlarms
                _state.update {
                    it.copy(isLoading = false, error = errorText(result, response?.message.getApiMessage()))
                }
            }
        }
    }

    private fun deleteAlarm(alarmId: String) {
        _state.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val result = safeApiCall {
                baseRepository.apiResponse { service.deleteAlarm(type.key, alarmId) }.flowOn(Dispatchers.IO)
            }
            val response = (result as? ResResult.Success)?.result
            if (response?.success == true) {
                // Only the deleted id leaves the shown list, with no reload. A list that was never
                // loaded stays null.
                _state.update { state ->
                    state.copy(isLoading = false, alarmUIData = state.alarmUIData?.filter { it.alarmId != alarmId })
                }
                response.message.getApiMessage().takeIf { it.isNotEmpty() }?.let {
                    _effect.send(AlarmContract.AlarmEffect.ShowMessage(it))
                }
            } else {
                // The lambda captures alarmId, so Retry deletes the same alarm again.
                failed = { deleteAlarm(alarmId) }
                _state.update {
                    it.copy(isLoading = false, error = errorText(result, response?.message.getApiMessage()))
                }
            }
        }
    }

    /**
     * Takes the backend's message first, then the error's message, then "error". For example, an
     * empty message with an Error carrying "timeout" gives "timeout".
     */
    private fun errorText(result: ResResult<*>, message: String): String =
        message.ifEmpty { (result as? ResResult.Error)?.message ?: "" }.ifEmpty { "error" }

    /**
     * Null fields become empty texts. The asked-for price is filled only on the price list.
     */
    private fun toUIData(alarm: GetAlarmListResponse.Alarm) = AlarmUIData(
        alarmId = alarm.alarmId ?: "",
        productId = alarm.productId ?: "",
        productTitle = alarm.productTitle ?: "",
        imageUrl = alarm.image ?: "",
        recordDateText = alarm.recordDate ?: "",
        currentPriceText = price(alarm.currentPrice, alarm.currency),
        alarmPriceText = if (type == AlarmType.PRICE) price(alarm.alarmPrice, alarm.currency) else ""
    )

    /**
     * Formats in Turkish style, with "." grouping and "," decimals. For example, if virguleChar is
     * "2", 1234.5 in "TL" becomes "1.234,50 TL". A null value gives an empty text even when a
     * currency is set.
     */
    private fun price(value: Double?, currency: String?): String =
        if (value == null) "" else String.format(
            Locale("tr", "TR"), "%,." + CustomerValues.virguleChar + "f", value
        ) + " " + (currency ?: "")
}
