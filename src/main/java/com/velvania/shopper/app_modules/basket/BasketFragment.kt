/*
 * Holds the basket screen's state and connects it to its helpers. Hilt injects the two services
 * when the fragment attaches. The adapter, the basketVM delegate and the add-to-cart delegate are
 * all created during construction. The adapter gets this fragment plus separate inline listeners
 * that open delivery details, open a product page or add a recommended product to favorites. The
 * personalization repository is built on first use, and the UTM values are read from Share once
 * per instance.
 */
package com.velvania.shopper.app_modules.basket

import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.anlytics.PreviousPage
import com.velvania.anlytics.model.AddToCartAnalyticData
import com.velvania.anlytics.model.ItemData
import com.velvania.anlytics.model.StartCheckOutAnalyticData
import com.velvania.anlytics.model.ViewCartAnalyticData
import com.velvania.insider.model.InsiderProductAnalyticData
import com.velvania.model.CommonPageItem
import com.velvania.model.PersonalizationItem
import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import com.velvania.model.Translation
import com.velvania.model.data.AddCartData
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.FavoriteData
import com.velvania.model.data.HopiDataModel
import com.velvania.model.data.KuponYagmuru
import com.velvania.model.data.ProductDetailFilterItem
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.model.response.GetCartResponseItem
import com.velvania.segmentify.SegmentifyDelegateManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.add_to_cart.AddToCartImpl
import com.velvania.shopper.app_modules.address.AddressDetailFragment
import com.velvania.shopper.app_modules.address.AddressListFragment
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.basket.BasketContract.BasketEvent
import com.velvania.shopper.app_modules.basket.BasketContract.CouponCodeEffect.CouponCodeError
import com.velvania.shopper.app_modules.basket.BasketContract.CouponCodeEffect.CouponCodeSuccess
import com.velvania.shopper.app_modules.basket.BasketContract.CustomerLoginEffect.CustomerLoginError
import com.velvania.shopper.app_modules.basket.BasketContract.CustomerLoginEffect.CustomerLoginSuccess
import com.velvania.shopper.app_modules.basket.BasketContract.RemoveHopiCampaignEffect
import com.velvania.shopper.app_modules.basket.BasketContract.RemoveItemsEffect
import com.velvania.shopper.app_modules.basket.BasketContract.SelectCampaignEffect
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.AddFavoriteRepository
import com.velvania.shopper.app_modules.favorite.FavoritesPresenter
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragment
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.PersonalizationRepository
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.product_detail.adapter.VariantAdapter
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.extension.toProductItemData
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Helper
import com.velvania.shopper.util.IntentHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.MediaPickerHelper
import com.velvania.shopper.util.PathHelper
import com.velvania.shopper.util.ShakeDetector
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.collectIn
import com.velvania.shopper.util.currencyTRYtoTL
import com.velvania.shopper.util.decimalFormatWithZero
import com.velvania.shopper.util.extensions.composeScope
import com.velvania.shopper.util.extensions.setBackgroundTint
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.freeShipping
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getCurrentTime
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.getLocaleValueWithDefault
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.toArrayList
import com.velvania.shopper.util.toFixedWithFormat
import com.velvania.shopper.util.urlParameterHelper
import com.velvania.shopper.util.urlWithUserLoginSafety
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * AddToCart members not overridden here are forwarded to an AddToCartImpl created separately for
 * each fragment instance.
 */
