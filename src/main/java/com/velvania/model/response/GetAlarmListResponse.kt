/*
 * The customer's price or stock alarms as the backend lists them: per alarm its id, the product,
 * its current price, the price asked for (price alarms), the currency and when it was set.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class GetAlarmListResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val list: List<Alarm> = emptyList()
) {
    data class Alarm(
        val alarmId: String? = null,
        val productId: String? = null,
        val productTitle: String? = null,
        val image: String? = null,
        val currentPrice: Double? = null,
        val alarmPrice: Double? = null,
        val currency: String? = null,
        val recordDate: String? = null
    )
}
