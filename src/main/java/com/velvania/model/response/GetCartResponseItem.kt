/*
 * The cart as the backend returns it: totals and their parts, coupon and campaign state, the Hopi
 * block and the cart lines. Missing keys stay null.
 */
package com.velvania.model.response

import com.velvania.model.Message
import com.velvania.model.PersonalizationItem
import com.velvania.model.ProductImageItem

data class GetCartResponseItem(
    var item: DataBean? = null,
    var success: Boolean = true,
    var message: List<Message>? = null
) {
    data class DataBean(
        var customer_code: String? = null,
        var target_currency: String? = null,
        var cart_total_count: Double? = null,
        var price_cart: Double? = null,
        var price_general: Double? = null,
        var price_cargo: Double? = null,
        var price_coupon: Double? = null,
        var price_campaign: Double? = null,
        var price_personalization: Double? = null,
        var price_gift_package: Double? = null,
        var display_cargo: Boolean? = null,
        var is_cargo_free: Boolean? = null,
        var is_buy_button_active: Boolean? = null,
        var is_favor_coupon_active: Boolean? = null,
        var is_discount_coupon_active: Boolean? = null,
        var favor_coupon: String? = null,
        var campaign_product_id: Int? = null,
        var campaign_list: List<CampaignListBean>? = null,
        var hopi: HopiBean? = null,
        var products: List<ProductsBean>? = null
    ) {
        /** One cart line; count is the quantity in the cart. */
        data class ProductsBean(
            var id: String? = null,
            var variant_id: Int? = null,
            var variant_name: String? = null,
            var cart_index: Int? = null,
            var title: String? = null,
            var image: ProductImageItem? = null,
            var count: Double = 0.0,
            var price_sell: Double? = null,
            var price_not_discounted: Double? = null,
            var vat: Int? = null,
            var display_vat: String? = null,
            var target_currency: String? = null,
            var discount_percent: Int? = null,
            var is_display_discounted_active: String? = null,
            var stock: Double = 0.0,
            var stock_unit: String? = null,
            var stock_unit_id: String? = null,
            var stock_increment: Double? = null,
            var min_order_count: Double? = null,
            var personalization_id: String? = null,
            var personalization: List<PersonalizationItem>? = null,
            var is_gift: Boolean? = null,
            var gift_message: String? = null,
            var order_note: String? = null
        )

        /** A campaign the cart can take part in; selected tells whether it is chosen. */
        data class CampaignListBean(
            var id: String? = null,
            var group: String? = null,
            var title: String? = null,
            var description: String? = null,
            var selected: Boolean? = null
        )

        /** Hopi loyalty state; status 1 means Hopi is on for this cart. */
        data class HopiBean(
            var status: Int? = null,
            var customer: CustomerBean? = null
        ) {
            /** signedIn 1 means the customer is signed in to Hopi. */
            data class CustomerBean(
                var signedIn: Int? = null,
                var campaignName: String? = null,
                var coinAmount: Double? = null,
                var coinBenefitTotal: Double? = null
            )
        }
    }
}
