/*
 * Drives the shopping-cart screen: it wires button clicks to checkout, campaign and coupon
 * actions, and fills the recently viewed products section of the list. The checkout click reads
 * the cached cart in cartResponseData to decide between a minimum-total warning, a repeated-item
 * confirmation dialog or calling buyService, and it reports the cart to two analytics helpers
 * first. Campaign and address actions go to the view model as BasketContract events. The binding
 * and adapter fields must be set before setListeners runs, because it attaches handlers to both.
 */
package com.velvania.shopper.app_modules.basket

import com.velvania.anlytics.model.ItemData
import com.velvania.anlytics.model.StartCheckOutAnalyticData
import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.currencyTRYtoTL
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.toArrayList
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

@AndroidEntryPoint
class BasketFragment :
    BaseFragment(),
    HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback,
    ProductDetailCallback,
    BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener,
    AddToCart, GetFavoritesCallback {

    private lateinit var binding: FragmentBasketBinding

    /**
     * Latest cart snapshot that the click handlers read; while it is null every cart value falls
     * back to zero, an empty string or "TL".
     */
    private var cartResponseData: GetCartResponseItem? = null

    private lateinit var viewModel: BasketFragmentViewModel
    private lateinit var adapter: BasketAdapter
    /**
     * Set by setCartCouponCode just before couponCodeService is called, so that call sees the
     * fresh value.
     */
    private var CouponCode: String = ""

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
                    addVat(price, it.vat ?: 0)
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
                        if (isRunning) {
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
                "${InitConstants.minCartPrice.productDecimalFormat()} ${CustomerValues.appCurrency}"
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
        getBasketVM().onEvent(BasketContract.BasketEvent.SelectCampaign(
            campaignGroup = item.group ?: "",
            campaignSelected = item.selected ?: false,
            campaignId = item.id ?: ""
        ))
    }

    private fun setAddressListSize() {
        getBasketVM().onEvent(BasketContract.BasketEvent.Retry)
    }

    /**
     * Takes the coupon code from the shared kuponYagmuru settings, or an empty string if it has
     * none, and then calls the coupon service.
     */
    internal fun setCartCouponCode() {
        CouponCode = InitConstants.kuponYagmuru.couponCode ?: ""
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
            val list = viewModel.getLastViewedProducts().value
            list?.let { items ->
                val ay = ArrayList<ProductItem>()
                // map is used only to fill ay; its result is discarded.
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
                    ay.add(p)
                }
                adapter.baseItems.find {
                    it.type == "last_viewed_products"
                }?.apply {
                    // The header is hidden when the list is empty, but the section row itself
                    // stays in the list.
                    is_header_visible = ay.isNotEmpty()
                    options = ay.toArrayList()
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
}
