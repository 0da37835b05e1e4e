/*
 * The filter groups sheet of a product list. It works on copies of the list's groups: the category
 * group is shown as a tree (FilterCategoryAdapter; one category at a time), every other group as a
 * row with its chosen values, which opens FilterDetailBottomSheet for that group and takes back the
 * values it confirms. Clear goes back to the filters the list was opened with; apply builds the
 * request fields (each group's selected ids, comma-joined, and the list's own fields that no group
 * covers, such as a search word or a brand fixed by the caller) and reports them with the groups to
 * the delegate's filtered. Closing the sheet otherwise reports closedWithoutFilter.
 */
package com.velvania.shopper.app_modules.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.model.FilterItem
import com.velvania.shopper.databinding.FragmentFilterBinding
import com.velvania.shopper.databinding.ItemFilterListBinding
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.deepCopy
import com.velvania.shopper.util.extensions.setBackgroundTint

class FilterBottomSheet : BottomSheetDialogFragment(), FilterDetailFragmentDelegate {

    companion object {
        private const val CATEGORY = "category"
        private const val PRICE = "price"

        fun newInstance(
            filterMap: HashMap<String, Any>,
            firstFilterMap: HashMap<String, Any>,
            filterItems: List<FilterItem>,
            targetCurrency: String,
            delegate: FilterFragmentDelegate
        ): FilterBottomSheet {
            val sheet = FilterBottomSheet()
            sheet.filterMap = HashMap(filterMap)
            sheet.firstFilterMap = HashMap(firstFilterMap)
            filterItems.forEach { item -> sheet.groups.add(item.deepCopy() ?: item) }
            sheet.targetCurrency = targetCurrency
            sheet.delegate = delegate
            return sheet
        }
    }

    private var filterMap: HashMap<String, Any> = HashMap()
    private var firstFilterMap: HashMap<String, Any> = HashMap()
    private val groups: ArrayList<FilterItem> = arrayListOf()
    private var targetCurrency = ""
    private var delegate: FilterFragmentDelegate? = null
    /** The group whose FilterDetailBottomSheet is open; its confirmed values replace its own. */
    private var openGroup: FilterItem? = null
    private var applied = false
    private var binding: FragmentFilterBinding? = null

    private val categoryGroup get() = groups.firstOrNull { it.id == CATEGORY }
    private val rowGroups get() = groups.filter { it.id != CATEGORY }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system (rotation, process recreation) without newInstance, the sheet has
        // no groups to show and no list to report to, so it closes.
        if (delegate == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterBinding.inflate(inflater, container, false)
        binding?.apply {
            applyButton.setBackgroundTint(ColorsAndBackgrounds.filterButtonColor)
            applyButton.setTextColor(ColorsAndBackgrounds.filterButtonTextColor)
            applyButton.setOnClickListener { apply() }
            clearFilterButton.setOnClickListener { clear() }
            backButton.setOnClickListener { dismiss() }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = GroupAdapter()
            categoryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            emptyView.root.isVisible = groups.isEmpty()
        }
        showCategories()
        refresh()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!applied && !isStateSaved) delegate?.closedWithoutFilter()
    }

    private fun showCategories() {
        val categories = categoryGroup?.list.orEmpty()
        binding?.categoryTitle?.isVisible = categories.isNotEmpty()
        binding?.categoryTitle?.text = categoryGroup?.name ?: ""
        binding?.categoryRecyclerView?.adapter = FilterCategoryAdapter(categories) { id -> selectCategory(id) }
    }

    /** One category at a time: the tapped one is chosen, or dropped when it was the chosen one. */
    private fun selectCategory(id: String) {
        val all = flatten(categoryGroup?.list.orEmpty())
        val wasSelected = all.any { it.id == id && it.selected == "1" }
        all.forEach { it.selected = if (it.id == id && !wasSelected) "1" else "0" }
        showCategories()
        refresh()
    }

    private fun flatten(list: List<FilterItem.FilterChildItem?>): List<FilterItem.FilterChildItem> =
        list.filterNotNull().flatMap { listOf(it) + flatten(it.children.orEmpty()) }

    private fun openGroup(group: FilterItem) {
        openGroup = group
        FilterDetailBottomSheet.newInstance(group, this, group.id == PRICE, targetCurrency)
            .show(parentFragmentManager, "FilterDetailBottomSheet")
    }

    override fun confirmed(list: ArrayList<FilterItem.FilterChildItem>) {
        openGroup?.list = list
        openGroup = null
        refresh()
    }

    /** Back to the values the list was opened with; typed price ranges are dropped. */
    private fun clear() {
        groups.forEach { group ->
            group.list?.removeAll { it?.isUserManuelFilter == true }
            val first = group.id?.let { firstFilterMap[it] }?.toString()?.split(",").orEmpty()
            flatten(group.list.orEmpty()).forEach { it.selected = if (it.id in first) "1" else "0" }
        }
        showCategories()
        refresh()
    }

    private fun apply() {
        val groupIds = groups.mapNotNull { it.id }
        val map = HashMap<String, Any>()
        filterMap.filterKeys { it !in groupIds }.forEach { (key, value) -> map[key] = value }
        groups.forEach { group ->
            val selected = flatten(group.list.orEmpty()).filter { it.selected == "1" }.mapNotNull { it.id }
            if (selected.isNotEmpty()) map[group.id ?: ""] = selected.joinToString(",")
        }
        applied = true
        delegate?.filtered(map, groups)
        dismiss()
    }

    private fun refresh() {
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
        binding?.clearFilterButton?.visibility =
            if (groups.any { g -> flatten(g.list.orEmpty()).any { it.selected == "1" } }) View.VISIBLE else View.INVISIBLE
    }

    /** One row a group: its name, the names of its chosen values, and a mark when any is chosen. */
    private inner class GroupAdapter : RecyclerView.Adapter<GroupAdapter.Holder>() {
        inner class Holder(val row: ItemFilterListBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemFilterListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = rowGroups.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val group = rowGroups[position]
            val chosen = group.list.orEmpty().filter { it?.selected == "1" }.mapNotNull { it?.name }
            holder.row.titleTextView.text = group.name
            holder.row.contentTextView.text = chosen.joinToString(", ")
            holder.row.contentTextView.isVisible = chosen.isNotEmpty()
            holder.row.checkBox.isChecked = chosen.isNotEmpty()
            holder.row.line.isVisible = position < itemCount - 1
            holder.row.checkBox.setOnClickListener { openGroup(group) }
            holder.itemView.setOnClickListener { openGroup(group) }
        }
    }
}
