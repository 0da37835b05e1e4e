/*
 * The title strip of a tabbed recommendation row: one title per widget, the selected one
 * highlighted. A tap reports the title's index to the listener set with setOnClickListener, which
 * marks it selected and shows its products.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductTitleBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.ColorsAndBackgrounds

class ShowCaseTabbedTitleAdapter(
    private val list: List<IndexItem.SelectionTitleModel>
) : RecyclerView.Adapter<ShowCaseTabbedTitleAdapter.TitleViewHolder>() {

    private var onClick: (Int) -> Unit = {}

    class TitleViewHolder(val binding: ItemShowcaseCatalogProductTitleBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnClickListener(listener: (Int) -> Unit) {
        onClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TitleViewHolder(ItemShowcaseCatalogProductTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val title = list[position]
        holder.binding.titleText.text = title.name
        holder.binding.titleText.setTabSelected(title.isSelected)
        holder.binding.root.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}

/** A tab title drawn selected (main colour behind white text) or not (main colour text). */
internal fun android.widget.TextView.setTabSelected(selected: Boolean) {
    setBackgroundColor(if (selected) ColorsAndBackgrounds.appMainColor else 0)
    setTextColor(if (selected) 0xFFFFFFFF.toInt() else ColorsAndBackgrounds.appMainColor)
}
