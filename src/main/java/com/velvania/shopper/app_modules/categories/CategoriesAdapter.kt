/*
 * Binds each CategoryModel row in one of two modes chosen by the global categoryBanner flag: a
 * full-width banner image, or a text row with an optional icon, child count, arrow and separator.
 * Colors come from ColorsAndBackgrounds. Rows are recycled, so each branch sets the visibility of
 * the views it uses instead of relying on defaults.
 */
package com.velvania.shopper.app_modules.categories

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.model.data.CategoryModel
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.loadUrl

class CategoriesAdapter(val items: ArrayList<CategoryModel>?) : BaseQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.item_categories, items) {

    override fun convert(helper: BaseViewHolder?, item: CategoryModel?) {
        val icon = helper?.getView<ImageView>(R.id.category_icon)
        val banner = helper?.getView<ImageView>(R.id.iv_category_banner)
        val itemLayout = helper?.getView<LinearLayout>(R.id.rl_item_categories)
        // A null helper throws here, which is why later lines use helper without a null check.
        val nameText = helper?.getView<TextView>(R.id.name_number)!!
        val arrow = helper.getView<ImageView>(R.id.arrow)
        val line = helper.getView<View>(R.id.line)
        // The cast assumes the name view's parent is a LinearLayout; margin changes below are
        // written back through these params.
        val nameViewParams = nameText.layoutParams as LinearLayout.LayoutParams
        if (InitConstants.categoryBanner == "1"){
            // Banner height follows a 1080:467 ratio of the screen width
            val height = (mContext.resources.displayMetrics.widthPixels / (1080f / 467)).toInt()
            // Banner mode falls back to a plain text row when the icon URL is null or empty.
            if (item != null && !item.iconUrl.isNullOrEmpty()) {
                itemLayout?.visibility = View.GONE
                banner?.visibility = View.VISIBLE
                banner?.layoutParams?.height = height
                banner?.loadUrl(item.iconUrl.toString())
            }else{
                itemLayout?.visibility = View.VISIBLE
                banner?.visibility = View.GONE
                arrow?.gone()
                // The fallback row shows no arrow and lets the name wrap to its content.
                nameText.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                nameText.text = item?.name?:""
            }
        }else {
            itemLayout?.visibility = View.VISIBLE
            banner?.visibility = View.GONE
            nameText.setTextColor(ColorsAndBackgrounds.categoryScreenTextColor)
            // Only non-leaf categories get an arrow, tinted with the text color.
            if (item!=null && !item.isLeaf){
                arrow?.setColorFilter(ColorsAndBackgrounds.categoryScreenTextColor)
                arrow?.show()
            }else{
                arrow?.gone()
            }
            // Matching is by id, so any row that shares the last item's id also loses its
            // separator.
            if(item?.id == items?.last()?.id){
                line?.gone()
            }else{
                line?.setBackgroundColor(ColorsAndBackgrounds.categoryScreenSeparatorColor)
                line?.show()
            }
            var name = item?.name ?: ""
            // Null children count as 1, so the suffix never appears; with 3 children and the flag
            // on, "Shoes" becomes "Shoes (3)".
            val childCount = item?.children?.size?:1
            if(InitConstants.showCategoryChildCount == true && childCount > 1){
                name += " ($childCount)"
            }
            nameText.text = name
            if (item?.iconUrl.isNullOrBlank()) {
                icon?.visibility = View.GONE
                // Without an icon, an 8dp start margin keeps the name away from the row edge; with
                // an icon the margin is 0.
                nameViewParams.marginStart = Tool.dp2px(Resources.getSystem(), 8)
                nameText.layoutParams = nameViewParams
            } else {
                icon?.visibility = View.VISIBLE
                nameViewParams.marginStart = Tool.dp2px(Resources.getSystem(), 0)
                nameText.layoutParams = nameViewParams
                icon?.let {
                    Glide.with(icon).load(item?.iconUrl ?: "").into(icon)
                }
                // The icon is enlarged to 56dp only when the configured app name equals this
                // value.
                if (ApplicationsManager.appConfig().appName == "ModaSelvim"){
                    val iconParams = icon?.layoutParams
                    iconParams?.width = Tool.dp2px(Resources.getSystem(),56)
                    iconParams?.height = Tool.dp2px(Resources.getSystem(),56)
                    icon?.layoutParams = iconParams
                }
            }
        }
    }

}
