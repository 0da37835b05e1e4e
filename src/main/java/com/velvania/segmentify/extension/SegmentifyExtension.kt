/*
 * Conversions between the app and Segmentify: the app's "TL" currency code becomes the ISO code
 * "TRY" that Segmentify expects, and a recommended product becomes a list product the app's
 * widgets can show, its web link turned into the shop-relative path the app's products carry.
 */
package com.velvania.segmentify.extension

import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import network.SegmentifyProduct

/**
 * "TL" in any case becomes "TRY"; every other code is returned unchanged.
 */
fun String.currencyTLtoTRY(): String = if (equals("TL", ignoreCase = true)) "TRY" else this

/**
 * Throws when the product has no productId, since the app cannot open a product without one.
 * Segmentify knows products by their full web link, so the shop's host is cut from its front:
 * with host "https://shop.test/", "https://shop.test/urun/a" becomes "/urun/a"; a link on another
 * host stays whole. The discount counts as active when the old price is above the price.
 */
fun SegmentifyProduct.toProductItem(host: String): ProductItem {
    val id = requireNotNull(productId) { "Segmentify product without productId" }
    val priceSell = price ?: 0.0
    val priceOld = oldPrice ?: 0.0
    return ProductItem().also { product ->
        product.id = id
        product.title = name.orEmpty()
        product.brand = brand
        product.category_name = mainCategory
        product.url = url?.removePrefix(host.trimEnd('/'))
        product.image = image?.let { ProductImageItem(small = it, medium = it) }
        product.image_list = additionalImages?.map { ProductImageItem(small = it, medium = it) }
        product.price_sell = priceSell
        product.price_buy = priceSell
        product.price_not_discounted = priceOld
        product.is_discount_active = if (priceOld > priceSell) "1" else "0"
        product.discount_percent =
            if (priceOld > priceSell) ((priceOld - priceSell) * 100 / priceOld).toInt() else 0
        product.currency = currency
        currency?.let { product.target_currency = it }
        product.in_stock = inStock ?: false
    }
}
