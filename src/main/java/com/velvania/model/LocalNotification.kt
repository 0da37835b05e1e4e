/*
 * Holds one local notification's settings for Gson parsing, where perOfDay, hourOfDay and maxKm
 * come from snake_case JSON keys.
 */
package com.velvania.model

import com.google.gson.annotations.SerializedName

data class LocalNotification(
    val type: String,
    val enabled: Boolean,
    val title: String,
    val body: String,
    @SerializedName("per_of_day")
    val perOfDay: Int,
    @SerializedName("hour_of_day")
    val hourOfDay: String,
    @SerializedName("max_km")
    val maxKm: Int
)
