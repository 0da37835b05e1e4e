/*
 * Holds one basket or order line as the checkout events send it, every value as text, written by
 * Gson under the annotated keys.
 */
package network

import com.google.gson.annotations.SerializedName

data class SegmentifyPurchaseProduct(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("title")
    val productTitle: String?,
    @SerializedName("price")
    val productPrice: String?,
    @SerializedName("quantity")
    val productCount: String,
    @SerializedName("category")
    val productCategory: String?,
    @SerializedName("brand")
    val productBrand: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("lang")
    val lang: String?
)
