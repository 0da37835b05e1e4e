/*
 * Drives the shopping basket screen: it reacts to effects from BasketViewModel, sends coupon and
 * checkout events, and routes the user to address screens or a purchase web view. Coupon codes
 * come in through a fragment result from DiscountCouponDialogFragment or from a shake gesture. The
 * code is stored in CouponCode, sent as a CouponCode event, and its success or error is then
 * rendered by couponCodeObserver. The free-shipping banner is recomputed from cartResponseData.
 * The observers attach to viewLifecycleOwner, so they must be started only while the fragment has
 * a view.
 */
package com.velvania.shopper.app_modules.basket

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velvania.anlytics.PreviousPage
import com.velvania.model.ProductItem
import com.velvania.model.data.KuponYagmuru
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.address.AddressDetailFragment
import com.velvania.shopper.app_modules.address.AddressListFragment
import com.velvania.shopper.app_modules.basket.BasketContract.CouponCodeEffect.CouponCodeError
import com.velvania.shopper.app_modules.basket.BasketContract.CouponCodeEffect.CouponCodeSuccess
import com.velvania.shopper.app_modules.basket.BasketContract.CustomerLoginEffect.CustomerLoginError
import com.velvania.shopper.app_modules.basket.BasketContract.CustomerLoginEffect.CustomerLoginSuccess
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.ShakeDetector
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.collectIn
import com.velvania.shopper.util.getCurrentTime
import com.velvania.shopper.util.extensions.composeScope
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.launch

/**
 * Hilt-injected basket screen that also implements several adapter, favorite and cart callback
 * interfaces, so other components call back into it directly.
 */
@AndroidEntryPoint
class BasketFragment() : Hilt_BasketFragment(), HopiSelectCampaignFragmentDelegate, AddFavoriteCallback, ProductDetailCallback, BasketAdapter.BasketClickListener, BasketRecyclerViewListener,AddToCart, GetFavoritesCallback {

    private lateinit var binding: FragmentBasketBinding
    private lateinit var adapter: BasketAdapter
    /**
     * Separate from basketVM; it must be assigned before getAllFavoritesFromLocalDb reads
     * favoriteList.
     */
    private lateinit var viewModel: BasketFragmentViewModel
    /**
     * Scoped to this fragment, so coupon and login effects are lost when the fragment is
     * destroyed.
     */
    private val basketVM: BasketViewModel by viewModels()

    /**
     * Must be initialised before the favorites observer fires, because that observer clears it;
     * otherwise an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var favoriteItem: ArrayList<ProductItem>

    private var cartResponseData: GetCartResponseItem? = null
    /**
     * Written only by freeShipping and compared against the minimum-cart and free-shipping limits.
     */
    private var currentTotalPrice: Double = 0.0
    private var fromCouponGame: Boolean = false
    /**
     * Set by couponCodeResult before couponCodeService sends it; the success branch reads it again
     * for analytics, so it must be assigned before any coupon event.
     */
    private lateinit var CouponCode: String
    /**
     * Null means the count is unknown, and the checkout routing then treats it like a non-zero
     * count.
     */
    private var addressCount : Int? = null

    /**
     * These lateinit UTM values are read when building the checkout URL and must all be assigned
     * first.
     */
    private lateinit var utmSource: String
    private lateinit var utmMedium: String
    private lateinit var utmSourceSendHeap: String
    private lateinit var utmMediumSendheap: String
    private lateinit var utmCampaignSendHeap: String


    companion object {
        /**
         * Takes no arguments, so all state is set up after creation rather than passed in a
         * Bundle.
         */
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }

    private fun couponCodeObserver() {
        // Success shows a toast only for codes from the shake game, hands the returned cart to
        // Run, and reports the code used; an error hides the loader and shows the error content.
        basketVM.couponCodeEffect.collectIn(viewLifecycleOwner) { result ->
            when (result) {
                is CouponCodeSuccess -> {
                    if (fromCouponGame) {
                        activity?.let {
                            Toasty.success(it, R.string.applied).show()
                        }
                    }
                    Run(result.getCartResponseItem, "coupon")
                    InsiderAnalyticFunctions.couponUsed(CouponCode)
                }
                is CouponCodeError -> {
                    hideLoading()
                    val isRequestDialogVisible = mutableStateOf(false)
                    isRequestDialogVisible.value = true
                    binding.basketComposeView.composeScope {
                        couponCodeErrorContent(isRequestDialogVisible, this, result)
                    }
                }
            }
        }
    }

