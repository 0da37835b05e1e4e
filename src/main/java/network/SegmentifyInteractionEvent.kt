package network

import com.google.gson.annotations.SerializedName

/**
 * Interaction event for Segmentify API.
 */
data class SegmentifyInteractionEvent(
    @SerializedName("name")
    val name: String = "INTERACTION",

    @SerializedName("userId")
    val userId: String?,

    @SerializedName("sessionId")
    val sessionId: String,

    @SerializedName("device")
    val device: String = "ANDROID",

    @SerializedName("type")
    val type: String,

    @SerializedName("instanceId")
    val instanceId: String,

    @SerializedName("interactionId")
    val interactionId: String?,

    @SerializedName("testMode")
    val testMode: String = "false",

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("lang")
    val language: String?,

    @SerializedName("deviceToken")
    val deviceToken: String?
)
