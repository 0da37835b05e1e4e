/*
 * The brands grid: one card a brand, with its logo and name.
 */
package com.velvania.shopper.app_modules.brands

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.model.data.CategoryModel
import com.velvania.shopper.R
import com.velvania.shopper.util.loadUrl

/**
 * One row per CategoryModel, drawn with item_brand.
 */
class BrandsAdapter(items: ArrayList<CategoryModel>) :
    BaseQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.item_brand, items) {

    override fun convert(helper: BaseViewHolder?, item: CategoryModel?) {
        // A null holder draws nothing.
        helper ?: return
        // img1 wins, then iconUrl, and if both are missing loadUrl gets an empty string.
        helper.getView<ImageView>(R.id.brand_image).loadUrl(item?.img1 ?: item?.iconUrl ?: "")
        helper.getView<TextView>(R.id.brand_name).text = item?.name ?: ""
    }
}
