/*
 * The product list's grid of search-service results (used where the search service hands back its
 * own product list): one card a product, with its name; the card (product_waw_labs_card_view) is
 * what the list's item click reports.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.model.response.SearchWordResponseItem
import com.velvania.shopper.R

class ProductGalleryWawLabsAdapter(items: ArrayList<SearchWordResponseItem.SearchProductModel>) :
    BaseQuickAdapter<SearchWordResponseItem.SearchProductModel, BaseViewHolder>(R.layout.item_product_gallery_waw_labs, items) {

    override fun convert(helper: BaseViewHolder?, item: SearchWordResponseItem.SearchProductModel?) {
        helper ?: return
        helper.getView<TextView>(R.id.title).text = item?.name ?: ""
    }
}
