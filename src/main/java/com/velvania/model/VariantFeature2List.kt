/*
 * Holds one product variant entry as read from JSON, with each property bound to its snake_case
 * key by Gson's SerializedName and the whole object made Java-serializable.
 */
package com.velvania.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a key missing from the JSON stays null.
 * Equality, hashCode and copy cover all nineteen fields. Java serialization of an instance with a
 * non-null image also needs ProductImageItem to be Serializable.
 */
data class VariantFeature2List(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("list_number")
    var listNumber: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("type_id")
    var typeId: String? = null,
    @SerializedName("type_color_code")
    var typeColorCode: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("ws_code")
    var wsCode: String? = null,
    @SerializedName("price")
    var price: Double? = null,
    @SerializedName("stock")
    var stock: String? = null,
    @SerializedName("barcode")
    var barcode: String? = null,
    @SerializedName("image")
    var image: ProductImageItem? = null,
    @SerializedName("money_order_percent")
    var moneyOrderPercent: Int? = null,
    @SerializedName("vat")
    var vat: Int? = null,
    @SerializedName("price_not_discounted")
    var priceNotDiscounted: Double? = null,
    @SerializedName("discount_percent")
    var discountPercent: Int? = null,
    @SerializedName("parent_price")
    var parentPrice: Double? = null,
    @SerializedName("parent_price_active")
    var parentPriceActive: Boolean? = null,
    @SerializedName("additional_info")
    var additionalInfo: String? = null,
    @SerializedName("price_with_vat")
    var priceWithVat: Double? = null
) : Serializable