    private fun couponCodeResult() {
        // The dialog must post its result under its own class name with a "couponCode" string; a
        // missing string clears the stored code, still sends it, and resets the shake game.
        setFragmentResultListener(
            DiscountCouponDialogFragment::class.java.name
        ) { _: String, bundle: Bundle ->
            val result = bundle.getString("couponCode")
            if (result != null) {
                CouponCode = result
                couponCodeService()
            } else {
                CouponCode = ""
                couponCodeService()
                resetCouponRain()
            }
        }
    }

    private fun couponCodeService() {
        // The loading state stays until an effect branch calls hideLoading, or until Run does for
        // the coupon path.
        showLoadingWithVisibleContent()
        basketVM.onEvent(BasketContract.BasketEvent.CouponCode(CouponCode))
    }

    // Kupon Yağmuru
    private fun couponRain() {
        // Stays null when a coupon already exists, so no shake listening happens and a null
        // detector is passed to the compose content.
        var shakeDetector: ShakeDetector? = null

        val isVisibleCouponCode =
            mutableStateOf(InitConstants.kuponYagmuru.couponCode?.isNotEmpty() ?: false)
        val isVisibleKuponIcon = mutableStateOf(false)
        val isVisibleGetCouponCode = mutableStateOf(true)

        if (InitConstants.kuponYagmuru.couponCode == null || InitConstants.kuponYagmuru.couponCode?.isEmpty() == true) {
            shakeDetector = ShakeDetector(requireContext()) {
                Logger.i("🎉 Shake algılandı! Kupon oluşturuluyor...")

                // Guards against repeated shakes: once a code is shown, further shakes create
                // nothing.
                if (!isVisibleCouponCode.value) {

                    // random() throws NoSuchElementException if the configured code list is empty.
                    val randomCode = InitConstants.kuponYagmuruCouponCodes.random()
                    val kuponYagmuru = KuponYagmuru().apply {
                        this.used = false
                        this.couponCode = randomCode
                        this.createTimestamp = getCurrentTime()
                    }
                    // Stored globally, so later calls to couponRain see a non-empty code and do
                    // not start a detector.
                    InitConstants.kuponYagmuru = kuponYagmuru

                    isVisibleCouponCode.value = true
                    isVisibleKuponIcon.value = true
                    adapter.notifyDataSetChanged()
                    Logger.i("🚀 Kupon kazanıldı: ${kuponYagmuru.couponCode}")
                }
            }
        }

        shakeDetector?.start()

        binding.basketComposeView2.composeScope {
            couponRainContent2(isVisibleKuponIcon)
        }

        binding.basketComposeView.composeScope {
            couponRainContent3(
                isVisibleCouponCode,
                this,
                isVisibleGetCouponCode,
                shakeDetector,
                isVisibleKuponIcon
            )
        }
    }

