/*
 * The values of one variant feature (a colour, a size) as a row of chips. The selected value is
 * drawn in the app's main colour; a value without stock is greyed out and cannot be chosen.
 * Choosing a value selects it and hands it to onSelected.
 */
package com.velvania.shopper.app_modules.product_detail.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.VariantFeature2List
import com.velvania.shopper.R
import com.velvania.shopper.util.ColorsAndBackgrounds

class VariantAdapter(
    val items: List<VariantFeature2List>,
    private val onSelected: (VariantFeature2List) -> Unit
) : RecyclerView.Adapter<VariantAdapter.ViewHolder>() {

    var selectedPosition: Int = -1
        private set

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_text_variant, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val inStock = (item.stock?.toDoubleOrNull() ?: 0.0) > 0
        holder.text.text = item.type.orEmpty()
        holder.text.isEnabled = inStock
        holder.text.setTextColor(
            when {
                position == selectedPosition -> ColorsAndBackgrounds.appMainColor
                inStock -> Color.DKGRAY
                else -> Color.LTGRAY
            }
        )
        holder.text.setOnClickListener {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            onSelected(item)
        }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
