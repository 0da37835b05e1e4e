/*
 * Drives the shopping-cart screen. It switches between a logged-in layout, which can embed the
 * cart in a web view, and a logged-out prompt to sign in. Cart changes are sent as events to
 * basketVM. The results come back on effect flows, which are collected against viewLifecycleOwner
 * so collection stops when the view is destroyed. A successful removal publishes the new cart
 * count on RxBus, reloads the cart and reports analytics. A separate RxBus stream applies
 * product-variant selections to the selected-variant list.
 */
package com.velvania.shopper.app_modules.basket

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.velvania.model.ProductItem
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.KuponYagmuru
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.basket.BasketContract.BasketEvent
import com.velvania.shopper.app_modules.basket.BasketContract.RemoveHopiCampaignEffect
import com.velvania.shopper.app_modules.basket.BasketContract.RemoveItemsEffect
import com.velvania.shopper.app_modules.basket.BasketContract.SelectCampaignEffect
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.collectIn
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.urlWithUserLoginSafety
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Implements several listener and callback interfaces so that the adapter, the recycler view, the
 * Hopi campaign picker and the favorites and product-detail flows can call back into this
 * fragment.
 */
@AndroidEntryPoint
class BasketFragment : BaseFragment(),
    BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener, HopiSelectCampaignFragmentDelegate, GetFavoritesCallback,
    AddToCart, AddFavoriteCallback , ProductDetailCallback{

    /**
     * Cleared whenever the logged-out layout is shown, so the Segmentify widget is treated as not
     * yet loaded.
     */
    private var isSegmentiftyLoadedBefore = false
    /**
     * Last cart snapshot held by the fragment. Removal analytics read it to find the deleted
     * product by cart index, and it is also passed on when campaign selection fails.
     */
    private var cartResponseData: GetCartResponseItem? = null
    /**
     * Set to true after a successful removal, before loadData() runs, to mark that the basket
     * contents changed.
     */
    private var isChangeBasket = false

    private lateinit var binding: FragmentBasketBinding
    private lateinit var favoriteItem: ArrayList<ProductItem>
    /**
     * A lateinit property that throws if read before it is assigned. In this code it is assigned
     * only when a removal succeeds.
     */
    private lateinit var productid: String
    private lateinit var adapter : BasketAdapter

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
                        productid = effect.productId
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
            isSegmentiftyLoadedBefore = false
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
                val any = adapter.favoriteItem.any { p -> p.id == it.productId }

                if (any && isVisible && isRunning)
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
                if (getSelectedVariantList().size > it.position) {
                    val get = getSelectedVariantList().get(it.position)
                    get.setVariant1Selected(it.isVariant1Selected)
                    get.setVariant2Selected(it.isVariant2Selected)
                    get.setVariantId(it.variantId)

                    // Copies the chosen variant id, name and type id into the fragment-level
                    // selection, then refreshes the variant adapter with null.
                    setVariantId(it.variantId)
                    setVariantName(it.variantType)
                    setVariantTypeId(it.variantTypeId)

                    setSelectVariantAdapter(null)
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
                    Run(cartResponseData, "campaign")

                    activity?.let {
                        Toast.makeText(it, effect.message, Toast.LENGTH_SHORT).show()
                    }
                }

            }
        }
    }
}
