/*
 * Binds variant thumbnails: each row loads the item's image at a size chosen from
 * InitConstants.imageSizeList. For one specific app it also shows a caption taken from the first
 * '|'-separated part of additional_field_2.
 */
package com.velvania.shopper.app_modules.product_detail

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.model.ProductItem
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.extensions.show

class ProductDetailShowcaseVariantAdapter(val items: MutableList<ProductItem>) :
    BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_product_detail_showcase_variant, items) {

    override fun convert(helper: BaseViewHolder?, item: ProductItem?) {
        val imageView: ImageView? = helper?.getView(R.id.image_view)
        imageView?.loadUrl(item?.image?.getImageBySize(InitConstants.imageSizeList) ?: "")

        val textView:TextView? = helper?.getView(R.id.productDetailShowCaseVariantTV)
        // For every other app this code never changes the caption's visibility, so it keeps the
        // visibility set in the layout.
        if (ApplicationsManager.isCurrentApp("GuvenSanat")) {
            textView?.show()
            // Example: "Red|Large" shows "Red"; a null field leaves the text null.
            textView?.text = item?.additional_field_2?.split("|")?.first()
        }
    }
}
