package network

import com.google.gson.annotations.SerializedName

/**
 * Basket operations event for Segmentify API.
 */
data class SegmentifyBasketEvent(
    @SerializedName("name")
    val name: String = "BASKET_OPERATIONS",

    @SerializedName("userId")
    val userId: String?,

    @SerializedName("basketId")
    val basketId: String?,

    @SerializedName("sessionId")
    val sessionId: String,

    @SerializedName("device")
    val device: String = "ANDROID",

    @SerializedName("step")
    val step: String,

    @SerializedName("productId")
    val productId: String,

    @SerializedName("price")
    val price: String?,

    @SerializedName("quantity")
    val quantity: String?,

    @SerializedName("testMode")
    val testMode: String = "false",

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("lang")
    val language: String?
)
