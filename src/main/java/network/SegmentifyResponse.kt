/*
 * The JSON reply of the Segmentify events endpoint as Gson reads it: a status, the visitor
 * context the events were filed under, and per event the list of actions the service asks for,
 * such as recommendProducts blocks carrying the products of one or more widgets.
 */
package network

import com.google.gson.annotations.SerializedName

/**
 * responses holds one inner list per event sent, in request order. Any key missing from the JSON
 * stays null.
 */
data class SegmentifyResponse(
    @SerializedName("statusCode")
    val statusCode: String,
    @SerializedName("errorString")
    val errorString: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("responses")
    val responses: List<List<SegmentifyRecommendation>>?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("device")
    val device: String?,
    @SerializedName("testMode")
    val testMode: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("lang")
    val language: String?
)

/**
 * One action for an event; type "recommendProducts" carries widget products in params.
 */
data class SegmentifyRecommendation(
    @SerializedName("type")
    val type: String?,
    @SerializedName("params")
    val params: SegmentifyRecommendationParams?
)

/**
 * recommendedProducts maps each widget key to its products.
 */
data class SegmentifyRecommendationParams(
    @SerializedName("instanceId")
    val instanceId: String?,
    @SerializedName("notificationTitle")
    val notificationTitle: String?,
    @SerializedName("recommendedProducts")
    val recommendedProducts: Map<String, List<SegmentifyProduct>>?
)
