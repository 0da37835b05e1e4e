/*
 * Shows the shopping cart screen, either as native views fed by BasketFragmentViewModel or, when
 * InitConstants.openCartInWebview is set, inside a WebView that reports cart count changes back
 * through a JavaScript bridge. setViews styles the screen and hides the main content, setObservers
 * and stateObserver bind LiveData and Flow state to the view lifecycle, and setListeners wires the
 * buttons. Results from the view model drive the screen: a basket emission goes to Run with
 * productid, the address list updates addressCount, and a successful remove-all clears CouponCode
 * and reloads. binding and viewModel must be assigned before any of these setup methods run.
 */
package com.velvania.shopper.app_modules.basket

import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.velvania.model.CommonPageItem
import com.velvania.model.PersonalizationItem
import com.velvania.model.Translation
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.HopiDataModel
import com.velvania.model.data.KuponYagmuru
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragment
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.collectIn
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Implements the campaign picker delegate and the favorite, product detail, adapter click,
 * recycler and add-to-cart callbacks, so those components call straight back into this fragment.
 */
@AndroidEntryPoint
class BasketFragment : Hilt_BasketFragment(),
    HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback,
    ProductDetailCallback,
    BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener,
    AddToCart,
    GetFavoritesCallback {

    /**
     * Both are lateinit, so touching either before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BasketFragmentViewModel
    private lateinit var binding: FragmentBasketBinding
    /**
     * Created eagerly so setupCouponRain can insert into baseItems before any basket data arrives.
     */
    private var adapter: BasketAdapter = BasketAdapter()

    /**
     * Its code is handed to the campaign picker when changing the campaign; while null, null is
     * passed.
     */
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    var personalizationAdapter : PersonalizationAdapter? = null
    var personalizationData : MutableList<PersonalizationItem>? = null
    var progressBar : ProgressBar? = null
    /**
     * Reset to empty after a successful remove-all.
     */
    private var CouponCode: String = ""
    /**
     * Stays null until the first non-null address list emission, then holds its size.
     */
    private var addressCount: Int? = null
    /**
     * Sent along with every distinct basket emission to Run.
     */
    private var productid: String = ""

    companion object {
        fun newInstance(): BasketFragment = BasketFragment()
    }

    /**
     * Main content and bottom bar start hidden. The WebView setup runs only in web cart mode.
     */
    private fun setViews() {
        binding.apply {
            appBarLayout.setBackgroundColor(ColorsAndBackgrounds.actionBarColor)
            toolbarTitle.setTextColor(ColorsAndBackgrounds.actionBarButtonColor)

            // Russian gets smaller title and empty-cart text sizes.
            if (CustomerValues.appLanguage == "ru") {
                toolbarTitle.textSize = 15f
                emptyCart.textSize = 11f
            }
            main.visibility = View.GONE
            bottomLinear.visibility = View.GONE

            buyButton.background = ColorsAndBackgrounds.cartBuyButtonBackground

            if (InitConstants.openCartInWebview) {
                progressBar.max = 100
                webView.webViewClient = MyWebViewClient()
                webView.isFocusableInTouchMode = true
                webView.settings.javaScriptEnabled = true
                webView.settings.loadWithOverviewMode = true
                webView.settings.useWideViewPort = true
                webView.webChromeClient = WebChromeClient()
                webView.webChromeClient = object : WebChromeClient() {
                    // The overlay is shown on every progress callback and hidden at 100; at 40 the
                    // bar reads 40 and stays visible.
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        binding.frameLayout.visibility = View.VISIBLE
                        binding.progressBar.progress = newProgress
                        if (newProgress == 100) binding.frameLayout.visibility = View.GONE
                        super.onProgressChanged(view, newProgress)
                    }
                }
                progressBar.progress = 0
                // Exposes WebAppInterface to page scripts as the global "mobileApp". This needs
                // JavaScript enabled above.
                webView.addJavascriptInterface(WebAppInterface(requireContext()), "mobileApp")
            }
        }
    }

    /**
     * Drops the cached personalization adapter and data so the next load rebuilds them.
     */
    private fun setVariablesDefault() {
        personalizationAdapter = null
        personalizationData = null
    }

    /**
     * observer() is registered first. Every LiveData here is bound to viewLifecycleOwner, so
     * callbacks stop once the view is destroyed.
     */
    private fun setObservers() {
        observer()

        viewModel.removeAllResponse.observe(viewLifecycleOwner) { response ->
            if (response?.success == true) {
                val item = response.item
                Logger.i("Cart Remove all response: ${item?.cart_total_count}")
                CouponCode = ""
                loadData()
                InsiderAnalyticFunctions.cartCleared()
            } else {
                // The error dialog is shown only while isRunning is true.
                if (isRunning) {
                    val customDialog = CustomDialog(context)
                    customDialog.setPositiveButtonText(getString(R.string.ok))
                    customDialog.setPositiveButtonClick {
                        customDialog.dismiss()
                    }
                    customDialog.setMyTitle(getString(R.string.error))
                    customDialog.setContent(response?.message.getApiMessage())
                    // The dialog cannot be cancelled, so only OK dismisses it.
                    customDialog.setCancelable(false)
                    customDialog.show()
                }
            }
        }

        getBasketVM().loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        // The emitted value is ignored; setLastViewedProducts is simply called on each emission.
        viewModel.lastViewedProducts.observe(viewLifecycleOwner) {
            setLastViewedProducts()
        }
    }

    override fun setListeners(view: View?) {
        binding.apply {
            hopiRemoveProduct.setOnClickListener {
                Logger.i("Hopi kampanya silinecek.")
                // Keeps the cart visible behind the loader while the campaign is removed and data
                // reloads.
                showLoadingWithVisibleContent()
                getBasketVM().onEvent(BasketContract.BasketEvent.RemoveHopiCampaign)
                loadData()
            }

            hopiChangeCampaign.setOnClickListener {
                Logger.i("Hopi kampanya değiştirilecek.")
                // Passes this fragment as the delegate so the picker can report the chosen
                // campaign back.
                activity?.supportFragmentManager?.addFragment(
                    fragment = HopiSelectCampaignFragment.newInstance("", null, hopiSelectedCampaign?.code, this@BasketFragment),
                    name = "HopiSelectCampaignFragment"
                )
            }

            setItemOrder.setOnClickListener {
                // Runs only while attached to an activity.
                if (activity != null) couponRain()
            }

            // Publishes an event asking the bottom navigation to select the home tab.
            emptyCartTv.setOnClickListener { view ->
                RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.home))
            }
        }
    }

    // Sums the prices of the filled-in personalization fields, weighted by each product's count
    private fun setPersonalizationPrice(item: GetCartResponseItem?): GetCartResponseItem? {
        if (item != null) {
            val pricePersonalization = item.item?.price_personalization
            // Recomputes only when the existing total is above zero, and mutates the item in
            // place. Example: count 2 with fields priced 5 and 3, where only the first is filled,
            // gives a product total of 5 and an overall total of 10.
            if (pricePersonalization != null && pricePersonalization.toDouble() > 0.0) {
                var total = 0.0
                item.item?.products?.forEach { product ->
                    var productTotal = 0.0
                    product.personalization?.forEach { personalization ->
                        if (!personalization.value.isNullOrEmpty()) productTotal += personalization.price
                    }
                    total += productTotal * product.count
                }
                item.item?.price_personalization = total
            }
        }
        return item
    }

    private fun setRxListeners() {
        subscribeToLoginStatusChange()
    }

    private inner class WebAppInterface(var mContext: Context) {
        @JavascriptInterface
        fun changedCartCount(cartCount: Double) {
            Logger.i("cart count değişti  = $cartCount")
            // Forwards the page's cart count to app-wide listeners, with false as the second
            // value.
            RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, false)))
        }
    }

    private fun setupCouponRain() {
        if (InitConstants.kuponYagmuruEnabled) {
            // Example: a timestamp 25 hours old is 90,000,000 ms behind, which exceeds 86,400,000,
            // so a fresh KuponYagmuru replaces it.
            if (InitConstants.kuponYagmuru.createTimestamp != null) {
                // Reset the coupon rain once it is older than one day (in milliseconds)
                if (System.currentTimeMillis() - (InitConstants.kuponYagmuru.createTimestamp ?: 0L) > 86_400_000L) InitConstants.kuponYagmuru = KuponYagmuru()
            }
            // Inserted at index 0 whenever the feature is enabled, reset or not, so the
            // "kupon_yagmuru" row is always listed first.
            adapter.baseItems.add(
                0,
                CommonPageItem(
                    Translation("", "", "", "", "", "", "", "", "", "", "", "", ""),
                    "kupon_yagmuru",
                    1,
                    false,
                    1.0,
                    arrayListOf(),
                    Translation("", "", "", "", "", "", "", "", "", "", "", "", ""),
                    Translation("", "", "", "", "", "", "", "", "", "", "", "", "")
                )
            )
        }
    }

    private fun showDiscountCouponDialog(header : String, preDefinedDiscountCoupon : String? = null) {
        activity?.let { activity ->
            val dialogFragment = DiscountCouponDialogFragment.newInstance(header, preDefinedDiscountCoupon)
            // couponCodeResult is set up before the dialog is shown, so a result cannot arrive
            // unhandled.
            couponCodeResult()
            dialogFragment.show(activity.supportFragmentManager, "DiscountCouponDialogFragment")
        }
    }

    private fun stateObserver() {
        // distinctUntilChanged skips Run when the basket equals the previous one; null baskets are
        // dropped.
        getBasketVM().state.map { it.basket }.filterNotNull().distinctUntilChanged().collectIn(viewLifecycleOwner) { basket -> Run(basket, productid) }

        getBasketVM().state.map { it.addressList }.filterNotNull().distinctUntilChanged().collectIn(viewLifecycleOwner) { addresses ->
            Logger.i("${CustomerValues.customerEmail} için en güncel adres sayısı: ${addresses.size}")
            this.addressCount = addresses.size
        }

        // Unlike the other streams this one is not deduplicated, so every non-null page emission
        // calls onCurrentPageChanged with the value converted to Int.
        getBasketVM().state.map { it.currentPage }.filterNotNull().collectIn(viewLifecycleOwner) { this.onCurrentPageChanged(it.toInt()) }
    }

}
