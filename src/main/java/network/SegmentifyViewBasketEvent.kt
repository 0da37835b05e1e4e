/*
 * Holds the JSON body of a checkout event whose step defaults to view-basket, written by Gson
 * under the annotated keys.
 */
package network

import com.google.gson.annotations.SerializedName

/**
 * totalPrice is sent as text, and unlike the user event, language has no default, so callers must
 * pass it, even as null.
 */
data class SegmentifyViewBasketEvent(
    @SerializedName("name")
    val name: String = "CHECKOUT",
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("device")
    val device: String = "ANDROID",
    @SerializedName("step")
    val step: String = "view-basket",
    @SerializedName("totalPrice")
    val totalPrice: String,
    @SerializedName("productList")
    val productList: List<SegmentifyPurchaseProduct>,
    @SerializedName("testMode")
    val testMode: String = "false",
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("lang")
    val language: String?,
)
