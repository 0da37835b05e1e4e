/*
 * Shows the recently viewed products in a two-column grid and opens a product's detail screen when
 * one is tapped. The showcase view model emits the viewed entries, their ids go to
 * LastViewedProductsViewModel, and its products and loading flag drive the adapter and the loading
 * indicator. onCreateView inflates the binding, creates the view model, sets up the grid and then
 * attaches the observers, so each step finds what the one before it built. The bottom navigation
 * stays hidden until onDestroy shows it again.
 */
package com.velvania.shopper.app_modules.last_viewed_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velvania.anlytics.PreviousPage
import com.velvania.model.ProductItem
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.common.SimpleProductListAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.showcase.ShowcaseViewModel
import com.velvania.shopper.databinding.EmptyLastViewedProductsBinding
import com.velvania.shopper.databinding.FragmentLastViewedProductsBinding
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.util.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LastViewedProductsFragment : Hilt_LastViewedProductsFragment() {

    private val TAG = LastViewedProductsFragment::class.java.simpleName

    /**
     * Created in onCreateView and cleared in onDestroy, so every use goes through a safe call.
     */
    private var viewModel: LastViewedProductsViewModel? = null
    private var binding: FragmentLastViewedProductsBinding? = null
    private val showcaseViewModel: ShowcaseViewModel by viewModels()

    /**
     * Built with the fragment and starts with an empty list, and a tap on an item calls goDetail.
     */
    private val galleryAdapter: SimpleProductListAdapter =
        SimpleProductListAdapter(arrayListOf(), { goDetail(it) }, isHorizontal = false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNav()
        AnalyticsFunctions.screen("son_incelenen_urunler")
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_last_viewed_products,
            container,
            false
        )
        viewModel = ViewModelProvider(this).get(LastViewedProductsViewModel::class.java)
        setViews()
        setObservers()
        return binding?.root?.let { setChildFragmentView(it) }
    }

    private fun setObservers() {
        // Only each entry's productId is passed on.
        showcaseViewModel.lastViewedProducts.observe(viewLifecycleOwner) {
            viewModel?.getProducts(
                it.map { products -> products.productId }
            )
        }
        viewModel?.products?.observe(viewLifecycleOwner) {
            Logger.d("products observe: $it")
            // The empty view is inflated only on the first emission, against the recycler's
            // parent, and later emissions skip this because emptyView is already set.
            binding?.recyclerView?.takeIf {
                galleryAdapter.emptyView == null
            }?.let {
                galleryAdapter.emptyView = DataBindingUtil.inflate<EmptyLastViewedProductsBinding>(
                    layoutInflater,
                    R.layout.empty_last_viewed_products,
                    it.parent as ViewGroup,
                    false
                ).root
            }

            galleryAdapter.replaceData(it)
        }
        viewModel?.loading?.observe(viewLifecycleOwner) {
            // A true value shows the loading state while the current content stays visible.
            if (it)
                showLoadingWithVisibleContent()
            else
                hideLoading()
        }
    }

    private fun setViews() {
        setTitle(getString(R.string.last_viewed_products_title))
        galleryAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT)
        // Span count 2 gives the two-column layout.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.recyclerView?.run {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = galleryAdapter

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.showBottomNav()
        binding = null
        viewModel = null
    }

    fun goDetail(product: ProductItem) {
        // If intentData returns null, nothing is started and no transition is applied.
        ProductDetailActivity.intentData(
            requireContext(),
            product.id,
            PreviousPage.sonIncelenenUrunler
        )?.also {
            startActivity(it)
            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
        }
    }

}
