/*
 * One product as the shop's backend sends it in lists, details, favorites and the cart, plus a few
 * client-side values: the quantity picked in a list, the favorite flag and the detail screen's
 * section switches. It is observable, so the detail screen's binding redraws when one of the
 * bindable switches changes.
 */
package com.velvania.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvania.shopper.BR

class ProductItem : BaseObservable() {
    var id: String = ""
    var variant_id: String? = null
    var title: String = ""
    var brand: String? = null
    var category_id: String? = null
    var category_name: String? = null
    var url: String? = null
    var image: ProductImageItem? = null
    var image_list: List<ProductImageItem>? = null
    var image_ratio: Float? = null

    var price: Double = 0.0
    var price_sell: Double = 0.0
    var price_buy: Double = 0.0
    var price_not_discounted: Double = 0.0
    var vat: Int = 0
    var display_vat: String? = null
    var currency: String? = null
    var target_currency: String = ""
    var discount_percent: Int = 0
    var discount_percent_raw: String? = null
    var is_discount_active: String? = null
    var is_display_discounted_active: String? = null
    var is_display_product: String? = null
    var numeric1: String? = null
    var deal: Int = 0
    var deal_end_date: String? = null

    var in_stock: Boolean = false
    var stock: Double = 0.0
    var stock_unit: String? = null
    var stock_unit_id: String? = null
    var stock_increment: Double = 1.0
    var min_order_count: Double = 0.0
    var max_order_count: Double = 0.0

    var has_variant: String? = null
    var is_new_product: String? = null
    var show_vendor: String? = null
    var is_personalization_active: Boolean = false
    var can_add_cart_in_list: Boolean = false
    var comment_rank: String = "0"
    var comment_count: String? = null
    var related_products_ids1: String = ""
    var related_products_ids1_count: String = "0"
    var additional_field_2: String? = null
    // The product's 3D model (a GLB address) for the 3D/AR viewer, when it has one.
    var glb: String? = null

    // Relation tags s1 to s10; a tag applies to the product when its value is "1".
    var s1: String? = null
    var s2: String? = null
    var s3: String? = null
    var s4: String? = null
    var s5: String? = null
    var s6: String? = null
    var s7: String? = null
    var s8: String? = null
    var s9: String? = null
    var s10: String? = null

    // Client-side values.
    var favorite_time: String? = null
    var productCount: Double? = null
    var instanceIdForSegmentify: String? = null
    var favoriteExtraAreaShow: Boolean = false

    @get:Bindable
    var favoriteActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.favoriteActive)
        }

    @get:Bindable
    var featuresContainerActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.featuresContainerActive)
        }

    @get:Bindable
    var openCommentsButtonActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.openCommentsButtonActive)
        }

    @get:Bindable
    var openPaymentMethodsButtonActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.openPaymentMethodsButtonActive)
        }

    @get:Bindable
    var openProductDescriptionButtonActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.openProductDescriptionButtonActive)
        }

    @get:Bindable
    var openProductDocumentButtonActive: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.openProductDocumentButtonActive)
        }
}

/**
 * Whether the product can really be sold now. in_stock alone is enough when the shop sells below
 * zero stock (stockBelowZero true); otherwise the stock must also be above zero.
 */
fun isReallyInStock(product: ProductItem, stockBelowZero: Boolean?): Boolean {
    return product.in_stock && (stockBelowZero == true || product.stock > 0)
}