@AndroidEntryPoint(BaseFragment::class)
class BasketFragment private constructor(private val addToCartDelegate: AddToCartImpl) : Hilt_BasketFragment(),
    HopiSelectCampaignFragmentDelegate, AddFavoriteCallback, ProductDetailCallback, BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener, AddToCart by addToCartDelegate, GetFavoritesCallback {

    // addToBasket only forwards to this delegate; its outcome returns through addToCartSuccess or
    // addToCartFailed.
    /**
     * The variant properties and setDefaultValue below keep no state of their own; they read and
     * write this one delegate, so the fragment and the delegate always see the same values.
     */
    @Inject constructor() : this(AddToCartImpl())

    /**
     * Lateinit view binding; buyService and the buy-webview observer touch it, so they must not
     * run before it is assigned.
     */
    private lateinit var binding: FragmentBasketBinding

    private lateinit var mediaPicker: MediaPickerHelper

    internal lateinit var favoritesPresenter: FavoritesPresenter

    /**
     * Field injection happens when the fragment attaches, so reading mService or platformService
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mService: Service

    @Inject
    lateinit var platformService: PlatformService

    private var presenter: ProductDetailPresenter? = null

    /**
     * productId and personalizationProduct are captured when a personalization sheet opens, so the
     * save button's addToCartService call acts on that product.
     */
    /**
     * Sent as the product id by addToCartService, with an empty string when null; it is a separate
     * field from changedProductId below.
     */
    private var productId: String? = null
    /**
     * Kept across runs. showCart resets it to null whenever the hopi data lacks a signed-in customer,
     * which switches the view back to sign-in.
     */
    /**
     * Its code is handed to the campaign picker when changing the campaign; while null, null is
     * passed.
     */
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    /**
     * Holds the response returned by setPersonalizationPrice. The delete-all button check and the
     * final totalPrice analytics value read from here, not from the raw response.
     */
    /**
     * Last cart snapshot held by the fragment. Removal analytics read it to find the deleted
     * product by cart index, and it is also passed on when campaign selection fails.
     */
    /**
     * Latest cart snapshot that the click handlers read; while it is null every cart value falls
     * back to zero, an empty string or "TL".
     */
    // The last loaded cart. Its target currency fills the free shipping text, and its product list
    // is searched when an item moves to favorites. When it is null, those places fall back to
    // empty or default values.
    private var cartResponseData: GetCartResponseItem? = null
    private var showcaseList: ArrayList<ProductDetailShowcaseModel>? = null
    /**
     * Cart line used by addToCartService; when it is null, that method falls back to count 1.0 and
     * cart index -1.
     */
    private var personalizationProduct: GetCartResponseItem.DataBean.ProductsBean? = null

    /**
     * Written only by freeShipping and compared against the minimum-cart and free-shipping limits.
     */
    // The cart total passed to freeShipping when the free shipping hint is built.
    private var currentTotalPrice: Double = 0.0
    /**
     * When true, the per-product analytics event sends an empty OM.pb value instead of the
     * customer code.
     */
    /**
     * Set to true after a successful removal, before loadData() runs, to mark that the basket
     * contents changed.
     */
    private var isChangeBasket = false
    /**
     * Cleared whenever the logged-out layout is shown, so the Segmentify widget is treated as not
     * yet loaded.
     */
    private var isSegmentifyLoadedBefore = false
    /**
     * Read from the response in showCart; 0 means there is no campaign product, which blocks the
     * campaign dialog.
     */
    private var campaignProductId: Int = 0

    /**
     * Scoped to this fragment, so coupon and login effects are lost when the fragment is
     * destroyed.
     */
    private val basketVM: BasketViewModel by viewModels()

    // Replaced as a whole each time favoriteListReady delivers a new list.
    private var favoriteItem = ArrayList<ProductItem>()
    /**
     * Created eagerly so setupCouponRain can insert into baseItems before any basket data arrives.
     */
    /**
     * The same adapter instance gets the type parser and is passed to the delegate through
     * setup().
     */
    /**
     * Built during construction, so it can capture favoriteItem only because that is declared
     * above it. Its handlers run only on later user events, when requireContext() and basketVM can
     * be used.
     */
    private var adapter = BasketAdapter(
        favoriteItem,
        InitConstants.basketItems,
        this,
        object : BasketAdapter.BasketClickListener {
            override fun onTextLink(deliveryMessage: String) {
                RouteContainer.openDeliveryDetail(deliveryMessage)
            }
        },
        object : BasketRecyclerViewListener {
            override fun onScrollToTop() {
            }

            // This handler reads binding, so it must not fire before binding is assigned. The safe
            // call does nothing when groupBuyWithPackage is null.
            override fun onScrollDown(dy: Int) {
                binding.groupBuyWithPackage?.show()
            }

            override fun onScrollUp() {
            }
        },
        recommendedClickListener = { item ->
            ProductDetailActivity.open(
                context = requireContext(),
                productID = item.generalID.toString(),
                shareImage = item.getImage()
            )
        },
        favClickListener = { position, productItem ->
            when (position) {
                // Only the add state is handled, and any other state does nothing. The recommended
                // list is looked up with generalID as a string key, so 42 becomes "42". The first
                // entry matching both generalID and packID is passed, or null if the key or a
                // match is missing.
                FavoriteState.ADD_FAVORITE -> addFavorites(
                    productItem.generalID,
                    productItem.packID,
                    productItem = basketVM.recommendsProducts.value[productItem.generalID.toString()]?.firstOrNull {
                        it.generalID == productItem.generalID && it.packID == productItem.packID
                    }
                )
                else -> {}
            }
        })
    /**
     * Lateinit; only the empty-cart dialog uses this field directly, while the other paths reach
     * the view model through basketVM.
     */
    /**
     * Separate from basketVM; it must be assigned before getAllFavoritesFromLocalDb reads
     * favoriteList.
     */
    /**
     * Both are lateinit, so touching either before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BasketFragmentViewModel
    /**
     * showCart opens the campaign dialog only while this is true and then clears it, so each time it is
     * set yields at most one dialog.
     */
    private var isCampaign = true

    /**
     * Request code passed to startActivityForResult when the Hopi app is launched.
     */
    // Request code that onActivityResult compares against to recognise the Hopi login result.
    private val HopiRequestCode = 1001
    /**
     * Created on first access, once the platform service has been injected.
     */
    private val personalizationRepository by lazy {
        PersonalizationRepository(platformService)
    }
    internal var selectedImageUploadPersonalization: PersonalizationItem? = null
    /**
     * Holds the positions of image_upload entries within the filtered personalization list;
     * entries are appended each time a sheet opens.
     */
    /**
     * Never reassigned, so other code in the module changes this one list in place.
     */
    internal val selectedImagePositionList = arrayListOf<Int>()

    /**
     * Holds the id of the last line whose quantity change succeeded (empty if the payload id was
     * null), and is set before loadData runs.
     */
    /**
     * Sent along with every distinct basket emission to showCart.
     */
    // Set by the retry button of tryAgainLoad just before loadData runs again.
    private var changedProductId = ""
    /**
     * Set to the tapped product's id just before product detail opens.
     */
    private var onRestartProductId = ""

    /**
     * Cleared before couponCodeService runs when a coupon is already applied, and set to the
     * favor_coupon string before the discount dialog opens.
     */
    /**
     * Set by setCartCouponCode just before couponCodeService is called, so that call sees the
     * fresh value.
     */
    /**
     * Reset to empty after a successful remove-all.
     */
    private var couponCode = ""
    private var fromCouponGame = false
    /**
     * Set to true only when building the buy webview URL fails, just before buyService is called
     * again.
     */
    private var openOutWeb = false  //tarayıcıda web açılacaksa true oluyor.

    /**
     * Null means the count is unknown, and the checkout routing then treats it like a non-zero
     * count.
     */
    /**
     * Stays null until the first non-null address list emission, then holds its size.
     */
    private var addressCount: Int? = null
    internal var personalizationData: List<PersonalizationItem>? = null
    private var personalizationDialog: BottomSheetDialog? = null
    internal var personalizationAdapter: PersonalizationAdapter? = null

    /**
     * utmSource and utmMedium are appended as they are to checkout URLs; left empty, the suffix
     * becomes "utm_source=&utm_medium=".
     */
    //utm source
    private var utmSource = Share.getString("utm_source", "")
    /**
     * Read once when the fragment is built. utmSource and utmMedium can be replaced later, while
     * the three Sendheap values stay fixed for this instance.
     */
    private var utmMedium = Share.getString("utm_medium", "")
    private val utmSourceSendHeap = Share.getString("utm_sourceSendheap", "")
    private val utmMediumSendheap = Share.getString("utm_mediumSendheap", "")
    private val utmCampaignSendHeap = Share.getString("utm_campaignSendheap", "")

    internal var progressBar: ProgressBar? = null

    companion object {

        /**
         * Returns an instance with no arguments; its injected fields are filled only after it is
         * attached.
         */
        fun newInstance(): BasketFragment = BasketFragment()
    }

    /*
     * Renders a cart response into the basket screen and connects each cart row action to a service
     * call or dialog. showCart is the single entry point: it stores the priced response in cartResponseData
     * and rebuilds the adapter's base item list. Rebuilding adds or removes the coupon_favor,
     * discount_coupon and kupon_yagmuru rows, which come from the template in
     * InitConstants.basketItems. showCart then fills the price summary, the bottom bar and the hopi block,
     * and registers the adapter listeners. A zero or missing cart_total_count takes the empty-cart
     * path instead; both paths publish the count on RxBus, hide the loader and send cart analytics.
     */
    /**
     * Implements several callback interfaces so dialogs, the adapter and other fragments can take
     * `this` as their listener, as AddBasketDialogFragment does below.
     */

    /**
     * An empty product_id means a first render, so the recycler view gets its layout manager and
     * adapter here. Any other value refreshes the adapter that is already attached, in place.
     */
    private fun showCart(it: GetCartResponseItem?, product_id: String) {
        // A missing item or campaign_product_id becomes 0.
        campaignProductId =
            it?.item?.campaign_product_id ?: 0

        cartResponseData = setPersonalizationPrice(it)

        // The free-shipping display is updated only when a limit string is configured.
        if (InitConstants.freeShippingLimit.length > 0) {
            freeShipping()
        }

        if (product_id == "") {

            // viewCart analytics fire only on a first render and only when products is present. A
            // missing price becomes 0.0 and a missing currency becomes "TL".
            it?.item?.let { data ->
                data.products?.let { products ->
                    AnalyticsFunctions.viewCart(ViewCartAnalyticData(
                        data.price_general ?: 0.0,
                        data.target_currency ?: "TL",
                        products
                    ))
                }
            }

            binding.recyclerView.setHasFixedSize(true)
            context?.let { binding.recyclerView.setLayoutManager(LinearLayoutManager(it)) }

            // The cart_items row's options are replaced with the current products, or with an
            // empty list when there are none, before setItem so the row draws the new list.
            val cartItems = adapter.baseItems.find { item -> item.type == "cart_items" }

            cartItems?.options = it?.item?.products?.toArrayList() ?: arrayListOf()

            adapter.setItem(it?.item)
            binding.recyclerView.adapter = adapter

            setLastViewedProducts()

        }
        else {
            val cartItems = adapter.baseItems.find { item -> item.type == "cart_items" }

            cartItems?.options = it?.item?.products?.toArrayList() ?: arrayListOf()

            adapter.setItem(it?.item)

            setLastViewedProducts()

        }

        // A null response, item or count is treated as 0.0, so the cart takes the empty branch at
        // the bottom.
        if((it?.item?.cart_total_count ?: 0.toDouble()) != 0.toDouble()) {

            // The kupon_yagmuru row is set up only once; later runs skip it while the row is still
            // present.
            if (adapter.baseItems.filter { item -> item.type == "kupon_yagmuru" }.isEmpty()) {
                setupCouponRain()
            }

            var isCouponFavor = false
            // Only an explicit false removes the favor coupon row; null falls through and may add
            // it.
            if (it?.item?.is_favor_coupon_active == false) {
                removeCartItemByType("coupon_favor")
            } else {

                // Rows come from the shared InitConstants.basketItems template. If the template
                // holds no coupon_favor, nothing is added.
                val couponFavor = InitConstants.basketItems.find { item -> item.type == "coupon_favor" }
                if (couponFavor != null) {

                    if (adapter.baseItems.filter { item -> item.type == "coupon_favor" }.isEmpty()) {

                        // The favor coupon is placed right after the first item
                        adapter.baseItems.add(1, couponFavor)

                        // Records that a row was inserted during this run, so the discount coupon
                        // position below must shift by one.
                        isCouponFavor = true
                    }
                }
            }

            // Only an explicit true keeps or adds the discount coupon row; false or null removes
            // it.
            if (it?.item?.is_discount_coupon_active == true) {
                val cartItem = InitConstants.basketItems
                // index is the row's position in the template list, reused as its insert position
                // in the adapter list. Example: at template position 2, with the favor coupon
                // inserted this run, the row goes to position 3.
                cartItem.forEachIndexed { index, item ->

                    if (item.type == "discount_coupon") {

                        if (adapter.baseItems.filter { item -> item.type == "discount_coupon" }.isEmpty()) {
                            // Shift by one when the favor coupon was inserted before it
                            try {

                                if (!isCouponFavor) {
                                    adapter.baseItems.add(index, item)
                                } else {
                                    adapter.baseItems.add(index+1, item)
                                }
                            } catch (e: Exception) {
                                // If the shifted position is out of range, the unshifted position
                                // is tried; if that also fails, the row is appended at the end.
                                try {
                                    adapter.baseItems.add(index, item)
                                } catch (e: Exception) {
                                    adapter.baseItems.add(item)
                                }
                            }

                        }
                    }

                }
            } else {
                removeCartItemByType("discount_coupon")
            }

            // An empty campaign_list is skipped by takeIf.
            it?.item?.campaign_list?.takeIf { it.isNotEmpty() }?.forEach {
                // Only for the two apps matched here, the first selected campaign with a nonzero
                // campaignProductId opens AddBasketDialogFragment. Because isCampaign is then
                // cleared, later selected campaigns open nothing.
                if (ApplicationsManager.isCurrentApp("ReisKuyumculuk", "Eyyo")) {
                    if (it?.selected == true) {
                        if (campaignProductId != 0 && isCampaign) {
                            activity?.supportFragmentManager?.let { fm ->
                                fm.addFragment(
                                    AddBasketDialogFragment.newInstance(
                                        "$campaignProductId",
                                        this@BasketFragment
                                    ), "AddBasketDialogFragment"
                                )
                            }
                            isCampaign = false
                        }
                    }
                }
            }

            // needLoginOrEmptyContainer is hidden only with a non-empty campaign list and a count
            // above two. A count of exactly 2.0 leaves it as it was.
            if (it?.item?.campaign_list?.isNotEmpty() == true) {
                if ((it?.item?.cart_total_count ?: 0.toDouble()) > 2) {
                    binding.needLoginOrEmptyContainer.visibility = View.GONE
                }
            }

            binding.emptyCartLinearLayout.visibility = View.GONE

            // Each summary row shows only when its amount is positive, and a null amount counts as
            // 0.0. Example: price_coupon 15.0 shows couponLayout, while 0.0 hides it.
            binding.cargoLayout.visibility =
                if (it?.item?.display_cargo == true) View.VISIBLE else View.GONE
            binding.couponLayout.visibility =
                if (it?.item?.price_coupon ?: 0.0 > 0.0) View.VISIBLE else View.GONE
            binding.campaignLayout.visibility =
                if (it?.item?.price_campaign ?: 0.0 > 0.0) View.VISIBLE else View.GONE
            binding.personalizationLayout.visibility =
                if (it?.item?.price_personalization ?: 0.0 > 0.0) View.VISIBLE else View.GONE
            binding.giftPriceLayout.visibility =
                if (it?.item?.price_gift_package ?: 0.0 > 0.0) View.VISIBLE else View.GONE

            // A missing currency becomes an empty string, which is passed to every setPriceText
            // call below.
            val currency = it?.item?.target_currency ?: ""

            // Text is set only for rows made visible above, so hidden rows keep their earlier
            // text.
            if (binding.couponLayout.visibility == View.VISIBLE) {
                setPriceText(binding.couponText, it?.item?.price_coupon ?: 0.0, currency, false)
            }
            if (binding.campaignLayout.visibility == View.VISIBLE) {
                setPriceText(binding.campaignDiscount, it?.item?.price_campaign ?: 0.0, currency, false)
            }
            if (binding.personalizationLayout.visibility == View.VISIBLE) {
                setPriceText(binding.pricePersonalization, it?.item?.price_personalization ?: 0.0, currency, false)
            }
            if (binding.giftPriceLayout.visibility == View.VISIBLE) {
                setPriceText(binding.priceGiftPackage, it?.item?.price_gift_package ?: 0.0, currency, false)
            }

            // Tells other screens the new count; the second argument is false here and in the
            // empty branch.
            RxBus.publish(
                Events.CartCountChanged(
                    CartCountChangeData(
                        count = it?.item?.cart_total_count ?: 0.toDouble(),
                        false
                    )
                )
            )

            // Null counts as false, so the buy button stays unclickable unless the response
            // enables it.
            binding.buyButton.isClickable = it?.item?.is_buy_button_active ?: false == true

            setPriceText(binding.priceCart, it?.item?.price_cart ?: 0.0, currency, false)
            setPriceText(binding.priceGeneral, it?.item?.price_general ?: 0.0, currency, false)

            // When shipping is free, a label replaces the price; otherwise price_cargo is
            // formatted, defaulting to 0.0.
            if (it?.item?.is_cargo_free == true) {
                binding.cargoPrice.setText(getString(R.string.free_shipping))
            } else {
                setPriceText(binding.cargoPrice, it?.item?.price_cargo ?: 0.0, currency, false)
            }

            // Listeners are set again on every run, replacing those from the previous run.
            adapter.setChangeCountListener(object : CartProductItemAdapter.ChangeCountListener {
                override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean, newCount: Double) {
                    countService(item, newCount)

                }
            })

            adapter.setInputProductCount(object : CartProductItemAdapter.InputProductCount {
                override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                    // Opens a number entry dialog whose hint shows the current count with its
                    // stock unit.
                    val alertDialog = AlertDialog.Builder(requireContext())

                    alertDialog.setTitle(getString(R.string.input_product_count_title, "${item.stock_unit}"))

                    val customView = layoutInflater.inflate(R.layout.alert_input_product_number, binding.baseRelativeLayout, false)

                    val editText = customView.findViewById<EditText>(R.id.edit_text)
                    editText.hint = "${productDecimalFormat(item.count)} ${item.stock_unit}"

                    alertDialog.setView(customView)

                    alertDialog.setPositiveButton(R.string.ok) { dialog, which ->
                        dialog.dismiss()

                        // Blank input is ignored. Text that does not parse as a double shows a
                        // warning toast and makes no call. Example: "2.5" calls countService with
                        // 2.5, while "2,5" fails to parse and warns.
                        if (editText.text.isNotBlank()) {
                            try {
                                val count = editText.text.toString().toDouble()

                                countService(item, count)
                            } catch (e: Exception) {
                                Toasty.warning(requireContext(), R.string.incorrect_format).show()
                                Logger.i("double parse edilemiyor.")
                            }
                        }

                    }

                    alertDialog.show()

                    // Simulate a tap so the input field gets focus and the keyboard opens
                    val postAction = Runnable {
                        editText.dispatchTouchEvent(
                            MotionEvent.obtain(
                                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_DOWN, 0f, 0f, 0
                            )
                        )
                        editText.dispatchTouchEvent(
                            MotionEvent.obtain(
                                SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_UP, 0f, 0f, 0
                            )
                        )
                    }
                    // The 100 ms delay lets the dialog finish showing before the simulated down
                    // and up events reach the field.
                    Handler(Looper.getMainLooper()).postDelayed(postAction, 100)

                }
            })

            adapter.setCartItemRemoveClickListener(object : CartProductItemAdapter.CartItemClickListener {
                override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                    activity?.let {
                        // Missing values become "", 0 and -1, so a product without cart_index
                        // reaches the dialog as -1.
                        DeleteBasketItemSuggestionFragment.newInstance(
                            item.title ?: "",
                            item.id ?: "",
                            item.variant_id ?: 0,
                            item.cart_index ?: -1
                        ).show(it.supportFragmentManager, "DeleteBasketItemSuggestionFragment")
                    }

                }
            })

            adapter.setCartItemClickListener(object : CartProductItemAdapter.CartItemClickListener {
                override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                    // Stored before navigation so the product can be identified when the user
                    // returns.
                    onRestartProductId = item.id ?: ""
                    activity?.let {

                        val intent =
                            ProductDetailActivity.intentData(it, item.id ?: "", PreviousPage.cart)

                        // Personalization data goes through IntentHelper under a key rather than
                        // as an extra; cart_index and count travel as extras.
                        if (item.personalization != null) {

                            IntentHelper.addObjectForKey(
                                item.personalization,
                                "personalization_data"
                            )
                        }

                        intent?.putExtra("cart_index", item.cart_index)

                        intent?.putExtra("count", item.count)

                        // Navigation and its slide animation happen only if intentData returned an
                        // intent.
                        intent?.let {
                            startActivity(intent)

                            activity?.overridePendingTransition(
                                R.anim.slide_in_right_medium,
                                R.anim.nothing
                            )
                        }
                    }
                }
            })

            adapter.setFavorCouponClickListener(object : BasketAdapter.FavorCouponClickListener{
                override fun onClick(item: GetCartResponseItem.DataBean?) {
                    if (item == null) {
                        return
                    }

                    // Without the response or its price_coupon, the tap does nothing and the
                    // coupon rain is not reset.
                    if (item.price_coupon == null) {
                        return
                    }

                    // A positive price_coupon means a coupon is applied, so the code is cleared
                    // and couponCodeService runs. Otherwise the favor_coupon code, if there is
                    // one, is stored and offered in the dialog.
                    if (item.price_coupon?.toDouble()!! > 0.0) {
                        couponCode = ""
                        couponCodeService()
                    } else {
                        if (item.favor_coupon != null) {
                            couponCode = item.favor_coupon!!

                            showDiscountCouponDialog(
                                getString(R.string.do_a_beauty),
                                item.favor_coupon!!
                            )
                        }
                    }

                    // Runs after either path, even when no favor_coupon exists.
                    resetCouponRain()
                }
            })

            adapter.setGiftAndOrderNoteListener(object : CartProductItemAdapter.GiftAndOrderNoteListener{
                override fun onClick(
                    item: GetCartResponseItem.DataBean.ProductsBean,
                    isGiftSelected: Boolean,
                    giftNote: String,
                    orderNote: String
                ) {
                    giftAndOrderNoteService(item, isGiftSelected, giftNote, orderNote)
                }
            })

            adapter.setPersonalizationListener(object : CartProductItemAdapter.PersonalizationListener {
                override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {

                    // These fields feed addToCartService when the sheet's save button is pressed,
                    // so they must be set before the sheet shows.
                    personalizationProduct = item
                    productId = item.id
                    personalizationData = item.personalization

                    val view: View = LayoutInflater.from(context).inflate(
                        R.layout.personalization_bottom_sheet_dialog,
                        null
                    )

                    progressBar = view.findViewById(R.id.progress_bar)

                    val button: TextView = view.findViewById(R.id.save_personalization)

                    val title: TextView = view.findViewById(R.id.personalization_title_text_view)
                    title.setTextColor(ColorsAndBackgrounds.appMainColor)

                    val recyclerView: RecyclerView =
                        view.findViewById(R.id.personalization_recyclerview)

                    // Without a context no new dialog is built, and the previous
                    // personalizationDialog, if any, is shown again with the new view.
                    context?.let {
                        personalizationDialog = BottomSheetDialog(it)
                    }

                    personalizationDialog?.setContentView(view)
                    personalizationDialog?.show()

                    button.setOnClickListener {
                        // Saving is allowed only when the adapter reports all options filled.
                        // Otherwise a required-field toast shows and nothing is sent.
                        if (PersonalizationAdapter.isAllOptionsOk()) {
                            this@BasketFragment.addToCartService()
                        } else {
                            context?.let {
                                Toasty.warning(
                                    it,
                                    it.getString(R.string.required_field_cannot_be_empty),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    }

                    if (personalizationData != null) {

                        // Only these input types reach the adapter; all others are dropped.
                        // Example: types [text, hidden, image_upload] filter to [text,
                        // image_upload], so position 1 is recorded below.
                        val list = (personalizationData ?: arrayListOf()).filterTo(ArrayList()) {
                            it.type == "input type=\"text\""
                                    || it.type == "textarea"
                                    || it.type == "select"
                                    || it.type == "text"
                                    || it.type == "image_upload"
                                    || it.type == "input type=\"checkbox\""
                        }

                        for (index in list.indices) {
                            if (list[index].type == "image_upload") {
                                selectedImagePositionList.add(index)
                            }
                        }

                        // Image upload taps go to personalizationImageUploadClicked, the same
                        // method the cart row's upload listener calls.
                        personalizationAdapter = PersonalizationAdapter(
                            list,
                            this@BasketFragment::personalizationImageUploadClicked
                        )
                        recyclerView.setHasFixedSize(true)
                        recyclerView.setNestedScrollingEnabled(false)
                        recyclerView.setLayoutManager(LinearLayoutManager(context))
                        recyclerView.setAdapter(personalizationAdapter)
                    }
                }

            })

            adapter.setPersonalizationImageUploadListener(object : CartProductItemAdapter.PersonalizationImageUploadListener{
                override fun onClick(
                    item: PersonalizationItem,
                    productId: String,
                    position: Int
                ) {
                    personalizationImageUploadClicked(item)
                }
            })

            // The tapped discount coupon's code is shown in the same dialog used for the favor
            // coupon.
            adapter.setDiscountCouponClickListener {
                showDiscountCouponDialog(
                    getString(R.string.do_a_beauty),
                    it
                )
            }

            val hopi = it?.item?.hopi
            // The hopi block shows only when status equals 1. Any other status, or a missing hopi
            // object, hides it together with both coin rows.
            if (hopi != null && hopi.status == 1) {
                binding.hopiLayout.visibility = View.VISIBLE

                // The change-or-remove view needs both a signed-in customer and a campaign chosen
                // earlier in this fragment. Otherwise the choice is dropped and sign-in shows.
                if (hopi.customer?.signedIn == 1 && hopiSelectedCampaign != null) {
                    binding.hopiSigninLayout.visibility = View.GONE
                    binding.hopiChangeOrRemoveLayout.visibility = View.VISIBLE
                    val campaignName = hopi.customer?.campaignName
                    // A blank or missing campaign name shows the continue-without-campaign text.
                    if (campaignName.isNullOrBlank()) {
                        binding.hopiCampaignName.setText(getString(R.string.hopi_continue_without_campaign_selection))
                    } else {
                        binding.hopiCampaignName.setText(hopi.customer?.campaignName)
                    }

                    // Each coin row appears only for a positive amount, and the amount is shown
                    // with a fixed TL suffix whatever target_currency is.
                    if (hopi.customer?.coinAmount ?: 0.0 > 0) {
                        binding.hopiCoinAmountLayout.visibility = View.VISIBLE
                        binding.hopiCoinAmount.setText(
                            "${hopi.customer?.coinAmount?.decimalFormatWithZero()} TL"
                        )
                    } else {
                        binding.hopiCoinAmountLayout.visibility = View.GONE
                    }
                    if (hopi.customer?.coinBenefitTotal ?: 0.0 > 0) {
                        binding.hopiCoinBenefitTotalLayout.visibility = View.VISIBLE
                        binding.hopiCoinBenefitTotal.setText(
                            "${hopi.customer?.coinBenefitTotal?.decimalFormatWithZero()} TL"
                        )
                    } else {
                        binding.hopiCoinBenefitTotalLayout.visibility = View.GONE
                    }
                } else {
                    hopiSelectedCampaign = null
                    binding.hopiSigninLayout.visibility = View.VISIBLE
                    binding.hopiChangeOrRemoveLayout.visibility = View.GONE
                    binding.hopiCoinAmountLayout.visibility = View.GONE
                    binding.hopiCoinBenefitTotalLayout.visibility = View.GONE
                }
            } else {
                binding.hopiCoinAmountLayout.visibility = View.GONE
                binding.hopiCoinBenefitTotalLayout.visibility = View.GONE
                binding.hopiLayout.visibility = View.GONE
            }

            binding.main.visibility = View.VISIBLE
            binding.bottomLinear.visibility = View.VISIBLE

            cartResponseData?.item?.products?.let { products ->
                if (products.size > 1) {
                    // Reached with two or more products, which shows delete-all; one product hides
                    // it, and a null product list leaves it unchanged.
                    binding.emptyCart.setTextColor(ColorsAndBackgrounds.actionBarButtonColor)
                    binding.emptyCart.visibility = View.VISIBLE
                } else {
                    binding.emptyCart.visibility = View.GONE
                }
            }

            // The click listener is set even while the button is hidden.
            binding.emptyCart.setOnClickListener {

                activity?.let {
                    DeleteAllCartItemsActionDialogFragment.newInstance().show(it.supportFragmentManager, "DeleteAllCartItemsActionDialogFragment")
                }
            }

        } else {

            // On the empty path, a count of 0 is published, the bottom bar is hidden, the empty
            // placeholder is shown and buying is disabled.
            RxBus.publish(
                Events.CartCountChanged(
                    CartCountChangeData(
                        count = 0.toDouble(),
                        false
                    )
                )
            )

            binding.main.visibility = View.VISIBLE
            binding.bottomLinear.visibility = View.GONE
            binding.emptyCartLinearLayout.visibility = View.VISIBLE

            binding.emptyCartImageView.setColorFilter(ColorsAndBackgrounds.appMainColor)
            binding.emptyButtonActionHome.setBackgroundTint(ColorsAndBackgrounds.appMainColor)

            binding.hopiLayout.visibility = View.GONE

            binding.buyButton.isClickable = false

            binding.emptyCart.visibility = View.GONE

            // The added rows are removed so a later non-empty run adds them again.
            removeCartItemByType("coupon_favor")
            removeCartItemByType("kupon_yagmuru")
            removeCartItemByType("discount_coupon")
        }
        // Runs after both branches.
        hideLoading()

        // The widget list is built from the cart products. With no products, the second recycler
        // view is used, so an empty cart loads into recyclerViewWidget2.
        if (CustomerValues.segmentifyBasketPageWidgetEnabled) {
            val products = it?.item?.products
            val items = products?.map{ product ->
                product.toProductItemData()
            } ?: emptyList()

            val recyclerView = if (items.isNotEmpty()) {
                binding.recyclerViewWidget
            } else {
                binding.recyclerViewWidget2
            }

            loadSegmentifyProductList(items, recyclerView)

            Log.d("TAG", "Run: $items")
        }
        // One map is reused for every product, and an event is sent per product. Each event
        // carries that product's id and price, while OM.pu holds the total number of products.
        val map = HashMap<String, String>()
        it?.item?.products?.forEach { item ->
            map["OM.pbid"] = item.id ?: ""

            if (isChangeBasket) {
                map["OM.pb"] = ""
            } else {
                map["OM.pb"] = "${it?.item?.customer_code}"
            }

            map["OM.pu"] = "${it?.item?.products?.size ?: 0}"

            // Applies VAT to the sell price, counting a missing vat as 0, and formats the result
            // to two decimals.
            map["OM.ppr"] = "${item.price_sell?.addVat(item.vat ?: 0)?.toFixedWithFormat(2)}"

            AnalyticsFunctions.relatedCustomBasketEvent(map)
        }

        // Every item is reported with quantity 1.0 whatever its count, and a missing price becomes
        // 0.0.
        val items: ArrayList<InsiderProductAnalyticData> = arrayListOf()
        it?.item?.products?.forEach { product ->
            items.add(
                InsiderProductAnalyticData(
                    id =  product.id ?: "",
                    name = product.title ?: "",
                    price = product.price_sell?.addVat(product.vat ?: 0)?.toFixedWithFormat(2) ?: 0.0,
                    image = product.image?.small ?: "",
                    currency = product.target_currency ?: "",
                    quantity = 1.0,
                    description = "Key is not supported"
                )
            )
        }
        // Shipping cost comes from the raw response, while the total comes from cartResponseData,
        // the response after setPersonalizationPrice.
        InsiderAnalyticFunctions.visitCartPage(
            cartItems = items,
            shippingCost = it?.item?.price_cargo ?: 0.0,
            totalPrice = cartResponseData?.item?.price_general?.toFixedWithFormat(2) ?: 0.0
        )

    }

    /*
     * Shows the shopping basket and turns the user's actions there into view-model events, then reacts
     * to the effects that come back. Quantity changes, buying and campaign selection are sent through
     * basketVM. Each observer collects an effect flow with collectIn tied to viewLifecycleOwner,
     * so the observers can only be registered once the fragment's view exists. The effects log
     * analytics, publish RxBus events, reload the basket, show dialogs or start activities. The
     * fragment shares login, token and address state with the rest of the app through the global
     * CustomerValues object.
     */

    /**
     * Asks for confirmation in a dialog that cannot be cancelled; only "yes" clears the whole
     * cart. CustomerValues.customerId must hold a decimal integer, because toInt throws
     * NumberFormatException otherwise.
     */
    private fun showEmptyCartWarning() {

        val dialog = CustomDialog(requireContext())
        dialog.setPositiveButtonText(getString(R.string.yes))
        dialog.setNegativeButtonText(getString(R.string.no))
        dialog.setMyTitle(getString(R.string.warning))
        dialog.setContent(getString(R.string.empty_cart_warning))
        dialog.setCancelable(false)
        dialog.setPositiveButtonClick {
            viewModel.removeAll(CustomerValues.customerId.toInt())
            dialog.dismiss()
        }
        dialog.setNegativeButtonClick {
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * Appends fixed webview flags and the mobile token to whatever urlParameterHelper returns for
     * the receiver string. The token is concatenated as is, with no URL encoding.
     */
    private fun String.addCartAdditionalParameters() =
       (this.urlParameterHelper() +
                "isFromiOSApp=true&returnParameter=exitAndroidWebview&platform=android" +
                "&token=" + CustomerValues.mobileToken
                )

    private fun addToCartObserver() {
        basketVM.addToCartEffect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) { 
                is BasketContract.AddToCartEffect.AddToCartSuccess -> {
                    // payload is the line as it was before the change, so the difference gives the
                    // analytics quantity. For example, 1 → 3 logs an add of 2, and 4 → 1 logs a
                    // remove of 3. Equal counts take the remove branch with quantity 0.
                    if (effect.newCount > effect.payload.count) {
                        Logger.i("countService success Add: ${effect.newCount - effect.payload.count}")
                        analyticAddToCart(effect.payload, effect.newCount - effect.payload.count)
                    } else {
                        Logger.i("countService success Remove: ${effect.payload.count - effect.newCount}")
                        analyticRemoveToCart(effect.payload, effect.payload.count - effect.newCount)
                    }
                    // A null response item publishes a cart count of 0.0.
                    effect.addToCardResponseItem.item.also { item ->
                        RxBus.publish(Events.CartCountChanged(CartCountChangeData(item?.totalRecordCount ?: 0.0, false)))
                    }
                    changedProductId = effect.payload.id.orEmpty()
                    loadData()
                }
                is BasketContract.AddToCartEffect.AddToCartError -> {
                    Logger.e("sepette ürün sayısı değiştirme servisi error : ${effect.message}")
                    // Clears the loading state that countService started; the toast appears only
                    // while the fragment is attached to an activity.
                    hideLoading()
                    activity?.let { mActivity ->
                        Toast.makeText(mActivity,effect.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Builds the personalization payload with form_id and data and passes it to the presenter's
     * addToCart. A JSONException from put is only printed, and the request is still sent. If
     * presenter is null, nothing is sent. A null personalizationProduct or variant_id makes the
     * variant text "null".
     */
    private fun addToCartService() {
        val specifications = JSONObject()
        val arrayItem = personalizationAdapter?.personalizationJSONArray
        try {
            specifications.put("form_id", personalizationProduct?.personalization_id)
            specifications.put("data", arrayItem)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        val count = personalizationProduct?.count ?: 1.0
        val cartIndex = personalizationProduct?.cart_index?.toInt() ?: -1
        presenter?.addToCart(AddCartData(productId ?: "",personalizationProduct?.variant_id.toString(),count,cartIndex, "",personalizationProduct?.toProductItemData(),"personalization", specifications))
    }

    /**
     * Reports an increase in quantity. Price is price_sell with VAT added through Tool.addVat, and
     * a missing price or VAT counts as 0. Brand and category are always empty, and the list label
     * is fixed.
     */
    private fun analyticAddToCart(item: GetCartResponseItem.DataBean.ProductsBean, quantity: Double) {
        val data = AddToCartAnalyticData(
            productId = item.id ?: "",
            productName = item.title ?: "",
            price = Tool.addVat(item.price_sell ?: 0.0, item.vat ?: 0),
            currency = item.target_currency ?: "",
            brand = "",
            category = "",
            list = "sepet",
            quantity = quantity
        )
        AnalyticsFunctions.addToCart(data)
    }

    /**
     * Same fields as analyticAddToCart, but sent as a removal, with quantity being the size of the
     * decrease.
     */
    private fun analyticRemoveToCart(item: GetCartResponseItem.DataBean.ProductsBean, quantity: Double) {
        val data = AddToCartAnalyticData(
            productId = item.id ?: "",
            productName = item.title ?: "",
            price = Tool.addVat(item.price_sell ?: 0.0, item.vat ?: 0),
            currency = item.target_currency ?: "",
            brand = "",
            category = "",
            list = "sepet",
            quantity = quantity
        )
        AnalyticsFunctions.removeToCart(data)
    }

    /**
     * Both outcomes log the customer out locally in the same order: clear the addresses, publish a
     * logged-out status, end the Facebook and Google sessions, then clear the customer data. Only
     * then is a dialog shown, and only if isRunning. Success also stores the new token first, and
     * its dialog leads to goLogin. The error dialog restarts MainActivity instead.
     */
    private fun authLoginObserver() {
        basketVM.authLoginEffect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) {
                is BasketContract.AuthLoginEffect.AuthLoginSuccess -> {
                    // Token and expiry are written before clearCustomerInformations runs.
                    CustomerValues.token = effect.token
                    CustomerValues.tokenEndTime = effect.tokenEndTime
                    Logger.i("logout işlemi başarılı , veriler işleniyor.")
                    CustomerValues.deliveryAddressId = ""
                    CustomerValues.invoiceAddressId = ""

                    activity?.let {
                        RxBus.publish(Events.LoginStatusChanged(false, 0))
                    }

                    // The comparison with true makes both null and false skip the Facebook logout.
                    if (CustomerValues.isLoginFacebook == true) {
                        LoginManager.getInstance().logOut()
                    }

                    if (CustomerValues.isLoginGoogle == true) {
                        // A new scope that is not tied to the lifecycle, so clearing the Google
                        // session on the IO dispatcher can continue after the fragment is
                        // destroyed.
                        CoroutineScope(Dispatchers.IO).launch {
                            googleTokenManager.clearGoogleSessionSuccess()
                        }
                    }

                    CustomerValues.clearCustomerInformations()

                    activity?.let {
                        if (isRunning()) {
                            val customDialog = CustomDialog(it)
                            customDialog.setPositiveButtonText(getString(R.string.ok))
                            customDialog.setPositiveButtonClick { goLogin() }
                            customDialog.setMyTitle(getString(R.string.warning))
                            customDialog.setContent(getString(R.string.session_expired_login_again))
                            customDialog.setCancelable(false)
                            customDialog.show()
                        }
                    }
                }
                is BasketContract.AuthLoginEffect.AuthLoginError -> {
                    Logger.e("logout servisi yapılamadı sebep : ${effect.message}")
                    CustomerValues.deliveryAddressId = ""
                    CustomerValues.invoiceAddressId = ""
                    activity?.let {
                        RxBus.publish(Events.LoginStatusChanged(false, 0))
                    }
                    if (CustomerValues.isLoginFacebook == true) {
                        LoginManager.getInstance().logOut()
                    }

                    if (CustomerValues.isLoginGoogle == true) {
                        CoroutineScope(Dispatchers.IO).launch {
                            googleTokenManager.clearGoogleSessionError()
                        }
                    }

                    CustomerValues.clearCustomerInformations()
                    activity?.let {
                        if (isRunning()) {
                            val customDialog   = CustomDialog(it)
                            customDialog.setPositiveButtonText(getString(R.string.ok))
                            customDialog.setPositiveButtonClick {
                                // Starts MainActivity and then finishes the current activity, so
                                // the user cannot go back to the basket.
                                startActivity(Intent(it,MainActivity::class.java))
                                (it).finish() }
                            customDialog.setMyTitle(getString(R.string.unsuccessful))
                            customDialog.setContent(getString(R.string.session_expired_login_again))
                            customDialog.setCancelable(false)
                            customDialog.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Disables the buy button to block repeated taps. In this code it becomes clickable again only
     * in the BuyWebviewSuccess branch.
     */
    private fun buyService() {
        binding.buyButton.isClickable = false
        basketVM.onEvent(BasketContract.BasketEvent.CustomerLogin)
    }

    private fun buyWebviewUrlObserver() {
        basketVM.buyWebviewUrlEffect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) {
                is BasketContract.BuyWebviewUrlEffect.BuyWebviewSuccess -> {
                    Logger.i("Değişim Sonrası : ${effect.url}")

                    activity?.let { mActivity ->
                        val urlIntent = Intent(mActivity, BuyWebviewActivity::class.java)
                        // The webview activity reads the checkout URL from the "url" extra.
                        urlIntent.putExtra("url", effect.url)
                        startActivity(urlIntent)
                    }
                    hideLoading()
                    binding.buyButton.isClickable = true
                }
                is BasketContract.BuyWebviewUrlEffect.BuyWebviewError -> {
                    Logger.e("login redirect başarısız error. : ${effect.message}")
                    // On failure the button stays disabled, and the CustomerLogin event is sent
                    // again through buyService.
                    openOutWeb = true
                    buyService()
                }
            }
        }
    }

    /**
     * Public entry for a tapped campaign; it hands the item straight to selectCampaignService.
     */
    fun campaignClick(item: GetCartResponseItem.DataBean.CampaignListBean) {
        selectCampaignService(item)
    }

    private fun controlAndOpenHopi() {
        val hopiAppClientId = getString(R.string.hopi_client_id)
        Logger.i("Hopi ClientId : $hopiAppClientId")

        // resolveActivity returns null when no installed app handles the hopi URI, which is the
        // signal to offer the store page instead.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hopi://connect?clientId=$hopiAppClientId"))
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(intent, HopiRequestCode)
        }else{
            context?.let {
                if (isRunning()){
                    val customDialog = CustomDialog(it)
                    customDialog.setPositiveButtonText(it.getString(R.string.yes))
                    customDialog.setNegativeButtonText(it.getString(R.string.no))

                    customDialog.setPositiveButtonClick {
                        // Tries the Play Store app's market URI first and falls back to the web
                        // store page when no activity handles it. The dialog is dismissed after
                        // either one.
                        try {
                            it.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.boynergrup.hopi")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            it.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.boynergrup.hopi")
                                )
                            )
                        }

                        customDialog.dismiss()
                    }
                    customDialog.setNegativeButtonClick { customDialog.dismiss() }
                    customDialog.setMyTitle("Hopi uygulaması bulunamadı.")
                    customDialog.setContent("İndirmek için Evet'e basabilirsin")
                    customDialog.show()

                }

            }

        }
    }

    /**
     * Keeps the content visible while loading and sends the whole line as the product. That line
     * becomes the effect's payload, so AddToCartSuccess can compare the old count with newCount.
     * newCount is passed as both quantity and newCount. A missing id becomes an empty string, and
     * a missing cart index or variant id becomes 0.
     */
    private fun countService(item: GetCartResponseItem.DataBean.ProductsBean, newCount: Double) {
        showLoadingWithVisibleContent()
        basketVM.onEvent(BasketContract.BasketEvent.AddToCart(item.id ?: "",
            cartIndex = item.cart_index ?:0,
            variantId = item.variant_id ?:0,
            quantity = newCount,
            product = item,
            newCount = newCount))
    }

    /*
     * Drives the shopping basket screen: it reacts to effects from BasketViewModel, sends coupon and
     * checkout events, and routes the user to address screens or a purchase web view. Coupon codes
     * come in through a fragment result from DiscountCouponDialogFragment or from a shake gesture. The
     * code is stored in couponCode, sent as a CouponCode event, and its success or error is then
     * rendered by couponCodeObserver. The free-shipping banner is recomputed from cartResponseData.
     * The observers attach to viewLifecycleOwner, so they must be started only while the fragment has
     * a view.
     */
    /**
     * Hilt-injected basket screen that also implements several adapter, favorite and cart callback
     * interfaces, so other components call back into it directly.
     */

    private fun couponCodeObserver() {
        // Success shows a toast only for codes from the shake game, hands the returned cart to
        // showCart, and reports the code used; an error hides the loader and shows the error content.
        basketVM.couponCodeEffect.collectIn(viewLifecycleOwner) { result ->
            when (result) {
                is CouponCodeSuccess -> {
                    if (fromCouponGame) {
                        activity?.let {
                            Toasty.success(it, R.string.applied).show()
                        }
                    }
                    showCart(result.getCartResponseItem, "coupon")
                    InsiderAnalyticFunctions.couponUsed(couponCode)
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
                couponCode = result
                couponCodeService()
            } else {
                couponCode = ""
                couponCodeService()
                resetCouponRain()
            }
        }
    }

    private fun couponCodeService() {
        // The loading state stays until an effect branch calls hideLoading, or until showCart does for
        // the coupon path.
        showLoadingWithVisibleContent()
        basketVM.onEvent(BasketContract.BasketEvent.CouponCode(couponCode))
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
            couponRainIconContent(isVisibleKuponIcon)
        }

        binding.basketComposeView.composeScope {
            couponRainCodeContent(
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
                                    AddressListFragment.newInstance(previousPage = PreviousPage.cart, paymentUrl = finalUrl),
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

    private fun loadData() {
        basketVM.onEvent(BasketContract.BasketEvent.Retry)
        showLoadingWithVisibleContent()
    }

    private fun logOutAndGoLoginActivity() {
        basketVM.onEvent(BasketContract.BasketEvent.AuthLogin)
    }

    private fun lowerThresholdLevel() {
        val freeShipping = InitConstants.basketItems.find {
            it.type == "cargo_free_info"
        }

        freeShipping?.let {
            if (freeShipping.belowLimit?.getLocaleValueWithDefault().isNullOrEmpty()) {
                binding.freeShippingLimitLinearLayout.visibility = View.GONE
            } else {
                binding.freeShippingLimitLinearLayout.visibility = View.VISIBLE
                binding.freeShippingLimit.loadDataWithBaseURL(
                    null,
                    freeShipping.belowLimit
                        ?.getLocaleValueWithDefault()
                        ?.replace(
                            "\$limit\$",
                            " " + freeShipping(currentTotalPrice)
                        )
                        ?.replace(
                            "\$target_currency\$",
                            " " + cartResponseData?.item?.target_currency + " "
                        ).orEmpty(),
                    "text/html",
                    "UTF-8",
                    null
                )
            }
        }
    }

    private fun observer() {
        removeHopiCampaignObserver()
        customerLoginObserver()
        stateObserver()
        buyWebviewUrlObserver()
        authLoginObserver()
        couponCodeObserver()
        orderNoteAddToCartObserver()
        addToCartObserver()
        removeItemsObserver()
        selectCampaignObserver()
    }

    private fun orderNoteAddToCartObserver() {
        basketVM.orderNoteAddToCartEffect.collectIn(viewLifecycleOwner) { event ->
            when (event) {
                is BasketContract.OrderNoteAddToCartEffect.OrderNoteAddToCartError -> {
                    hideLoading()
                    activity?.let {
                        Toast.makeText(
                            it,
                            event.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                is BasketContract.OrderNoteAddToCartEffect.OrderNoteAddToCartSuccess -> {
                    loadData()
                }
            }
        }
    }

    private fun giftAndOrderNoteService(
        it: GetCartResponseItem.DataBean.ProductsBean,
        isGift: Boolean,
        giftMessage: String,
        orderNote: String
    ) {
        showLoadingWithVisibleContent()
        changedProductId = it.id?.orEmpty() ?: ""
        basketVM.onEvent(
            BasketContract.BasketEvent.OrderNoteAddToCart(
                productId = it.id.orEmpty(),
                pos = it.cart_index ?: 0,
                variantId = it.variant_id ?: 0,
                count = it.count,
                isGift = isGift,
                giftMessage = giftMessage,
                giftNote = orderNote
            )
        )
    }

    private fun removeCartItemByType(itemType: String) {
        val index = adapter.baseItems.indexOfFirst {
            it.type == itemType
        }

        if (index > -1) {
            adapter.baseItems.removeAt(index)
        }
    }

    private fun insiderSmartRecommendation(recyclerView: RecyclerView) {
        val insiderType = arrayOf(9, 10)
        repeat(insiderType.size) { j ->
            InsiderAnalyticFunctions.getSmartRecommendation(
                insiderType[j],
                "tr_TR",
                "TRY"
            ) {
                if (isRunning()) {
                    val list: ArrayList<ProductItem> = kotlin.collections.ArrayList()
                    var productDetailShowcaseModel: ArrayList<ProductDetailShowcaseModel>

                    for (i in it) {
                        list.add(IndexItem.toInsiderWidget(i))
                    }
                    productDetailShowcaseModel = ArrayList()
                    productDetailShowcaseModel.add(ProductDetailShowcaseModel("", list, true))

                    if (showcaseList == null) {
                        showcaseList = ArrayList()
                    }
                    if ((showcaseList?.size ?: 0) < insiderType.size) {
                        showcaseList?.addAll(productDetailShowcaseModel)
                    } else {
                        return@getSmartRecommendation
                    }
                    if (showcaseList.isNullOrEmpty().not()) {

                        val segmentifyWidget = adapter.baseItems.find {
                            it.type == "segmentify_widget"
                        }
                        segmentifyWidget?.let {
                            segmentifyWidget.options = showcaseList ?: ArrayList()
                        } ?: run {
                            adapter.baseItems.add(
                                CommonPageItem(
                                    header = Translation(
                                        ar = "",
                                        de = "",
                                        en = "",
                                        es = "",
                                        fr = "",
                                        hu = "",
                                        id = "",
                                        it = "",
                                        jp = "",
                                        pl = "",
                                        pt = "",
                                        zh_cn = "",
                                        zh_tw = ""
                                    ),
                                    type = "segmentify_widget",
                                    column = 3,
                                    is_header_visible = false,
                                    ratio = 1.0,
                                    options = showcaseList ?: ArrayList(),
                                    overLimit = Translation(
                                        ar = "",
                                        de = "",
                                        en = "",
                                        es = "",
                                        fr = "",
                                        hu = "",
                                        id = "",
                                        it = "",
                                        jp = "",
                                        pl = "",
                                        pt = "",
                                        zh_cn = "",
                                        zh_tw = ""
                                    ),
                                    belowLimit = Translation(
                                        ar = "",
                                        de = "",
                                        en = "",
                                        es = "",
                                        fr = "",
                                        hu = "",
                                        id = "",
                                        it = "",
                                        jp = "",
                                        pl = "",
                                        pt = "",
                                        zh_cn = "",
                                        zh_tw = ""
                                    ),
                                )
                            )
                        }

                        adapter.notifyDataSetChanged()
                        recyclerView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun loadSegmentifyProductList(
        productItemList: List<ProductItem>,
        it: RecyclerView
    ) {
        if (isSegmentifyLoadedBefore.not()) {
            SegmentifyDelegateManager.segmentify?.getSegmentifyWidgetsForBasket(
                productItemList
            ) { segmentifyList ->
                if (isRunning()) {
                    if (showcaseList == null) {
                        showcaseList = ArrayList()
                    }
                    showcaseList?.clear()
                    showcaseList?.addAll(segmentifyList)

                    if (showcaseList.isNullOrEmpty().not()) {
                        val segmentifyWidget = adapter.baseItems.find {
                            it.type == "segmentify_widget"
                        }
                        segmentifyWidget?.let {
                            segmentifyWidget.options = showcaseList ?: ArrayList()
                        } ?: run {
                            adapter.baseItems.add(
                                CommonPageItem(
                                    header = Translation(
                                        ar = "",
                                        de = "",
                                        en = "",
                                        es = "",
                                        fr = "",
                                        hu = "",
                                        id = "",
                                        it = "",
                                        jp = "",
                                        pl = "",
                                        pt = "",
                                        zh_cn = "",
                                        zh_tw = ""
                                    ),
                                    type = "segmentify_widget",
                                    column = 3,
                                    is_header_visible = false,
                                    ratio = 0.67,
                                    options = showcaseList ?: ArrayList(),
                                    overLimit = Translation(
                                        ar = "",
                                        de = "",
                                        en = "",
                                        es = "",
                                        fr = "",
                                        hu = "",
                                        id = "",
                                        it = "",
                                        jp = "",
                                        pl = "",
                                        pt = "",
                                        zh_cn = "",
                                        zh_tw = ""
                                    ),
                                    belowLimit = Translation(
                                        ar = "",
                                        de = "",
                                        en = "",
                                        es = "",
                                        fr = "",
                                        hu = "",
                                        id = "",
                                        it = "",
                                        jp = "",
                                        pl = "",
                                        pt = "",
                                        zh_cn = "",
                                        zh_tw = ""
                                    ),
                                )
                            )
                        }
                        isSegmentifyLoadedBefore = true
                        adapter.notifyDataSetChanged()
                        it.visibility = View.VISIBLE
                    } else {
                        isSegmentifyLoadedBefore = false
                        it.visibility = View.GONE
                    }
                }

            }

        }
    }

    private fun productNotFound() {
        hideLoading()
        if (isRunning()) {
            context?.let {
                CustomDialog(it)
                    .apply {
                        setPositiveButtonText(it.getString(R.string.ok))
                        setPositiveButtonClick {
                            dismiss()
                            this@BasketFragment.onBackPressed()
                        }
                        setMyTitle(it.getString(R.string.unsuccessful))
                        setContent(it.getString(R.string.product_not_found_may_be_deleted))
                        setCancelable(false)
                        show()
                    }
            }
        }
    }

    fun onPersonalizationImageUpload(item: PersonalizationItem) {
        personalizationImageUploadClicked(item)
    }

    internal fun handlePickedPersonalizationImage(pickedFile: Any) {
        val currentProductId = productId.orEmpty()
        val file = when (pickedFile) {
            is File -> pickedFile
            is Uri -> {
                val path = PathHelper.getPathFromUri(context, pickedFile)
                if (path.isNullOrBlank().not()) {
                    File(path!!)
                } else {
                    null
                }
            }

            else -> null
        }

        if (file != null) {
            progressBar?.visibility = View.VISIBLE
            lifecycleScope.launch {
                personalizationRepository.uploadImage(
                    productid = currentProductId,
                    cartIndex = "",
                    file = file
                ).collect(
                    PersonalizationImageCollector(this@BasketFragment)
                )
            }
        } else {
            context?.let {
                Toasty.error(
                    it,
                    it.getString(R.string.unsupported_image_format)
                ).show()
            }
        }
    }

    private fun personalizationImageUploadClicked(item: PersonalizationItem) {
        selectedImageUploadPersonalization = item
        pickImageFromGallery()
    }

    private fun pickImageFromGallery() {
        mediaPicker.launchImagePicker()
    }

    /*
     * Drives the shopping-cart screen. It switches between a logged-in layout, which can embed the
     * cart in a web view, and a logged-out prompt to sign in. Cart changes are sent as events to
     * basketVM. The results come back on effect flows, which are collected against viewLifecycleOwner
     * so collection stops when the view is destroyed. A successful removal publishes the new cart
     * count on RxBus, reloads the cart and reports analytics. A separate RxBus stream applies
     * product-variant selections to the selected-variant list.
     */
    /**
     * Implements several listener and callback interfaces so that the adapter, the recycler view, the
     * Hopi campaign picker and the favorites and product-detail flows can call back into this
     * fragment.
     */

    private fun removeHopiCampaignObserver() {
        // Each effect carries its own message, which is shown as a success or an error toast.
        basketVM.removeHopiCampaignEffect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) {
                is RemoveHopiCampaignEffect.ShowToastSuccess -> {
                    Toasty.success(mContext, effect.message).show()
                }

                is RemoveHopiCampaignEffect.ShowToastError -> {
                    Toasty.error(mContext, effect.message).show()
                }
            }
        }
    }

    private fun removeItemService(productId: String, variantId: Int? = null, cartIndex: Int) {
        // Keeps the current content visible under the loading indicator. The removal effect hides
        // it on failure, while on success loadData() takes over.
        showLoadingWithVisibleContent()
        // A missing variant is sent as 0, so products without variants still form a valid
        // RemoveItems event.
        basketVM.onEvent(BasketEvent.RemoveItems(cartIndex, productId, variantId ?: 0))
    }

    private fun removeItemsObserver() {
        basketVM.removeItemsEffect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) {
                is RemoveItemsEffect.RemoveItemsSuccess -> {
                    val addToCardResponseItem = effect.addToCardResponseItem

                    // Takes the first text of the first message, or an empty string if either list
                    // is null or empty. It is only logged, on the failure branch.
                    val message =
                        addToCardResponseItem.message?.getOrNull(0)?.text?.getOrNull(0) ?: ""

                    if (addToCardResponseItem.success) {
                        val totalRecordCount = addToCardResponseItem.item?.totalRecordCount

                        // Broadcasts the cart total from the response, falling back to 0.0 when
                        // the item or its count is null, so other screens can update their badges.
                        RxBus.publish(
                            Events.CartCountChanged(
                                CartCountChangeData(
                                    totalRecordCount ?: 0.0,
                                    false,
                                ),
                            ),
                        )

                        isChangeBasket = true
                        changedProductId = effect.productId
                        // Reloads the cart after the removal succeeds, so the list and totals
                        // reflect the server state.
                        loadData()

                        InsiderAnalyticFunctions.itemRemovedFromCart(effect.productId)

                        // Matches by cart_index rather than product id, because the same product
                        // can appear on several cart lines with different variants.
                        val deletingItem = cartResponseData?.item?.products?.firstOrNull {
                            it.cart_index == effect.cartIndex
                        }

                        if (deletingItem != null) {
                            Logger.i(
                                "Analitik veri silinen ürün: ${deletingItem.title}, variantName: ${deletingItem.variant_name}," +
                                        " adet: ${deletingItem.count}",
                            )

                            // Reports the full quantity of that cart line as removed.
                            analyticRemoveToCart(deletingItem, deletingItem.count)

                            if (cartResponseData?.item?.products?.size == 1) //çıkarılmıs olan ürünü de hesaba dahil et
                                InsiderAnalyticFunctions.cartCleared()
                            else
                                deletingItem.id?.let {
                                    InsiderAnalyticFunctions.itemRemovedFromCart(
                                        it,
                                    )
                                }
                        }
                    } else {
                        Logger.e(
                            "sepetten ürün silme false = $message",
                        )
                        // activity can be null if the fragment has detached while the request was
                        // running, so the toast is shown only when it is present.
                        activity?.let {
                            Toast.makeText(it, getString(R.string.check_connection_try_again), Toast.LENGTH_SHORT).show()
                        }
                        hideLoading()
                    }
                }

                is RemoveItemsEffect.RemoveItemsError -> {
                    Logger.e("sepetten ürün silme empty : ${effect.message}")
                    hideLoading()
                    activity?.let {
                        Toast.makeText(it, getString(R.string.order_error_message), Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
    }

    /**
     * Resets the coupon rain data if it was created less than a day ago.
     */
    private fun resetCouponRain() {
        // The null check on createTimestamp guarantees the subtraction below uses a real
        // timestamp.
        if (InitConstants.kuponYagmuruEnabled && InitConstants.kuponYagmuru.createTimestamp != null
        ) {
            val timeInMillis =
                System.currentTimeMillis() - (InitConstants.kuponYagmuru.createTimestamp
                    ?: 0L)

            // Example: a coupon rain created two hours ago gives 7,200,000 ms, which is below
            // 86,400,000 ms, so it is replaced with a fresh KuponYagmuru.
            if (timeInMillis < TimeUnit.DAYS.toMillis(1)) InitConstants.kuponYagmuru =
                KuponYagmuru()
        }
    }

    private fun run() {
        // CustomerValues.isLogin alone decides which layout is built. binding must already be
        // inflated.
        if (CustomerValues.isLogin) {
            runAsLoggedIn()
        } else {
            runAsLoggedOut()
        }
    }

    private fun runAsLoggedIn() {
        setAddressListSize()

        binding.needLoginOrEmptyContainer.isVisible = false
        binding.loginButton.isVisible = false

        // When this is enabled, the cart is shown as a web page whose URL is passed through
        // urlWithUserLoginSafety; otherwise the web container is hidden.
        if (InitConstants.openCartInWebview) {
            val basketUrl =
                CustomerValues.cartWebviewUrl.urlWithUserLoginSafety()

            binding.webViewContainer.visibility = View.VISIBLE

            Logger.i("basketUrl : $basketUrl")
            binding.webViewContainer.isVisible = true
            binding.webView.loadUrl(basketUrl)
        } else {
            binding.webViewContainer.isVisible = false
        }

        // The recommendation widget shares recyclerViewWidget2 with the Segmentify widget used in
        // the logged-out layout.
        if (CustomerValues.insiderSmartRecommendationBasketPageWidgetEnabled)
            insiderSmartRecommendation(binding.recyclerViewWidget2)
    }

    private fun runAsLoggedOut() {
        // Hides the cart and checkout bar and shows only the sign-in prompt and button.
        binding.main.isVisible = false
        binding.bottomLinear.isVisible = false

        binding.needLoginOrEmptyContainer.isVisible = true
        binding.needLoginOrEmptyTextView.text = getString(R.string.login_to_continue)
        binding.loginButton.isVisible = true

        binding.webViewContainer.isVisible = false

        if (CustomerValues.segmentifyBasketPageWidgetEnabled) {
            isSegmentifyLoadedBefore = false
            // Loads recommendations with an empty product list, since a logged-out user has no
            // cart items to base them on.
            loadSegmentifyProductList(arrayListOf(), binding.recyclerViewWidget2)
        }
    }

    /**
     * Returns the subscription, so the caller owns it and must dispose it to stop listening.
     */
    private fun rxSelectedVariantListener() : Disposable
    {
        return RxBus.listen(Events.SelectedVariant::class.java)
            .filter {
                // Lets through only events for products in the adapter's favoriteItem list, and
                // only while the fragment is visible and isRunning is true.
                val isFavorite = adapter.favoriteItem.any { p -> p.id == it.productId }

                if (isFavorite && isVisible && isRunning())
                {
                    return@filter true
                }
                return@filter false
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Guards the index. For example, with three selected variants, an event with
                // position 3 is ignored instead of throwing.
                if (selectedVariantList.size > it.position) {
                    val selectedVariant = selectedVariantList.get(it.position)
                    selectedVariant.setVariant1Selected(it.isVariant1Selected)
                    selectedVariant.setVariant2Selected(it.isVariant2Selected)
                    selectedVariant.setVariantId(it.variantId)

                    // Copies the chosen variant id, name and type id into the fragment-level
                    // selection, then refreshes the variant adapter with null.
                    variantId = it.variantId
                    variantName = it.variantType
                    variantTypeId = it.variantTypeId

                    selectVariantAdapter = null
                }
            }
    }

    private fun selectCampaignObserver() {
        basketVM.selectCampaignEffect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) {
                is SelectCampaignEffect.SelectCampaignSuccess -> {
                    val getCartResponseItem = effect.getCartResponseItem

                    val message =
                        getCartResponseItem.message?.getApiMessage() ?: ""

                    // A response with success set to false is still a SelectCampaignSuccess
                    // effect. Its API message is shown in a warning dialog.
                    if (getCartResponseItem.success) {
                        Logger.i("Kampanya ekleme başarılı.")
                    } else {
                        Logger.e(
                            "kampanya seçme servisi false : $message ",
                        )

                        activity?.let {
                            AlertDialog.Builder(it).apply {
                                setTitle(R.string.warning)
                                setMessage(message)
                                setIcon(R.drawable.ic_warning)
                                setPositiveButton(getString(R.string.ok)) { di, i ->
                                    di.dismiss()
                                }
                            }.show()
                        }
                    }
                    // Runs on both branches, so the cart reflects whatever campaign state the
                    // server ended up with.
                    loadData()
                }

                is SelectCampaignEffect.SelectCampaignError -> {
                    Logger.e(
                        "kampanya seçme servisi empty : ${effect.message}",
                    )

                    // On an error effect, the cached cart snapshot is passed on with the
                    // "campaign" tag instead of loadData() being called.
                    showCart(cartResponseData, "campaign")

                    activity?.let {
                        Toast.makeText(it, effect.message, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
    }

    /*
     * Drives the shopping-cart screen: it wires button clicks to checkout, campaign and coupon
     * actions, and fills the recently viewed products section of the list. The checkout click reads
     * the cached cart in cartResponseData to decide between a minimum-total warning, a repeated-item
     * confirmation dialog or calling buyService, and it reports the cart to two analytics helpers
     * first. Campaign and address actions go to the view model as BasketContract events. The binding
     * and adapter fields must be set before setListeners runs, because it attaches handlers to both.
     */

    private fun setListeners() {
        binding.loginButton.setOnClickListener {
            goLogin()
        }

        binding.buyButton.setOnClickListener {
            // Sends a Retry event to the view model before the checkout checks; nothing here waits
            // for it to finish.
            setAddressListSize()
            // True when any cart line has a count above one, which can trigger the repetition
            // confirmation dialog further down.
            var isProductCountMoreThanOne = false
            cartResponseData?.item?.products?.forEach {
                if (it.count > 1) {
                    isProductCountMoreThanOne = true
                }
            }
            // Despite its name, this flag marks a cart that is below the minimum total with no
            // coupon applied, which blocks checkout.
            var hasCampaignDiscount = false

            Logger.i(
                "priceGeneral: ${cartResponseData?.item?.price_general} \nminPrice : ${InitConstants.minCartPrice} \ncouponPrice: ${cartResponseData?.item?.price_coupon}}"
            )
            // Cart total is below the minimum cart price and no coupon is applied
            if (InitConstants.minCartPrice > 0.0) {
                // A missing cart counts as a total of 0.0. For example, with a minimum of 100, a
                // total of 80 and a coupon value of 0 the flag is set and the warning is shown;
                // with a coupon value of 5 it stays false and checkout goes ahead.
                if ((cartResponseData?.item?.price_general ?: 0.0) < InitConstants.minCartPrice) {
                    if ((cartResponseData?.item?.price_coupon ?: 0.0) <= 0.0) {
                        hasCampaignDiscount = true
                    }
                }
            }

            val itemDataList = mutableListOf<ItemData>()

            cartResponseData?.item?.products?.forEach {

                // The unit price with VAT added, or null when price_sell is null; a missing VAT
                // rate is passed as 0.
                val productItem = it.price_sell?.let { price ->
                    price.addVat(it.vat ?: 0)
                }
                val count = it.count.toLong()

                // Category and brand are always null here, and a missing id, title or currency
                // becomes an empty string.
                val itemData = ItemData(
                    id = it.id ?: "",
                    name = it.title ?: "",
                    category = null,
                    quantity = count,
                    brand = null,
                    currency = it.target_currency ?: "",
                    price = productItem
                )

                Logger.i(
                    "beginCheckout ProductItem : \n" +
                            "id:" + it.id + "\n" +
                            "name:" + it.title + "\n" +
                            "category:" + null + "\n" +
                            "quantity:" + count + "\n" +
                            "brand:" + null + "\n" +
                            "currency:" + it.target_currency + "\n" +
                            "price:" + productItem + "\n"
                )

                itemDataList.add(itemData)
            }

            // toInt truncates the total, so 149.99 is reported as 149.
            InsiderAnalyticFunctions.orderStart(cartResponseData?.item?.price_general?.toInt() ?: 0)

            // The analytics event goes out on every click, before it is known whether the minimum
            // check or the dialog will stop checkout.
            AnalyticsFunctions.checkOut(
                StartCheckOutAnalyticData(
                    cartPrice = cartResponseData?.item?.price_general ?: 0.0,
                    totalProductCount = cartResponseData?.item?.cart_total_count?.toInt() ?: 0,
                    currency = cartResponseData?.item?.target_currency ?: "TL",
                    items = itemDataList
                )
            )

            Logger.i(
                "beginCheckout ReadyData : \n" +
                        "price:" + (cartResponseData?.item?.price_general ?: 0.0) + "\n" +
                        "totalCount:" + (cartResponseData?.item?.cart_total_count ?: 0.0) + "\n" +
                        "currency:" + (cartResponseData?.item?.target_currency ?: "TL") + "\n"
            )

            // The configured app name decides whether purchases are possible; for that one name
            // only a toast saying purchase is unavailable is shown.
            if (ApplicationsManager.appConfig().appName != "VelvaniaMobile") {
                // The repetition dialog appears only when a line has a count above one and the
                // remote setting enables it; otherwise checkout goes straight to the minimum-total
                // check.
                if (isProductCountMoreThanOne && InitConstants.isActiveMessageProductRepetition) {
                    activity?.let {
                        // The dialog is built only while the fragment is running and attached to
                        // an activity; otherwise the click does nothing further.
                        if (isRunning()) {
                            val customDialog = CustomDialog(it)
                            customDialog.setPositiveButtonText(getString(R.string.complete_order))
                            customDialog.setNegativeButtonText(getString(R.string.back_to_cart))
                            customDialog.setPositiveButtonClick {
                                customDialog.dismiss()
                                // Confirming still applies the minimum-total rule, so the dialog
                                // cannot get around it.
                                if (hasCampaignDiscount) {
                                    showMinCartPriceMessage()
                                } else {
                                    showLoadingWithVisibleContent()
                                    buyService()
                                }
                            }
                            customDialog.setNegativeButtonClick {
                                customDialog.dismiss()
                            }
                            customDialog.setMyTitle(getString(R.string.warning))
                            customDialog.setContent(
                                InitConstants.messageProductRepetition?.message?.getLocaleValue()
                                    ?: ""
                            )
                            // Not cancelable, so the user must pick one of the two buttons.
                            customDialog.setCancelable(false)
                            customDialog.show()
                        }
                    }
                } else {
                    if (hasCampaignDiscount) {
                        showMinCartPriceMessage()
                        // Leaves the click handler so that buyService is not called.
                        return@setOnClickListener
                    }
                    showLoadingWithVisibleContent()
                    buyService()
                }
            } else {
                context?.let { ctx ->
                    Toasty.info(
                        ctx, getString(R.string.demo_app_not_available_purchase)
                    ).show()
                }
            }
        }

        binding.hopiSigninLayout.setOnClickListener {
            Logger.i("Hopi signin işlemi yapılacak.")
            controlAndOpenHopi()
        }

        binding.removeHopiCampaign.setOnClickListener {
            // Acts only when a campaign is marked selected and passes that campaign, still marked
            // as selected, to selectCampaignService; if none is selected nothing happens.
            cartResponseData?.item?.campaign_list?.find { it.selected == true }?.let {
                selectCampaignService(it)
            }
        }

        binding.changeHopiCampaign.setOnClickListener {
            controlAndOpenHopi()
        }

        adapter.setKuponYagmuruClickListener {
            setCartCouponCode()
        }

        binding.emptyButtonActionHome.setOnClickListener {
        }
    }

    /**
     * A single-button warning showing the minimum cart total, formatted with the app currency.
     */
    private fun showMinCartPriceMessage() {
        val customDialog = CustomDialog(activity)
        customDialog.setPositiveButtonText(getString(R.string.ok))
        customDialog.setPositiveButtonClick {
            customDialog.dismiss()
        }
        customDialog.setMyTitle(getString(R.string.warning))
        customDialog.setContent(
            requireContext().getString(
                R.string.minimum_cart_price_warning_message,
                "${productDecimalFormat(InitConstants.minCartPrice)} ${CustomerValues.appCurrency}"
            )
        )
        customDialog.show()
    }

    /**
     * Shows the loading state, then sends the campaign's group, selected flag and id, with null
     * values replaced by an empty string or false.
     */
    private fun selectCampaignService(item: GetCartResponseItem.DataBean.CampaignListBean) {
        showLoadingWithVisibleContent()
        basketVM.onEvent(BasketContract.BasketEvent.SelectCampaign(
            campaignGroup = item.group ?: "",
            campaignSelected = item.selected ?: false,
            campaignId = item.id ?: ""
        ))
    }

    private fun setAddressListSize() {
        basketVM.onEvent(BasketContract.BasketEvent.Retry)
    }

    /**
     * Takes the coupon code from the shared kuponYagmuru settings, or an empty string if it has
     * none, and then calls the coupon service.
     */
    internal fun setCartCouponCode() {
        couponCode = InitConstants.kuponYagmuru.couponCode ?: ""
        couponCodeService()
    }

    /**
     * Fills the list section whose type is "last_viewed_products" with up to ten recently viewed
     * items, converted to ProductItem, and then refreshes only that row.
     */
    private fun setLastViewedProducts() {
        // Nothing is done until the adapter holds sections, because the target row must already
        // exist.
        if (adapter.baseItems.isEmpty()) return
        if (adapter.baseItems.any { it.type == "last_viewed_products" }) {
            // Reads the current value once; if it is null the section is left unchanged.
            val list = viewModel.lastViewedProducts.value
            list?.let { items ->
                val lastViewed = ArrayList<ProductItem>()
                // map is used only to fill lastViewed; its result is discarded.
                items.take(10).map {
                    val p = ProductItem()
                    p.id = it.productId
                    p.category_name = ""
                    p.price_sell = it.price_sell
                    p.title = it.title
                    p.display_vat = it.display_vat
                    p.brand = it.brand
                    p.vat = it.vat
                    p.is_discount_active = it.is_discount_active
                    p.is_display_discounted_active = it.is_display_discounted_active
                    p.is_display_product = it.is_display_product
                    p.discount_percent = it.discount_percent
                    p.in_stock = it.in_stock
                    p.price_not_discounted = it.price_not_discounted

                    val image = ProductImageItem()
                    // The small image may stay null while the medium image falls back to an empty
                    // string.
                    image.small = it.pImage
                    image.medium = it.pImage ?: ""

                    p.image = image
                    p.target_currency = it.target_currency.currencyTRYtoTL()
                    // A missing currency defaults to "TL", while target_currency is always passed
                    // through currencyTRYtoTL.
                    p.currency = it.currency?.currencyTRYtoTL() ?: "TL"
                    p.url = ""
                    lastViewed.add(p)
                }
                adapter.baseItems.find {
                    it.type == "last_viewed_products"
                }?.apply {
                    // The header is hidden when the list is empty, but the section row itself
                    // stays in the list.
                    is_header_visible = lastViewed.isNotEmpty()
                    options = lastViewed.toArrayList()
                }
                // The earlier any check means this index is found, so notifyItemChanged receives a
                // valid position.
                val pos = adapter.baseItems.indexOfFirst {
                    it.type == "last_viewed_products"
                }
                adapter.notifyItemChanged(pos)
            }
        }
    }

    /*
     * Shows the shopping cart screen, either as native views fed by BasketFragmentViewModel or, when
     * InitConstants.openCartInWebview is set, inside a WebView that reports cart count changes back
     * through a JavaScript bridge. setViews styles the screen and hides the main content, setObservers
     * and stateObserver bind LiveData and Flow state to the view lifecycle, and setListeners wires the
     * buttons. Results from the view model drive the screen: a basket emission goes to showCart with
     * changedProductId, the address list updates addressCount, and a successful remove-all clears
     * couponCode and reloads. binding and viewModel must be assigned before any of these setup
     * methods run.
     */
    /**
     * Implements the campaign picker delegate and the favorite, product detail, adapter click,
     * recycler and add-to-cart callbacks, so those components call straight back into this fragment.
     */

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
                couponCode = ""
                loadData()
                InsiderAnalyticFunctions.cartCleared()
            } else {
                // The error dialog is shown only while isRunning is true.
                if (isRunning()) {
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

        basketVM.loading.observe(viewLifecycleOwner) { isLoading ->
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
            removeHopiCampaign.setOnClickListener {
                Logger.i("Hopi kampanya silinecek.")
                // Keeps the cart visible behind the loader while the campaign is removed and data
                // reloads.
                showLoadingWithVisibleContent()
                basketVM.onEvent(BasketContract.BasketEvent.RemoveHopiCampaign)
                loadData()
            }

            changeHopiCampaign.setOnClickListener {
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
            emptyButtonActionHome.setOnClickListener { view ->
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
        // distinctUntilChanged skips showCart when the basket equals the previous one; null baskets are
        // dropped.
        basketVM.state.map { it.basket }.filterNotNull().distinctUntilChanged().collectIn(viewLifecycleOwner) { basket -> showCart(basket, changedProductId) }

        basketVM.state.map { it.addressList }.filterNotNull().distinctUntilChanged().collectIn(viewLifecycleOwner) { addresses ->
            Logger.i("${CustomerValues.customerEmail} için en güncel adres sayısı: ${addresses.size}")
            this.addressCount = addresses.size
        }

        // Unlike the other streams this one is not deduplicated, so every non-null page emission
        // calls onCurrentPageChanged with the value converted to Int.
        basketVM.state.map { it.currentPage }.filterNotNull().collectIn(viewLifecycleOwner) { this.onCurrentPageChanged(it.toInt()) }
    }

    /*
     * Runs the shopping basket screen. It reacts to results from the favorite, product detail,
     * add-to-cart, Hopi and basket adapter flows, all of which call back into this one fragment.
     * Failed loads, purchases and image picks open non-cancelable retry dialogs that re-run the
     * matching call. Moving an item to favorites removes it from the cart and also updates the event
     * bus, the local DB and analytics. A successful Hopi sign-in result opens a campaign picker that
     * reports back through the Hopi delegate methods.
     */
    /**
     * Each implemented interface lets one collaborator (favorites, product detail, adapter,
     * add-to-cart, Hopi) report its results here, so all basket state changes pass through this
     * fragment.
     */

    // Hides the loader first so the dialog is not shown over a spinner. The one error code checked
    // here forces a logout instead of offering a retry; any other value gets a retry dialog.
    private fun tryAgainBuyService(data: String) {
        hideLoading()
        if (data == "CUE009") {

            Logger.e("kullanıcı id ile ilgili bir problem var , tekrar oturum açmaya zorlanacak.")
            logOutAndGoLoginActivity()
        } else {

            activity?.let { activity ->
                if (!isRunning()) return
                val dialog = CustomDialog(activity)
                dialog.setPositiveButtonText(getString(R.string.try_again))
                dialog.setNegativeButtonText(getString(R.string.cancel))
                dialog.setPositiveButtonClick {
                    buyService()
                    dialog.dismiss()
                }
                dialog.setNegativeButtonClick {
                    dialog.dismiss()
                    // Only the cancel path makes the buy button clickable again; the retry path
                    // hands that job to buyService.
                    binding.buyButton.isClickable = true

                }
                dialog.setMyTitle(getString(R.string.unsuccessful))
                dialog.setContent(isNetworkOrOtherErrorMessage())
                // The dialog cannot be dismissed any other way, so the user must press retry or
                // cancel and one of the two handlers always runs.
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    // Retry stores the given id in changedProductId and reloads. Cancel finishes the activity, so
    // the screen is never left open without data.
    private fun tryAgainLoad(data: String) {
        hideLoading()
        activity?.let { activity ->
            if (!isRunning()) return
            val dialog = CustomDialog(activity)
            dialog.setPositiveButtonText(getString(R.string.try_again))
            dialog.setNegativeButtonText(getString(R.string.cancel))
            dialog.setPositiveButtonClick {
                changedProductId = data
                loadData()
                dialog.dismiss()
            }
            dialog.setNegativeButtonClick {
                dialog.dismiss()
                Tool.finishActivity(activity)
            }
            dialog.setMyTitle(getString(R.string.unsuccessful))
            dialog.setContent(isNetworkOrOtherErrorMessage())
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    // Checks isRunning before building the dialog, so nothing is shown once the fragment is gone.
    internal fun tryAgainPickImage() {
        if (isRunning()) {
            val dialog = CustomDialog(context)
            dialog.setPositiveButtonText(getString(R.string.try_again))
            dialog.setNegativeButtonText(getString(R.string.cancel))
            dialog.setPositiveButtonClick {
                pickImageFromGallery()
                dialog.dismiss()
            }
            dialog.setNegativeButtonClick {
                dialog.dismiss()
            }
            dialog.setMyTitle(getString(R.string.unsuccessful))
            dialog.setContent(isNetworkOrOtherErrorMessage())
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    // Shows the free shipping hint of the "cargo_free_info" basket item, if it has a text.
    private fun upperThresholdLevel() {

        // Uses the first basket item of this type. If none exists, the method returns without
        // touching the layout's visibility.
        val result = InitConstants.basketItems.find { it.type == "cargo_free_info" } ?: return

        // An empty or missing localized text hides the hint row.
        if (result.overLimit?.getLocaleValueWithDefault().isNullOrEmpty()) {
            binding.freeShippingLimitLinearLayout.visibility = View.GONE
            return
        }
        binding.freeShippingLimitLinearLayout.visibility = View.VISIBLE
        // Replaces the placeholders and renders the result as HTML with no base URL. For example,
        // "$limit$$target_currency$" becomes a space, the freeShipping(currentTotalPrice) value,
        // then the currency wrapped in spaces.
        binding.freeShippingLimit.loadDataWithBaseURL(
            null,
            result.overLimit?.getLocaleValueWithDefault()?.replace(
                "\$limit$",
                " ${freeShipping(currentTotalPrice)}"
            )?.replace(
                "\$target_currency$",
                " ${cartResponseData?.item?.target_currency} "

            ) ?: "", "text/html", "UTF-8", null
        )
    }

    override fun addFavoriteFailed(data: FavoriteData, message: String) {
        Logger.e("Ürün favorilere eklenemedi.")
    }

    override fun addFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
        Logger.i("Ürün favorilere eklendi.")
    }

    override fun addToBasket(
        item: ProductItem,
        position: Int,
        openProductDetail: (ProductItem) -> Unit
    ) {
        addToCartDelegate.addToBasket(item, position, openProductDetail)
    }

    override fun addToCartFailed(data: AddCartData, message: String, errorCode: String) {
        context?.let {
            Toasty.error(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    // The returned cart count is ignored. The personalization sheet is closed and the whole cart
    // is reloaded so totals come from the server.
    override fun addToCartSuccess(
        data: AddCartData,
        cartCount: Double,
        message: String,
        willShowGoCartDialog: Boolean
    ) {
        personalizationDialog?.dismiss()
        loadData()
    }

    fun deleteItem(productId: String, variantId: Int, cartIndex: Int) {
        Logger.i("deleteItem tetiklendi.")
        removeItemService(productId, variantId, cartIndex)
    }

    // The removal and the favorite add are started independently. The favorite call runs in
    // lifecycleScope and is cancelled if the fragment's lifecycle ends. The event bus, the local
    // DB and analytics are updated at once, without waiting for either call.
    fun deleteItemAndAddToFavorite(productId: String, variantId: Int, cartIndex: Int) {
        Logger.i("deleteItemAndAddToFavorite tetiklendi.")

        removeItemService(productId, variantId, cartIndex)
        val addFavoriteRepository = AddFavoriteRepository(this, mService)
        lifecycleScope.launch {
            addFavoriteRepository.addFavorite(productId)
        }
        // Searched in the cached cart. If the product is not found, the bus event and DB save are
        // skipped and analytics receives empty strings and a price of 0.
        val productItem = cartResponseData?.item?.products?.find { it.id == productId }
            ?.toProductItemData()

        productItem?.let {
            RxBus.publish(Events.FavoriteState(it.id, true))
            Helper.saveFavoriteToLocalDb(it, true)
        }

        InsiderAnalyticFunctions.addToFavorite(
            productId = productItem?.id ?: "",
            productTitle = productItem?.title ?: "",
            productStockCount = productItem?.stock.toString(),
            categoryId = productItem?.category_id ?: "",
            categoryName = productItem?.category_name ?: "",
            productPrice = Tool.addVat(
                    productItem?.price_sell ?: 0.0,
                    productItem?.vat ?: 0
                ).toFixedWithFormat(2)
        )
    }

    override fun emptyFavoriteList() {
        Logger.i("emptyFavoriteList start")
    }

    // The screen reruns only after a login while it is visible; a logout or a hidden fragment
    // causes no refresh.
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        if (isLogin && isVisible) {
            Logger.i("login status değişti ve sepet görünür. run çalışacak.")
            run()
        }
    }

    // Clears the chosen campaign so no stale Hopi selection remains, closes the current screen and
    // shows an error toast.
    override fun failedHopiSignIn() {
        hopiSelectedCampaign = null
        activity?.onBackPressed()
        context?.let {
            Toasty.error(
                it,
                "Hopi ile giriş yapılamadı. Lütfen daha sonra tekrar deneyiniz."
            ).show()
        }
    }

    override fun favoriteListLoadFailed(message: String) {
        Logger.e("favoriteListLoadFailed start")
    }

    // Reads the count from the adapter's own favoriteItem list rather than from the list just
    // copied. The adapter must already be set up when this callback arrives.
    override fun favoriteListReady(items: List<ProductItem>) {
        favoriteItem.clear()
        favoriteItem.addAll(items)
        setDefaultValue(adapter.favoriteItem.size)
        adapter.notifyDataSetChanged()
    }

    override fun hideProgress() {
        hideLoading()
    }

    override fun loadProductError(message: String) {
        Logger.e("Ürün yüklerken servise bağlanılamadı.")
    }

    override fun loadProductNullData() {
        Logger.e("ürün bulunamadı. Data null döndü.")
        productNotFound()
    }

    // The loaded product and filters are not used; only the variables are reset.
    override fun loadProductSuccess(
        product: ProductItem,
        filterList: List<ProductDetailFilterItem>?
    ) {
        setVariablesDefault()
    }

    // Results with any other request code are left to the super call. A missing token turns into
    // an empty string, which is still passed on to the campaign screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HopiRequestCode) {
            if (resultCode == RESULT_OK) {
                val bearer = data?.getStringExtra("hopiConnectAccessToken") ?: ""
                // Logs only whether a token was received, never the token itself.
                Logger.i("bearer received = ${bearer.isNotEmpty()}")
                activity?.let {
                    val hopiSelectCampaignFragment =
                        HopiSelectCampaignFragment.newInstance(bearer, delegate = this)
                    it.supportFragmentManager.addFragment(
                        hopiSelectCampaignFragment,
                        "HopiSelectCampaignFragment"
                    )
                }
            } else {
                context?.let {
                    Toasty.info(
                        it,
                        resources.getString(R.string.hopi_login_failed)
                    ).show()
                }
            }
        }
    }

    /*
     * Shows the shopping basket: it inflates a data-bound layout, creates presenters for product
     * detail and favorites, and hands add-to-cart and variant-selection state to one AddToCartImpl
     * delegate. onCreate builds the ViewModel, and onCreateView then runs the setup chain in a fixed
     * order, ending with setup(), which passes the presenter and adapter to the delegate. A WebView
     * takes every navigation itself: checkout links open BuyWebviewActivity, other links go to
     * openOtherUrl, and a JavaScript bridge publishes cart-count changes on RxBus. run() is called on
     * creation, when the fragment is shown again and after returning from pause, while loadData() runs
     * after a Hopi campaign is chosen and on a view click.
     */

    /**
     * Clears the stored campaign before going back, so the next basket load carries no expired
     * campaign; the toast appears only while a context is attached.
     */
    override fun onHopiTokenTimeOut() {
        hopiSelectedCampaign = null
        activity?.onBackPressed()

        context?.let {
            Toasty.warning(it, "Hopi oturum süreniz doldu. Lütfen giriş yapmak için butona tıklayın.").show()
        }
    }

    override fun onClick(item: GetCartResponseItem.DataBean.CampaignListBean,
                         itemList: ArrayList<GetCartResponseItem.DataBean.ProductsBean>) {
        // The dialog opens only if all three hold; item.selected is a nullable Boolean compared
        // with true, so null counts as not selected.
        if (ApplicationsManager.isCurrentApp("SupportDemo") && item.selected == true && campaignProductId != 0) {
            activity?.let { a ->
                a.supportFragmentManager?.let { fm ->
                    fm.addFragment(AddBasketDialogFragment.newInstance(campaignProductId.toString(),
                        this@BasketFragment), "AddBasketDialogFragment")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate so the ViewModel exists before setObservers() runs in onCreateView;
        // it is scoped to this fragment.
        viewModel = ViewModelProvider(this)[BasketFragmentViewModel::class.java]
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_basket, container, false)

        AnalyticsFunctions.screen("sepet")
        AnalyticsFunctions.relatedCustomEvent("Basket Page")

        // This must come before setup() below: setup receives the presenter's value at call time,
        // so creating it later would hand the delegate null.
        presenter = ProductDetailPresenter(this, baseRepository, mService)
        SegmentifyDelegateManager.segmentify?.segmentifyBasketPageAnalytic()
        // This sets the soft-input mode on the whole activity window, not only on this fragment's
        // view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        favoritesPresenter = FavoritesPresenter(this, baseRepository, mService)
        setViews()
        setListeners()
        setRxListeners()
        setObservers()
        run()
        adapter.setTypeArrParser(createTypeArrParser(this))
        getAllFavoritesFromLocalDb()
        binding.loginButton.setBackgroundColor(ColorsAndBackgrounds.appMainColor)
        setup(binding.root.context, presenter, layoutInflater, adapter)
        addToComposite(rxSelectedVariantListener())

        // requireContext() throws if the fragment is not attached; each picked image is passed on
        // as a URI plus a file to onImagePicked with this fragment.
        mediaPicker = MediaPickerHelper(this, requireContext(), requireContext().contentResolver).apply {
            setOnImagePicked { uri, file ->
                onImagePicked(this@BasketFragment, uri, file)
            }
        }

        return setChildFragmentView(binding.root)
    }

    inner class MyWebViewClient : WebViewClient() {
        // Checkout (/order) links open in BuyWebviewActivity with UTM and cart parameters.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The overlay is shown on every intercepted navigation, whichever branch runs next.
            binding.frameLayout.visibility = View.VISIBLE
            Logger.i("Should Override Çalıştı : $url")
            if (url.contains("/order")) {
                // Example: with utmSource "app" and utmMedium "android", the text
                // "utm_source=app&utm_medium=android" is appended to the helper output, and then
                // addCartAdditionalParameters adds the cart parameters.
                val urlWithUTM = url.urlWithUserLoginSafety().urlParameterHelper() +
                    "utm_source=${utmSource}&utm_medium=${utmMedium}"
                val urlWithUTMWithAdditionalParameters = urlWithUTM.addCartAdditionalParameters()

                val i = Intent(context, BuyWebviewActivity::class.java)
                i.putExtra("url", urlWithUTMWithAdditionalParameters)
                startActivity(i)
            } else {
                // Launched in lifecycleScope, so a pending openOtherUrl is cancelled when the
                // fragment's lifecycle is destroyed.
                lifecycleScope.launch {
                    openOtherUrl(url)
                }
            }
            // Returning true in every case means the WebView never loads a clicked URL itself;
            // both branches above take over the navigation.
            return true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.i("onHiddenChanged : $hidden")
        // The basket reloads only when the fragment becomes visible, and isCampaign is set to true
        // before run().
        if (!hidden) {
            isCampaign = true
            run()
        }
    }

    override fun onResume() {
        super.onResume()
        // This forces a redraw and relayout of the existing view on each resume, without reloading
        // any data.
        view?.invalidate()
        view?.requestLayout()
    }

    override fun openWebview(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun reloadIfNeedAfterComingFromPauseState() {
        super.reloadIfNeedAfterComingFromPauseState()
        // After the superclass handling, the basket content is rebuilt through run(), as it is on
        // creation.
        run()
    }

    fun addToBasket(
        item: ProductItem,
        position: Int
    ) {
        // This overload supplies the product-detail opener, built from this fragment, to the
        // fuller addToBasket call.
        addToBasket(item, position, openProductDetail = createOpenProductDetail(this))
    }

    override fun removeFavoriteFailed(data: FavoriteData, message: String) {
        Logger.e("remove Favorite Failed")
    }

    override fun removeFavoriteSuccess(
        data: FavoriteData,
        message: String,
        item: ProductItem
    ) {
        Logger.i("remove Favorite Success")
    }

    override fun showProgress() {
        showLoading()
    }

    override fun showProgressWithContent() {
        showLoadingWithVisibleContent()
    }

    override fun succeedHopiCampaignSelection(message: String, campaign: HopiDataModel.Campaign?) {
        // The campaign is stored before loadData() runs, so the reload happens with the new
        // selection in place.
        hopiSelectedCampaign = campaign
        activity?.onBackPressed()

        context?.let {
            Toasty.success(it, message).show()
        }
        loadData()
    }

    override fun openVariant(isFirst: Boolean, item: ProductItem, position: Int) {
        addToCartDelegate.openVariant(isFirst, item, position)
    }

    /**
     * A click on any view routed here calls loadData(); the clicked view is not checked.
     */
    override fun onClick(view: View) {
        loadData()
    }

    override fun loadProductFailed(message: String) {

    }

    /**
     * variantName, variantId, variantTypeId, selectVariantAdapter and selectedVariantList all read
     * and write straight through to addToCartDelegate.
     */
    override var variantName: String?
        get() = addToCartDelegate.variantName
        set(value) {
            addToCartDelegate.variantName = value
        }

    override var variantId: String?
        get() = addToCartDelegate.variantId
        set(value) {
            addToCartDelegate.variantId = value
        }

    override var variantTypeId: String?
        get() = addToCartDelegate.variantTypeId
        set(value) {
            addToCartDelegate.variantTypeId = value
        }

    override var selectVariantAdapter: VariantAdapter?
        get() = addToCartDelegate.selectVariantAdapter
        set(value) {
            addToCartDelegate.selectVariantAdapter = value
        }

    override fun setDefaultValue(defaultValue: Int) {
        addToCartDelegate.setDefaultValue(defaultValue)
    }

    override var selectedVariantList: ArrayList<AddToCartImpl.SelectedVariantBasket>
        get() = addToCartDelegate.selectedVariantList
        set(value) {
            addToCartDelegate.selectedVariantList = value
        }

    override fun setup(
        context: Context,
        presenter: ProductDetailPresenter?,
        layoutInflater: LayoutInflater,
        adapter: BasketAdapter
    ) {
        // This is called once from onCreateView, after the presenter is created, and gives the
        // delegate the context, inflater and adapter it needs for variant selection.
        addToCartDelegate.setup(context, presenter, layoutInflater, adapter)
    }
}
