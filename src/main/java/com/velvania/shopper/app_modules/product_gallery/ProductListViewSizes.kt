/*
 * The sizes a product list card is drawn with: its column count, image ratio and the text sizes
 * (in sp) of its tag, price, old price, add-to-cart button and title, which follow the column count.
 */
package com.velvania.shopper.app_modules.product_gallery

data class ProductListViewSizes(
    var column: Int = 2,
    var ratio: Float = 1f,
    var tag_text_size: Float = 12f,
    var price_text_size: Float = 13f,
    var price_not_discounted_text_size: Float = 10f,
    var add_cart_text_size: Float = 12f,
    var title_text_size: Float = 13f,
)
