/*
 * Lists the options of one filter, such as colors or price ranges, as checkbox rows with a
 * formatted title and an optional color swatch. Selection state comes entirely from each item's
 * selected flag. Clicks on the row or its checkbox only report the adapter position to
 * onSelectionChanged, so the caller must update the data and rebind. Item counts are appended only
 * when CustomerValues.isActiveFilterCount() was true when the adapter was created.
 */
package com.velvania.shopper.app_modules.filter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.FilterItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemFilterDetailBinding
import com.velvania.shopper.util.capitalizeWords
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.mainColor
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.toBooleanVelvaNia
import java.util.Locale

class FilterDetailAdapter(
    private val items: List<FilterItem.FilterChildItem>,
    private val isFilterForPrice: Boolean = false,
    private val targetCurrency: String,
    private val onSelectionChanged: (Int) -> Unit
) : RecyclerView.Adapter<FilterDetailAdapter.FilterDetailViewHolder>() {

    /**
     * Read once at construction, so later changes to that setting do not affect this adapter.
     */
    private val showCount: Boolean = CustomerValues.isActiveFilterCount()

    inner class FilterDetailViewHolder(val binding: ItemFilterDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Tints the swatch with the item's data read as a hex color; null or empty data hides the
        // swatch.
        private fun colorBubble(item: FilterItem.FilterChildItem?) {
            try {
                if (item?.data == "" || item?.data == null) {
                    binding.ivFiltersColor.gone()
                    return
                }

                val backgroundDrawable = binding.ivFiltersColor.background as? GradientDrawable
                // A leading "#" is added when missing, so "ff0000" becomes "#ff0000".
                var colorText = if (item?.data?.contains("#")?: false) item?.data?: "" else "#${item?.data}"
                // Pad short color codes with zeros up to "#RRGGBB"
                if (colorText.length < 7) {
                    // For example "#f0" becomes "#f00000"; codes of seven characters or more skip
                    // this padding and go to Color.parseColor unchanged.
                    while (colorText.length < 7) {
                        colorText += "0"
                    }
                    binding.ivFiltersColor.show()
                    backgroundDrawable?.setColor(Color.parseColor(colorText))
                } else {
                    binding.ivFiltersColor.show()
                    backgroundDrawable?.setColor(Color.parseColor(colorText))
                }
            } catch (e: Exception) {
                binding.ivFiltersColor.gone()
                e.printStackTrace()
            }
        }

        // For price filters, a name like "100-200" with currency "try" becomes "100 TRY - 200
        // TRY". A name without "-" recurses with false, which lowercases it and capitalizes each
        // word. In both cases " (n)" is appended when count is positive and showCount is set,
        // giving for example "Red (5)".
        private fun getTitleByPriceState(isFilterForPrice: Boolean, item: FilterItem.FilterChildItem?) : String {
            val name = (item?.name?: "")
                .lowercase(Locale.getDefault()).capitalizeWords()
            var resultTitle = name
            if (isFilterForPrice) {
                val priceRange = (item?.name?: "").split("-")
                if (priceRange.size > 1) {
                    // Only the first two dash-separated parts are used, and they keep their
                    // original casing.
                    resultTitle = "${priceRange[0]} ${targetCurrency.uppercase(Locale.ROOT)} - ${priceRange[1]} "+
                            targetCurrency.uppercase(Locale.ROOT)
                } else return getTitleByPriceState(false, item)
            }
            return resultTitle.plus(
                if ((item?.count?: 0) > 0 && showCount) " (${item?.count})" else ""
            )
        }

        fun bind(item: FilterItem.FilterChildItem?) {
            // Manual user filters are hidden rather than removed, so positions still match the
            // list; the show() in the else branch restores visibility when a recycled hidden view
            // is reused.
            if (item?.isUserManuelFilter == true) {
                itemView.gone()
                return
            } else itemView.show()

            binding.checkBox.mainColor()

            val isSelected = item?.selected.toBooleanVelvaNia()
            binding.textView.text = getTitleByPriceState(isFilterForPrice, item)

            if (isSelected) {
                binding.checkBox.isChecked = true
                // The layout's text colour, which a recycled unselected row had replaced.
                binding.textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.textDark))
            } else {
                binding.checkBox.isChecked = false
                binding.textView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.textGray))
            }
            colorBubble(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterDetailViewHolder {
        val binding = ItemFilterDetailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterDetailViewHolder, position: Int) {
        holder.bind(items[position])
        // The listeners capture the position at bind time, and that index is what
        // onSelectionChanged receives.
        holder.binding.checkBox.setOnClickListener {
            onSelectionChanged(position)
        }
        holder.itemView.setOnClickListener {
            onSelectionChanged(position)
        }
    }

    override fun getItemCount(): Int = items.size
}
