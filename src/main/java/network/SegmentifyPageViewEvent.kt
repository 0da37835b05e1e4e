package network

import com.google.gson.annotations.SerializedName

/**
 * Page view event for Segmentify API.
 */
data class SegmentifyPageViewEvent(
    @SerializedName("name")
    val name: String = "PAGE_VIEW",

    @SerializedName("userId")
    val userId: String?,

    @SerializedName("sessionId")
    val sessionId: String,

    @SerializedName("device")
    val device: String = "ANDROID",

    @SerializedName("category")
    val category: String,

    @SerializedName("testMode")
    val testMode: String = "false",

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("lang")
    val language: String?
)
