/*
 * Links of a "list" showcase row, one text line each (the option's name, else its title); a tap
 * hands the link to typeArrParser.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.TypeItem
import com.velvania.shopper.databinding.ItemShowcaseListBinding
import com.velvania.shopper.model.IndexItem

class ShowcaseListAdapter(
    private val list: ArrayList<IndexItem.OptionsBean>,
    private val typeArrParser: (products: List<TypeItem>?, type: String, input: String) -> Unit
) : RecyclerView.Adapter<ShowcaseListAdapter.ListViewHolder>() {

    class ListViewHolder(val binding: ItemShowcaseListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ListViewHolder(ItemShowcaseListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val option = list[position]
        // The option's name is shown, or its title when the name is null. If both are null, the
        // line is empty.
        holder.binding.listText.text = option.name ?: option.title
        // The listener is set again on every bind, because holders are recycled across positions.
        // openLink passes the option's type and type_id, with empty strings for a null type or
        // url.
        holder.binding.root.setOnClickListener { option.openLink(typeArrParser) }
    }
}
