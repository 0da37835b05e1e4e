/*
 * Shows the shared customer brand list in a two-column grid and, when a brand is tapped, builds a
 * product gallery for that brand and publishes it on RxBus for navigation. newInstance stores the
 * header in the arguments bundle, and onCreateView reads it back as the screen title. The list is
 * read from CustomerValues once, when the fragment is constructed, and handed to BrandsAdapter.
 */
package com.velvania.shopper.app_modules.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velvania.anlytics.PreviousPage
import com.velvania.model.data.CategoryModel
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.databinding.FragmentBrandsLayoutBinding
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger

class BrandsFragment : BaseFragment() {
    /**
     * Captured at construction, so if CustomerValues.brandList is later reassigned this fragment
     * keeps the old reference; the value may be null.
     */
    private val brandList = CustomerValues.brandList
    private lateinit var binding: FragmentBrandsLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_brands_layout, container, false)
        AnalyticsFunctions.screen("markalar")
        // A missing argument gives an empty title rather than a failure.
        val header = arguments?.getString("header") ?: ""
        setTitle(header)
        // A null brand list becomes an empty list, so the grid simply shows nothing.
        val adapter = BrandsAdapter(brandList ?: arrayListOf())
        // The slide-in direction follows reading direction, so in RTL languages items enter from
        // the right.
        if (CustomerValues.isCurrentLanguageRTL())
            adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT)
        else
            adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        // The lambda's adapter parameter hides the outer one; position indexes its data, and the
        // item is cast to CategoryModel.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CategoryModel
            Logger.i("${item.name} tıklandı.")
            // The gallery is keyed by the "brand" type plus the brand's id and name, with brands
            // recorded as the previous page.
            val productGalleryFragment = ProductGalleryFragment.newInstance("brand", item.id, item.name, "", PreviousPage.brands, null)
            RxBus.publish(Events.NavigateToFragment(productGalleryFragment))
        }
        // The view returned is whatever the base class's setChildFragmentView builds around the
        // binding root.
        return setChildFragmentView(binding.root)
    }

    companion object {
        /**
         * Building through this keeps the header in arguments, which Android restores when the
         * fragment is recreated.
         */
        fun newInstance(header: String): BrandsFragment {
            val listFragment = BrandsFragment()
            val data = Bundle().apply {
                putString("header", header)
            }
            listFragment.arguments = data
            return listFragment
        }
    }
}
