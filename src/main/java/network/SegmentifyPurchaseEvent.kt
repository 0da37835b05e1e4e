/*
 * Holds the JSON body of a checkout event with step purchase: the order number, its total and its
 * lines, written by Gson under the annotated keys.
 */
package network

import com.google.gson.annotations.SerializedName

/**
 * The total is sent as text under totalPrice and the order lines under productList, the same keys
 * the view-basket event uses.
 */
data class SegmentifyPurchaseEvent(
    @SerializedName("name")
    val name: String = "CHECKOUT",
    @SerializedName("userId")
    val userId: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("device")
    val device: String = "ANDROID",
    @SerializedName("step")
    val step: String = "purchase",
    @SerializedName("totalPrice")
    val totalPrice: String,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("productList")
    val productList: List<SegmentifyPurchaseProduct>,
    @SerializedName("testMode")
    val testMode: String = "false",
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("lang")
    val lang: String?
)
