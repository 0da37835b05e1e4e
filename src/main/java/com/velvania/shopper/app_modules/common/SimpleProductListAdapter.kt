/*
 * A plain list of product cards (image, title, price), as the recently viewed and related products
 * show them: a horizontal strip of fixed-width cards, or cards filling a grid's columns. A tap on
 * a card hands its product to onClick.
 */
package com.velvania.shopper.app_modules.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.model.ProductItem
import com.velvania.shopper.R
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getCatalogImageUrl
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText

class SimpleProductListAdapter(
    items: ArrayList<ProductItem>,
    private val onClick: (ProductItem) -> Unit,
    private val isHorizontal: Boolean = true
) : BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_simple_product_list, items) {

    override fun convert(helper: BaseViewHolder?, item: ProductItem?) {
        helper ?: return
        item ?: return
        helper.itemView.layoutParams = helper.itemView.layoutParams.apply {
            width = if (isHorizontal) Tool.dp2px(mContext.resources, 140) else ViewGroup.LayoutParams.MATCH_PARENT
        }
        helper.getView<ImageView>(R.id.photo).loadUrl(item.getCatalogImageUrl() ?: "")
        helper.getView<TextView>(R.id.title).text = item.title
        val price = if (item.display_vat == "1") Tool.addVat(item.price_sell, item.vat) else item.price_sell
        helper.getView<TextView>(R.id.price_sell).apply {
            text = preparePriceText(price, item.target_currency, item.display_vat != "1", mContext)
            setTextColor(ColorsAndBackgrounds.appMainColor)
        }
        helper.itemView.setOnClickListener { onClick(item) }
    }
}
