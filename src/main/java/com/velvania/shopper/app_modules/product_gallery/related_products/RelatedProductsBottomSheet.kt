/*
 * The related products sheet of a product card: its title with the count of related products, and
 * the products of the related ids as a strip of cards (RelatedProductsViewModel), each opening its
 * product's detail page. A failed load closes the sheet with a notice.
 */
package com.velvania.shopper.app_modules.product_gallery.related_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.anlytics.PreviousPage
import com.velvania.model.ProductItem
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.common.SimpleProductListAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.databinding.FragmentRelatedProductsBottomSheetBinding
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RelatedProductsBottomSheet : Hilt_RelatedProductsBottomSheet() {

    companion object {
        /**
         * The ids and count travel in the arguments Bundle, not in fields, so a sheet the
         * framework recreates still has them. A null count is stored as null and later gives a
         * title with no count.
         */
        fun newInstance(relatedProductIds: String, relatedProductCount: String?): RelatedProductsBottomSheet =
            RelatedProductsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("ids", relatedProductIds)
                    putString("count", relatedProductCount)
                }
            }
    }

    private val viewModel: RelatedProductsViewModel by viewModels()
    private var binding: FragmentRelatedProductsBottomSheetBinding? = null
    private val products = ArrayList<ProductItem>()
    /**
     * The adapter holds the products list by reference, so replaceData in onCreateView refills
     * this same list.
     */
    private val adapter = SimpleProductListAdapter(products, { openProduct(it) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRelatedProductsBottomSheetBinding.inflate(inflater, container, false)
        // For example, a count of "4" gives the related_products string followed by " (4)". A null
        // or blank count, such as "" or "  ", gives the string alone.
        val count = arguments?.getString("count")
        binding?.titleTextView?.text =
            getString(R.string.related_products) + if (count.isNullOrBlank()) "" else " ($count)"
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding?.recyclerView?.adapter = adapter
        viewModel.loading.observe(viewLifecycleOwner) { binding?.progressBar?.isVisible = it }
        viewModel.products.observe(viewLifecycleOwner) { adapter.replaceData(it) }
        // Any request error shows the generic message from isNetworkOrOtherErrorMessage, not the
        // model's message, and then closes the sheet.
        viewModel.requestErrorManager.observe(viewLifecycleOwner) {
            Toasty.error(requireContext(), isNetworkOrOtherErrorMessage()).show()
            dismiss()
        }
        // The request runs only while the view model has no products yet, so a recreated view
        // reuses the loaded list. A missing ids argument becomes "", which the view model turns
        // into an empty list.
        if (viewModel.products.value == null) viewModel.getRelatedProducts(arguments?.getString("ids").orEmpty())
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The sheet outlives its view, so the binding is dropped here. Later observer calls then
        // find null and do nothing.
        binding = null
    }

    private fun openProduct(product: ProductItem) {
        // When intentData gives null, nothing starts and the sheet stays open. The sheet is
        // dismissed only after the detail page has been started.
        ProductDetailActivity.intentData(requireContext(), product.id, PreviousPage.productList)?.also {
            startActivity(it)
            dismiss()
        }
    }
}
