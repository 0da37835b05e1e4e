/*
 * Banners of a "vertical" showcase row, laid out by the row's grid: each option's image at the
 * cell size the row computed from its ratio and column count. A tap hands the banner's link
 * (type, id and url) to typeArrParser, which opens what it points at.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.TypeItem
import com.velvania.shopper.databinding.ItemShowcaseSingleBannerBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.loadUrl

class ShowcaseVerticalBannerAdapter(
    private val list: ArrayList<IndexItem.OptionsBean>,
    private val widthHeight: IntArray,
    private val typeArrParser: (products: List<TypeItem>?, type: String, input: String) -> Unit
) : RecyclerView.Adapter<ShowcaseVerticalBannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(val binding: ItemShowcaseSingleBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BannerViewHolder(ItemShowcaseSingleBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val option = list[position]
        holder.binding.root.layoutParams = RecyclerView.LayoutParams(widthHeight[0], widthHeight[1])
        holder.binding.bannerImage.loadUrl(option.image.orEmpty())
        holder.binding.root.setOnClickListener { option.openLink(typeArrParser) }
    }
}

/** Hands an option's link to the showcase's link callback: its own type and id, and its url. */
internal fun IndexItem.OptionsBean.openLink(typeArrParser: (List<TypeItem>?, String, String) -> Unit) =
    typeArrParser(listOf(TypeItem(type, type_id)), type.orEmpty(), url.orEmpty())