    private fun customerLoginObserver() {
        // On success, builds a checkout URL from redirectUrl plus UTM parameters and picks the
        // next screen; on failure, passes the message to tryAgainBuyService.
        basketVM.customerLoginEffect.collectIn(viewLifecycleOwner) { result ->
            when (result) {
                is CustomerLoginSuccess -> {
                    val websiteUrl = result.customerLogin.item?.redirectUrl

                    if (websiteUrl?.contains("?") == true) {
                        utmSource
                    }

                    // utmSource and utmMedium are used only when their counterpart fields are
                    // blank, and the campaign value is empty in that case; a null redirectUrl
                    // appends the text "null".
                    val finalUrl = buildString {
                        append(websiteUrl)
                        append("&utm_source=")
                        append( if (utmSourceSendHeap.isBlank()) utmSource else utmSourceSendHeap)
                        append("&")
                        append("utm_medium=")
                        append(if (utmMediumSendheap.isBlank()) utmMedium else utmMediumSendheap)
                        append("&")
                        append("utm_campaign=")
                        append(if (utmCampaignSendHeap.isBlank()) "" else utmCampaignSendHeap)
                    }

                    val mobileRedirectVersion = result.customerLogin.item?.mobileRedirectVersion
                    Log.d("TAG", "customerLoginObserver: $mobileRedirectVersion")

                    // With the flag at "0", an address count of exactly 0 opens the new-address
                    // form and any other value, null included, opens the address list with the
                    // URL; other flag values open the web view directly.
                    if (InitConstants.adressayfasiniwebviewgoster == "0") {
                        if (addressCount != null && addressCount == 0) {
                            Logger.i("Adres sayısı ${addressCount} Adres ekleye yönlendiriliyor")
                            activity?.let {
                                it.supportFragmentManager.addFragment(
                                    AddressDetailFragment.newInstance(null),
                                    "NewAddressDetailFragment",
                                    enter = R.anim.slide_in_right_medium,
                                    exit = R.anim.slide_out_right_medium,
                                )
                            }
                        }else{
                            Logger.i("Adres sayısı ${addressCount} Adress listeye yönlendiriliyor")
                            activity?.let {
                                it.supportFragmentManager.addFragment(
                                    AddressListFragment.newInstance(previousPage = PreviousPage.cart, webViewUrl = finalUrl),
                                    "NewAddressListFragment"
                                )
                            }
                        }
                    } else {
                        activity?.let {
                            val intent = Intent(it, BuyWebviewActivity::class.java)
                            intent.putExtra("url", finalUrl)
                            startActivity(intent)
                        }
                    }
                    // Re-enables the buy button only on success here; the error path leaves that
                    // to tryAgainBuyService.
                    hideLoading()
                    binding.buyButton.isClickable = true


                }

                is CustomerLoginError -> tryAgainBuyService(result.message)
            }
        }
    }

    private fun freeShipping() {
        // Removes cargo from the general price when cargo is displayed, treating missing values as
        // 0.0. For example, price_general 120 and price_cargo 20 give 100; with minCartPrice 50
        // and freeShippingLimit 150, 100 passes the minimum but stays below the limit, so
        // lowerThresholdLevel runs.
        val price =
            if (cartResponseData?.item?.display_cargo == true) (cartResponseData?.item?.price_general
                ?: 0.0) - (cartResponseData?.item?.price_cargo ?: 0.0) else (cartResponseData?.item?.price_general
                ?: 0.0)

        currentTotalPrice = price

        // Tests the raw general price rather than the adjusted one, so the banner hides only for a
        // zero cart total; a null cart is not 0.0 and goes on to the threshold checks.
        if (cartResponseData?.item?.price_general == 0.0) {
            binding.freeShippingLimitLinearLayout.visibility = View.GONE
        } else {
            // A minimum of zero or less disables the minimum-cart gate, and only the free-shipping
            // limit decides the level.
            if (InitConstants.minCartPrice > 0) {
                if (currentTotalPrice >= InitConstants.minCartPrice) {

                    if (currentTotalPrice >= InitConstants.freeShippingLimit.toDouble()) {
                        upperThresholdLevel()
                    } else {
                        lowerThresholdLevel()
                    }
                } else {
                    binding.freeShippingLimitLinearLayout.visibility = View.GONE
                }
            } else {
                if (currentTotalPrice >= InitConstants.freeShippingLimit.toDouble()) {
                    upperThresholdLevel()
                } else {
                    lowerThresholdLevel()
                }
            }

        }
    }

    private fun getAllFavoritesFromLocalDb() {
        // Room 'dan gelen veri.
        viewModel.favoriteList?.observe(viewLifecycleOwner) { resultModelList ->
            favoriteItem.clear()
            try {
                // Because favoriteItem was just cleared, this differs whenever the observed list
                // is non-empty, so a sync coroutine is launched for each such emission.
                if (favoriteItem.map { it.id } != resultModelList.map { it.productId }) {
                    // local db den gelen verileri sync metoduna gönderiyoruz.
                    lifecycleScope.launch {
                        syncFavoriteItems(this@BasketFragment)
                    }
                }
            } catch (e: Exception) {
                // Failures during comparison or launch are only printed, so the observer keeps
                // receiving later emissions.
                e.printStackTrace()
            }
        }

    }

}
