/*
 * Renders a tree of filter categories as nested RecyclerViews. Each row shows one category's name
 * and, when that category or any descendant is selected, builds a child FilterCategoryAdapter over
 * its children inside the row. Every level forwards clicks through the same onCategorySelected
 * callback with the clicked category's id, so the owner receives selections from any depth.
 * Top-level rows hide the checkbox and mark selection by text color, while nested rows keep a
 * checkbox.
 */
package com.velvania.shopper.app_modules.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.FilterItem
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemFilterCategoryParentBinding
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.mainColor
import com.velvania.shopper.util.toBooleanVelvaNia

/**
 * isChild defaults to false for the root list; the nested adapters created in bind always pass
 * true.
 */
class FilterCategoryAdapter(
    private val items: List<FilterItem.FilterChildItem>,
    private val isChild: Boolean = false,
    private val onCategorySelected: (String) -> Unit
) : RecyclerView.Adapter<FilterCategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(private val binding: ItemFilterCategoryParentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reports the id, or an empty string when the item or its id is null, then flips the
         * checkbox to the opposite of the state captured at bind time; the item's own selected
         * field is not changed here.
         */
        private fun handleItemClick(item: FilterItem.FilterChildItem?, isSelected: Boolean) {
            onCategorySelected(item?.id?: "")
            binding.checkBox.isChecked = !isSelected
            Logger.i("Category selected: ${item?.name}")
        }

        fun bind(item: FilterItem.FilterChildItem?) {
            // The converted flag is captured by both click listeners below, so a click toggles
            // relative to the state at the last bind.
            val isSelected = item?.selected.toBooleanVelvaNia()

            binding.categoryNameTextView.text = item?.name?: ""
            binding.checkBox.isChecked = isSelected
            binding.checkBox.mainColor()

            itemView.setOnClickListener {
                handleItemClick(item, isSelected)
            }

            binding.checkBox.setOnClickListener {
                handleItemClick(item, isSelected)
            }

            if (!isChild) {
                binding.checkBox.gone()
                binding.categoryNameTextView.setTextColor(
                    if (isSelected) ColorsAndBackgrounds.appMainColor
                    else ContextCompat.getColor(itemView.context, R.color.textGray)
                )
            }
            // A row expands only when it has children and either it or some descendant is
            // selected, so ancestors of a selected leaf stay open when the list is rebound.
            // Otherwise the list is set to GONE, which also collapses a recycled row that was
            // expanded for another item.
            if (item?.children.isNullOrEmpty() == false && (isSelected || isChildSelected(item?.children?: arrayListOf()))) {
                val children = item?.children?: arrayListOf()
                binding.recyclerView.visibility = View.VISIBLE
                // The lambda passes nested selections straight up, so the root owner sees ids from
                // every depth through one callback.
                val adapter = FilterCategoryAdapter(children, true) { category ->
                    onCategorySelected(category)
                }
                binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.adapter = adapter
            } else {
                binding.recyclerView.visibility = View.GONE
            }
        }

        // Recursively checks whether any descendant category is selected
        private fun isChildSelected(childList: List<FilterItem.FilterChildItem>): Boolean {
            // Depth-first search that stops at the first hit; here a child counts as selected only
            // when its flag is exactly "1", and null children are treated as empty lists.
            if (childList.isEmpty()) return false
            childList.forEach {
                if (it?.selected == "1" || isChildSelected(it?.children ?: arrayListOf())) return true
            }
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ItemFilterCategoryParentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
