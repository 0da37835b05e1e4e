/*
 * The backend's place lists for picking a delivery area (cities of a country, towns of a city,
 * districts of a town), each place with its code and name, and the answer to choosing an area or
 * asking for delivery times: the slots (id, date, time) the area can be delivered in.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class LocationItem(
    val code: String? = null,
    val name: String? = null
)

data class GetCitiesResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val list: List<LocationItem>? = null
)

data class GetTownsResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val list: List<LocationItem>? = null
)

data class GetDistrictsResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val list: List<LocationItem>? = null
)

data class SetLocationResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val deliveryTimes: List<DeliveryTime>? = null
) {
    data class DeliveryTime(
        val id: Int = 0,
        val date: String? = null,
        val time: String? = null
    )
}
