/*
 * A return request as the return screen sends it: the order, the customer's general note, an
 * optional IBAN for the refund and one line per ticked product (its order line id, how many, the
 * chosen reason and the note).
 */
package com.velvania.model.data

data class OrderReturnModel(
    val orderId: String,
    val generalNote: String,
    val iban: String,
    val products: List<OrderReturnProductModel>
) {
    data class OrderReturnProductModel(
        val productId: String?,
        val returnOrderCount: Int,
        val returnOrderNote: String?,
        val reasonId: String
    )
}
