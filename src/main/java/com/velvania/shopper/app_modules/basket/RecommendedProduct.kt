/*
 * A product of the basket's recommendation rows: its general (product) id, its package id among
 * the product's packages and its images, the first of which the row shows. FavoriteState is what a
 * row's favourite button asks for.
 */
package com.velvania.shopper.app_modules.basket

data class RecommendedProduct(
    val generalID: Int,
    val packID: Int,
    val title: String = "",
    val images: List<String> = emptyList()
) {
    fun getImage(): String = images.firstOrNull().orEmpty()
}

enum class FavoriteState {
    ADD_FAVORITE,
    REMOVE_FAVORITE
}
