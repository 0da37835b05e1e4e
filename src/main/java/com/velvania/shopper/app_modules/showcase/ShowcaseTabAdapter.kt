/*
 * The tab buttons of a "catalog_list" showcase row, one per option (a group of products). The
 * first tab starts selected; a tap selects its tab, and each selection is reported through
 * onTabVisible with the tab's position so the row shows that tab's products.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductTitleBinding
import com.velvania.shopper.model.IndexItem

class ShowcaseTabAdapter(
    private val list: ArrayList<IndexItem.OptionsBean>,
    private val onTabVisible: (visiblePosition: Int) -> Unit
) : RecyclerView.Adapter<ShowcaseTabAdapter.TabViewHolder>() {

    private var selected = -1

    class TabViewHolder(val binding: ItemShowcaseCatalogProductTitleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TabViewHolder(ItemShowcaseCatalogProductTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        // The first bind selects the first tab without refreshing the strip, which is laying out.
        if (selected == -1) {
            selected = 0
            onTabVisible(0)
        }
        holder.binding.titleText.text = list[position].name ?: list[position].title
        holder.binding.titleText.setTabSelected(position == selected)
        holder.binding.root.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    private fun select(position: Int) {
        if (position == selected) return
        selected = position
        onTabVisible(position)
        notifyDataSetChanged()
    }
}
