/*
 * Describes a product view event that Gson turns into JSON, writing each property under the key in
 * its SerializedName annotation.
 */
package network

import com.google.gson.annotations.SerializedName

/**
 * Defaults fill name, device, inStock and testMode, so callers pass only the rest; price and
 * inStock are strings, and language is written under the key lang.
 */
data class SegmentifyProductViewEvent(
    @SerializedName("name") val name: String = "PRODUCT_VIEW",
    @SerializedName("userId") val userId: String?,
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("device") val device: String = "ANDROID",
    @SerializedName("productId") val productId: String,
    @SerializedName("title") val title: String,
    @SerializedName("price") val price: String,
    @SerializedName("category") val category: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("inStock") val inStock: String = "true",
    @SerializedName("testMode") val testMode: Boolean = false,
    @SerializedName("currency") val currency: String?,
    @SerializedName("lang") val language: String?
)
