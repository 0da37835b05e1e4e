/*
 * Runs the shopping basket screen. It reacts to results from the favorite, product detail,
 * add-to-cart, Hopi and basket adapter flows, all of which call back into this one fragment.
 * Failed loads, purchases and image picks open non-cancelable retry dialogs that re-run the
 * matching call. Moving an item to favorites removes it from the cart and also updates the event
 * bus, the local DB and analytics. A successful Hopi sign-in result opens a campaign picker that
 * reports back through the Hopi delegate methods.
 */
package com.velvania.shopper.app_modules.basket

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.model.ProductItem
import com.velvania.model.data.AddCartData
import com.velvania.model.data.FavoriteData
import com.velvania.model.data.HopiDataModel
import com.velvania.model.data.ProductDetailFilterItem
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.add_to_cart.AddToCartImpl
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.AddFavoriteRepository
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragment
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.extension.toProductItemData
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Helper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.freeShipping
import com.velvania.shopper.util.getLocaleValueWithDefault
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import com.velvania.shopper.util.toFixedWithFormat
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Each implemented interface lets one collaborator (favorites, product detail, adapter,
 * add-to-cart, Hopi) report its results here, so all basket state changes pass through this
 * fragment.
 */
@AndroidEntryPoint
class BasketFragment
    : Hilt_BasketFragment()
        ,HopiSelectCampaignFragmentDelegate
        , AddFavoriteCallback, ProductDetailCallback ,BasketAdapter.BasketClickListener
        ,BasketRecyclerViewListener, AddToCart ,GetFavoritesCallback {

    private lateinit var binding: FragmentBasketBinding

    // The last loaded cart. Its target currency fills the free shipping text, and its product list
    // is searched when an item moves to favorites. When it is null, those places fall back to
    // empty or default values.
    private var cartResponseData: GetCartResponseItem? = null

    @Inject
    lateinit var mService: Service

    @Inject
    lateinit var platformService: PlatformService

    private var personalizationDialog: BottomSheetDialog? = null

    private lateinit var adapter: BasketAdapter

    // addToBasket only forwards to this delegate; its outcome returns through addToCartSuccess or
    // addToCartFailed.
    private val addToCartDelegate = AddToCartImpl()

    // Request code that onActivityResult compares against to recognise the Hopi login result.
    private val HopiRequestCode = 0
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    var isChangeBasket = false
    // Replaced as a whole each time favoriteListReady delivers a new list.
    private var favoriteItem: ArrayList<ProductItem> = ArrayList()

    var utmSource: String = ""
    var utmMedium: String = ""
    // Set by the retry button of tryAgainLoad just before loadData runs again.
    var productid: String = ""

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

    // Retry stores the given id in productid and reloads. Cancel finishes the activity, so the
    // screen is never left open without data.
    private fun tryAgainLoad(data: String) {
        hideLoading()
        activity?.let { activity ->
            if (!isRunning()) return
            val dialog = CustomDialog(activity)
            dialog.setPositiveButtonText(getString(R.string.try_again))
            dialog.setNegativeButtonText(getString(R.string.cancel))
            dialog.setPositiveButtonClick {
                productid = data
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
    // The cart total passed to freeShipping when the free shipping hint is built.
    private var currentTotalPrice: Double = 0.0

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
            productPrice = toFixedWithFormat(
                Tool.addVat(
                    productItem?.price_sell ?: 0.0,
                    productItem?.vat ?: 0
                )
            )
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
    // copied. The lateinit adapter must already be set up when this callback arrives.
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
                    addFragment(
                        it.supportFragmentManager,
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
}
