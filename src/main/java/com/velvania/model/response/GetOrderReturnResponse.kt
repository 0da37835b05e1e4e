/*
 * What the backend says about returning one order: under item, the order's products with how
 * many of each may still be returned (and the IBAN given before, if any); under data, the return
 * reasons the shop offers. A reason is offered when isActive is "1".
 */
package com.velvania.model.response

import com.velvania.model.Message

data class GetOrderReturnResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val item: Data? = null,
    val data: ReasonData? = null
) {
    data class Data(
        val products: List<Product?>? = null,
        val iban: String? = null
    )

    data class Product(
        val productId: String? = null,
        val isReturnable: Boolean? = null,
        val returnCount: Int? = null,
        val returnableProductCount: Int? = null,
        val returnStatus: String? = null
    )

    data class ReasonData(val reasonList: List<Reason>? = null)

    data class Reason(
        val id: String? = null,
        val isActive: String? = null,
        val code: String? = null,
        val name: String? = null
    )
}
