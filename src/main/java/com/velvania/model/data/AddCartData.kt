/*
 * One add-to-cart request: the product and variant, the quantity, the cart line it replaces
 * (-1 for a new line), a note, the product itself for analytics, where it was added from, and the
 * personalization form (form_id and data) when the product is personalized.
 */
package com.velvania.model.data

import com.velvania.model.ProductItem
import org.json.JSONObject

data class AddCartData(
    val productId: String,
    val variantId: String,
    val count: Double,
    val cartIndex: Int,
    val note: String,
    val productItem: ProductItem?,
    val source: String,
    val specifications: JSONObject?
)
