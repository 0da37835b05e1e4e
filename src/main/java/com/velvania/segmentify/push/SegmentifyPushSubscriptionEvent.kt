/*
 * Holds the JSON body that subscribes a device token to push messages, written by Gson under the
 * annotated keys. appId names the app the token was issued for.
 */
package com.velvania.segmentify.push

import com.google.gson.annotations.SerializedName

data class SegmentifyPushSubscriptionEvent(
    @SerializedName("name")
    val name: String = "PUSH_SUBSCRIPTION",
    @SerializedName("userId")
    val userId: String,
    @SerializedName("device")
    val device: String = "ANDROID",
    @SerializedName("deviceToken")
    val deviceToken: String,
    @SerializedName("appId")
    val appId: String
)
