/*
 * Shows the shopping basket and turns the user's actions there into view-model events, then reacts
 * to the effects that come back. Quantity changes, buying and campaign selection are sent through
 * getBasketVM(). Each observer collects an effect flow with collectIn tied to viewLifecycleOwner,
 * so the observers can only be registered once the fragment's view exists. The effects log
 * analytics, publish RxBus events, reload the basket, show dialogs or start activities. The
 * fragment shares login, token and address state with the rest of the app through the global
 * CustomerValues object.
 */
package com.velvania.shopper.app_modules.basket

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.facebook.login.LoginManager
import com.velvania.anlytics.model.AddToCartAnalyticData
import com.velvania.model.data.AddCartData
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.model.extension.toProductItemData
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.collectIn
import com.velvania.shopper.util.urlParameterHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class BasketFragment : Hilt_BasketFragment(), HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback, ProductDetailCallback, BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener, AddToCart, GetFavoritesCallback {
    /**
     * Lateinit view binding; buyService and the buy-webview observer touch it, so they must not
     * run before it is assigned.
     */
    private lateinit var binding: FragmentBasketBinding

    /**
     * Lateinit; only the empty-cart dialog uses this field directly, while the other paths reach
     * the view model through getBasketVM().
     */
    private lateinit var viewModel: BasketFragmentViewModel
    /**
     * Cart line used by addToCartService; when it is null, that method falls back to count 1.0 and
     * cart index -1.
     */
    private var mData: GetCartResponseItem.DataBean.ProductsBean? = null

    /**
     * Sent as the product id by addToCartService, with an empty string when null; it is a separate
     * field from productid below.
     */
    private var productId: String? = null
    /**
     * Set to true only when building the buy webview URL fails, just before buyService is called
     * again.
     */
    private var openOutWeb = false

    private var personalizationAdapter: PersonalizationAdapter? = null
    private var presenter: ProductDetailPresenter? = null

    /**
     * Holds the id of the last line whose quantity change succeeded (empty if the payload id was
     * null), and is set before loadData runs.
     */
    private var productid: String = ""
    /**
     * Request code passed to startActivityForResult when the Hopi app is launched.
     */
    private val HopiRequestCode = 100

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
        getBasketVM().addToCartEffect.collectIn(viewLifecycleOwner) { effect ->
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
                    productid = effect.payload.id.orEmpty()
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
     * presenter is null, nothing is sent. A null mData or variant_id makes the variant text
     * "null".
     */
    private fun addToCartService() {
        val specifications = JSONObject()
        val arrayItem = personalizationAdapter?.personalizationJSONArray
        try {
            specifications.put("form_id", mData?.personalization_id)
            specifications.put("data", arrayItem)
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        val count = mData?.count ?: 1.0
        val cartIndex = mData?.cart_index?.toInt() ?: -1
        presenter?.addToCart(AddCartData(productId ?: "",mData?.variant_id.toString(),count,cartIndex, "",mData?.toProductItemData(),"personalization", specifications))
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
        getBasketVM().authLoginEffect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) {
                is BasketContract.AuthLoginEffect.AuthLoginSucess -> {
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
                        if (isRunning) {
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
                        if (isRunning) {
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
     * in the BuyWebviewSucess branch.
     */
    private fun buyService() {
        binding.buyButton.isClickable = false
        getBasketVM().onEvent(BasketContract.BasketEvent.CustomerLogin)
    }

    private fun buyWebviewUrlObserver() {
        getBasketVM().buyWebviewUrlEffect.collectIn(viewLifecycleOwner) { effect ->
            when (effect) {
                is BasketContract.BuyWebviewUrlEffect.BuyWebviewSucess -> {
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
                if (isRunning){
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
        getBasketVM().onEvent(BasketContract.BasketEvent.AddToCart(item.id ?: "",
            cartIndex = item.cart_index ?:0,
            variantId = item.variant_id ?:0,
            quantity = newCount,
            product = item,
            newCount = newCount))
    }

}
