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
package com.velvania.shopper.app_modules.basket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.velvania.model.ProductItem
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.FavoriteData
import com.velvania.model.data.HopiDataModel
import com.velvania.model.response.GetCartResponseItem
import com.velvania.segmentify.SegmentifyDelegateManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.add_to_cart.AddToCartImpl
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.FavoritesPresenter
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.product_detail.adapter.VariantAdapter
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.MediaPickerHelper
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.urlParameterHelper
import com.velvania.shopper.util.urlWithUserLoginSafety
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BasketFragment : Hilt_BasketFragment(), HopiSelectCampaignFragmentDelegate, AddFavoriteCallback, ProductDetailCallback, BasketAdapter.BasketClickListener, BasketRecyclerViewListener, AddToCart, GetFavoritesCallback {

    private var presenter: ProductDetailPresenter? = null

    /**
     * The variant properties and setDefaultValue below keep no state of their own; they read and
     * write this one delegate, so the fragment and the delegate always see the same values.
     */
    private val addToCartDelegate = AddToCartImpl()
    private lateinit var binding: FragmentBasketBinding
    private lateinit var viewModel: BasketFragmentViewModel
    /**
     * utmSource and utmMedium are appended as they are to checkout URLs; left empty, the suffix
     * becomes "utm_source=&utm_medium=".
     */
    var utmSource: String = ""
    var utmMedium: String = ""
    var isChangeBasket = false
    private var isCampaign = false
    lateinit var favoritesPresenter: FavoritesPresenter

    private var mediaPicker: MediaPickerHelper? = null

    var productid: String = ""

    @Inject lateinit var mService: Service
    @Inject lateinit var platformService: PlatformService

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

    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null

    private var campaignProductId: Int = 0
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
    /**
     * The same adapter instance gets the type parser and is passed to the delegate through
     * setup().
     */
    private var adapter: BasketAdapter = BasketAdapter()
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
        presenter = ProductDetailPresenter(this, getBaseRepository(), mService)
        SegmentifyDelegateManager.segmentify?.segmentifyBasketPageAnalytic()
        // This sets the soft-input mode on the whole activity window, not only on this fragment's
        // view.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        favoritesPresenter = FavoritesPresenter(this, getBaseRepository(), mService)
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

    /** Bridge called from the web view's JavaScript. */
    private inner class WebAppInterface(var mContext: Context) {
        @JavascriptInterface
        fun changedCartCount(cartCount: Double) {
            Logger.i("cart count değişti  = " + cartCount)
            RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, false)))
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

    companion object {

        @JvmStatic
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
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
