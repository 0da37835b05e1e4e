/*
 * The categories tab, and each level under it: the tab loads the category tree through
 * CategoriesViewModel and lists its roots with CategoriesAdapter; a lower level lists the children
 * it was opened with. A category with subcategories opens the next level; any other category, or a
 * brand, opens its product list (with the category's showcase) on the current tab. A failed load
 * offers a retry.
 */
package com.velvania.shopper.app_modules.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.anlytics.PreviousPage
import com.velvania.model.data.CategoryModel
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentCategoriesBinding
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CategoriesFragment : Hilt_CategoriesFragment() {

    companion object {
        /**
         * The tab without arguments; a level under it: the children of the category named header,
         * its path hierarchy.
         */
        fun newInstance(header: String = "", hierarchy: String = "", children: List<CategoryModel>? = null): CategoriesFragment =
            CategoriesFragment().apply {
                this.header = header
                this.hierarchy = hierarchy
                this.children = children?.let { ArrayList(it) }
            }
    }

    private val viewModel: CategoriesViewModel by viewModels()
    private var binding: FragmentCategoriesBinding? = null
    private var header = ""
    private var hierarchy = ""
    /** Null on the tab itself, which loads the tree. */
    private var children: ArrayList<CategoryModel>? = null
    private val items = ArrayList<CategoryModel>()
    private val adapter = CategoriesAdapter(items)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        AnalyticsFunctions.screen("kategoriler")
        setTitle(header.ifEmpty { getString(R.string.categories) })
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> items.getOrNull(position)?.let { open(it) } }
        val children = children
        if (children != null) {
            show(children)
        } else {
            viewModel.categories.observe(viewLifecycleOwner) { show(it) }
            viewModel.loading.observe(viewLifecycleOwner) { if (it) showLoading() else hideLoading() }
            viewModel.requestErrorManager.observe(viewLifecycleOwner) { retry() }
            if (viewModel.categories.value == null) viewModel.loadCategories()
        }
        return binding?.root?.let { setChildFragmentView(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun show(list: List<CategoryModel>) {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    private fun open(item: CategoryModel) {
        val path = if (hierarchy.isEmpty()) item.name.orEmpty() else "$hierarchy/${item.name.orEmpty()}"
        val fragment = if (item.categoryModelList.isNotEmpty()) {
            newInstance(item.name.orEmpty(), path, item.categoryModelList)
        } else {
            val type = if (item.type == "brand") "brand" else "category"
            ProductGalleryFragment.newInstance(
                type, item.id, item.name, path, PreviousPage.categories, null, showCase = item.showcaseModel
            )
        }
        RxBus.publish(Events.NavigateToFragment(fragment))
    }

    private fun retry() {
        if (!isRunning()) return
        val dialog = CustomDialog(activity)
        dialog.setMyTitle(getString(R.string.unsuccessful))
        dialog.setContent(isNetworkOrOtherErrorMessage())
        dialog.setPositiveButtonText(getString(R.string.try_again))
        dialog.setPositiveButtonClick {
            dialog.dismiss()
            viewModel.loadCategories()
        }
        dialog.setNegativeButtonText(getString(R.string.cancel))
        dialog.setNegativeButtonClick { dialog.dismiss() }
        dialog.setCancelable(false)
        dialog.show()
    }
}
