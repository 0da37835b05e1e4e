/*
 * What passes between the alarm screens and AlarmVM. AlarmState is what the screen draws: the
 * list (null until the first answer), the error of the last failed request (null when there is
 * none) and whether a request is running. AlarmEvent is what the user does: open a product,
 * delete an alarm, try a failed request again. AlarmEffect is what happens once outside the
 * screen: opening the product detail, a short message.
 */
package com.velvania.shopper.app_modules.alarm

object AlarmContract {

    data class AlarmState(
        val alarmUIData: List<AlarmUIData>? = null,
        val error: String? = null,
        val isLoading: Boolean = false
    )

    sealed class AlarmEvent {
        data class GoToProductDetail(val productId: String) : AlarmEvent()
        data class DeleteAlarm(val alarmId: String) : AlarmEvent()
        object Retry : AlarmEvent()
    }

    sealed class AlarmEffect {
        data class NavigateToProductDetail(val productId: String) : AlarmEffect()
        data class ShowMessage(val message: String) : AlarmEffect()
    }
}
