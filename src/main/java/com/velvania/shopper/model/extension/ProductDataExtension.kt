/*
 * Maps between product-related models: a product into a favorite-table row, an index option into a
 * list product, and a cart line into a product for display. Each mapping builds a fresh object and
 * copies fields, filling defaults where the source may be null.
 */
package com.velvania.shopper.model.extension

import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.TimestampConverter

fun ProductItem.toFavoriteModel(): FavoriteModel {
    return FavoriteModel().also { model ->
        model.productId = this.id
        model.variant_id = this.variant_id
        // The product's favorite time is converted through TimestampConverter into the form that
        // FavoriteModel stores.
        model.favorite_time = TimestampConverter().fromTimestamp(this.favorite_time)
    }
}
fun IndexItem.OptionsBean.toProductItem(): ProductItem {
    return ProductItem().also { productItem ->
        productItem.id = this.id
        productItem.variant_id = this.variant_id
        productItem.is_display_product = this.is_display_product
        productItem.in_stock = this.in_stock
        productItem.deal = this.deal
        productItem.deal_end_date = this.deal_end_date
        productItem.numeric1 = this.numeric1.toString()
        productItem.price_sell = this.price_sell
        productItem.vat = this.vat
        productItem.display_vat = this.display_vat
        // target_currency is copied only when it is non-null; otherwise ProductItem keeps its own
        // default.
        target_currency?.let { productItem.target_currency = it  }
        productItem.instanceIdForSegmentify = this.instanceIdForSegmentify

    }
}
fun GetCartResponseItem.DataBean.ProductsBean.toProductItemData(): ProductItem {
    return ProductItem().also { productData ->
        productData.id = this.id?: ""
        productData.title = this.title?: ""
        productData.currency = this.target_currency?: ""
        productData.target_currency = this.target_currency?: ""
        productData.image = ProductImageItem()
        productData.image?.let {
            it.small = image?.small
        }
        productData.discount_percent = this.discount_percent ?: 0
        // Discount is flagged active only when the percent is above 1. A null percent becomes 0
        // and gives "0", while 15 gives "1".
        productData.is_discount_active = if((this.discount_percent?:0) > 1 ) "1" else "0"
        productData.is_display_discounted_active = this.is_display_discounted_active
        productData.price_not_discounted = this.price_not_discounted?:0.0
        productData.price_sell = this.price_sell?:0.0
        productData.display_vat = this.display_vat
        productData.favoriteExtraAreaShow = false
        // price_buy takes the selling price, so both price fields hold the same value, which
        // defaults to 0.0.
        productData.price_buy = this.price_sell?:0.0
        productData.vat = this.vat?:0
        // Cart lines get fixed list values: in stock, favorite active, no variants, no add-to-cart
        // button in lists, and blank category and brand.
        productData.in_stock = true
        productData.is_display_product = "0"
        productData.can_add_cart_in_list = false
        productData.variant_id = this.variant_id.toString()
        productData.min_order_count = this.min_order_count ?: 0.0
        productData.category_name = ""
        productData.brand = ""
        productData.favoriteActive = true
        productData.has_variant = "0"
        productData.stock = this.stock
        productData.stock_unit_id = stock_unit_id
        // A missing stock increment defaults to 1.0.
        productData.stock_increment = this.stock_increment ?: 1.0
    }
}
