/*
 * Pages of a "horizontal" showcase row's banner pager: each page shows `columns` banners side by
 * side (options in order, so page 2 of a two-column row shows options 3 and 4); a last page that
 * is not full shows what is left. A tap hands the banner's link to typeArrParser.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.TypeItem
import com.velvania.shopper.databinding.ItemShowcaseSingleBannerBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.loadUrl

class ShowcaseHorizontalPagerAdapter(
    private val list: List<IndexItem.OptionsBean>,
    private val columns: Int,
    private val ratio: Double,
    private val typeArrParser: (products: List<TypeItem>?, type: String, input: String) -> Unit
) : RecyclerView.Adapter<ShowcaseHorizontalPagerAdapter.PageViewHolder>() {

    class PageViewHolder(val page: LinearLayout) : RecyclerView.ViewHolder(page)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val page = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return PageViewHolder(page)
    }

    override fun getItemCount() = (list.size + columns - 1) / columns

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.page.removeAllViews()
        val size = Tool.getWidthHeightWithColumn(ratio, columns)
        list.drop(position * columns).take(columns).forEach { option ->
            val banner = ItemShowcaseSingleBannerBinding.inflate(
                LayoutInflater.from(holder.page.context), holder.page, false
            )
            banner.root.layoutParams = LinearLayout.LayoutParams(size[0], size[1])
            banner.bannerImage.loadUrl(option.image.orEmpty())
            banner.root.setOnClickListener { option.openLink(typeArrParser) }
            holder.page.addView(banner.root)
        }
    }
}
