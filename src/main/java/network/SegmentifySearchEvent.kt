/*
 * Describes a search event that Gson writes as JSON under the annotated keys.
 */
package network

import com.google.gson.annotations.SerializedName

/**
 * The query is sent as given; lang carries the uppercased language.
 */
data class SegmentifySearchEvent(
    @SerializedName("name")
    val name: String = "SEARCH",
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("device")
    val device: String = "ANDROID",
    @SerializedName("query")
    val query: String,
    @SerializedName("testMode")
    val testMode: String = "false",
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("lang")
    val lang: String?
)
