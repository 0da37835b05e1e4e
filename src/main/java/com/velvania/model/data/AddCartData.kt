/*
 * One add-to-cart request: the product and variant, the count, the cart line it changes (-1 for a
 * new line), a note, the product shown in the result message, where the request comes from and the
 * personalization form values (form_id and data) when the product is personalized.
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
    val product: ProductItem?,
    val from: String,
    val personalization: JSONObject? = null
)
