/*
 * One row of the home screen layout as the backend sends it: its type, title, column count, image
 * ratio, header switch and options (banners, products, links or stories). Tabbed rows also carry
 * tab titles and one option list per tab. The companion turns products and recommendation entries
 * into options and list products.
 */
package com.velvania.shopper.model

import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import com.velvania.model.StoryItem
import com.velvania.model.data.Data

data class IndexItem(
    var type: String? = null,
    var name: String? = null,
    var name2: String? = null,
    var title: String? = null,
    var column: Int? = null,
    var ratio: Double = 1.0,
    @get:JvmName("getIsHeaderVisible")
    var is_header_visible: Boolean? = null,
    var options: List<OptionsBean>? = null,
    var selectionTitleList: List<SelectionTitleModel>? = null,
    var productList: List<List<OptionsBean>>? = null
) {
    fun is_header_visible(): Boolean? = is_header_visible

    /**
     * One entry of a row: a banner, link, story or product, told apart by type. Product entries
     * carry the list price fields; catalog entries nest their own options in catalog_options, and
     * stories their items in story_items.
     */
    data class OptionsBean(
        var type: String? = null,
        var title: String? = null,
        var url: String? = null,
        var id: String = "",
        var type_id: String? = null,
        var variant_id: String? = null,
        var name: String? = null,
        var image: String? = null,
        var brand: String? = null,
        var price_sell: Double = 0.0,
        var price_not_discounted: Double? = null,
        var discount_percent: Int? = null,
        var vat: Int = 0,
        var display_vat: String? = null,
        var currency: String? = null,
        var target_currency: String? = null,
        var is_display_product: String? = null,
        var in_stock: Boolean = false,
        @get:JvmName("getIsActive")
        var is_active: String? = null,
        var deal: Int = 0,
        var deal_end_date: String? = null,
        var numeric1: Double? = null,
        var instanceIdForSegmentify: String? = null,
        var catalog_options: ArrayList<OptionsBean> = ArrayList(),
        var story_items: ArrayList<StoryItem> = ArrayList()
    ) {
        fun is_active(): String? = is_active
    }

    /** One tab title of a tabbed row; isViewed is false for a tab without products. */
    data class SelectionTitleModel(
        var name: String? = null,
        var isSelected: Boolean = false,
        var isViewed: Boolean = false
    )

    companion object {
        /** A list product as a "product" option, for rows built from product lists. */
        fun toIndexItemBean(product: ProductItem): OptionsBean {
            return OptionsBean(
                type = "product",
                id = product.id,
                type_id = product.id,
                variant_id = product.variant_id,
                name = product.title,
                image = product.image?.small.orEmpty(),
                url = product.url,
                brand = product.brand,
                price_sell = product.price_sell,
                price_not_discounted = product.price_not_discounted,
                discount_percent = product.discount_percent,
                vat = product.vat,
                display_vat = product.display_vat,
                currency = product.currency,
                target_currency = product.target_currency,
                is_display_product = product.is_display_product,
                in_stock = product.in_stock,
                deal = product.deal,
                deal_end_date = product.deal_end_date,
                instanceIdForSegmentify = product.instanceIdForSegmentify
            )
        }

        /** A recommended product as a "product" option; recommendations are in stock. */
        fun toIndexItemBeanInsiderWidget(data: Data): OptionsBean {
            return OptionsBean(
                type = "product",
                id = data.item_id.orEmpty(),
                type_id = data.item_id,
                name = data.name,
                image = data.image_url.orEmpty(),
                url = data.url,
                price_sell = data.price ?: 0.0,
                price_not_discounted = data.original_price,
                discount_percent = data.discount?.toInt(),
                currency = data.currency,
                target_currency = data.currency,
                in_stock = true
            )
        }

        /**
         * A recommended product as a list product. The discount counts as active when the
         * recommendation reports one above zero.
         */
        fun toInsiderWidget(data: Data): ProductItem {
            return ProductItem().also { product ->
                product.id = data.item_id.orEmpty()
                product.title = data.name.orEmpty()
                product.image = ProductImageItem(small = data.image_url, medium = data.image_url)
                product.url = data.url
                product.price_sell = data.price ?: 0.0
                product.price_buy = data.price ?: 0.0
                product.price_not_discounted = data.original_price ?: 0.0
                product.discount_percent = data.discount?.toInt() ?: 0
                product.is_discount_active = if ((data.discount ?: 0.0) > 0.0) "1" else "0"
                product.currency = data.currency
                data.currency?.let { product.target_currency = it }
                product.in_stock = true
            }
        }
    }
}
