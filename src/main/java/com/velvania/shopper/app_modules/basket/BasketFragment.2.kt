/*
 * Renders a cart response into the basket screen and connects each cart row action to a service
 * call or dialog. Run is the single entry point: it stores the priced response in cartResponseData
 * and rebuilds the adapter's base item list. Rebuilding adds or removes the coupon_favor,
 * discount_coupon and kupon_yagmuru rows, which come from the template in
 * InitConstants.basketItems. Run then fills the price summary, the bottom bar and the hopi block,
 * and registers the adapter listeners. A zero or missing cart_total_count takes the empty-cart
 * path instead; both paths publish the count on RxBus, hide the loader and send cart analytics.
 */
package com.velvania.shopper.app_modules.basket

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.anlytics.PreviousPage
import com.velvania.anlytics.model.ViewCartAnalyticData
import com.velvania.insider.model.InsiderProductAnalyticData
import com.velvania.model.PersonalizationItem
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.HopiDataModel
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.IntentHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.decimalFormatWithZero
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.toArrayList
import com.velvania.shopper.util.toFixedWithFormat
import com.velvania.shopper.util.extensions.setBackgroundTint
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Implements several callback interfaces so dialogs, the adapter and other fragments can take
 * `this` as their listener, as AddBasketDialogFragment does below.
 */
@AndroidEntryPoint
class BasketFragment : Hilt_BasketFragment() , HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback, ProductDetailCallback, BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener, AddToCart, GetFavoritesCallback {

    /**
     * Run opens the campaign dialog only while this is true and then clears it, so each time it is
     * set yields at most one dialog.
     */
    private var isCampaign: Boolean = false

    companion object {
        /**
         * Takes no arguments; all cart state arrives later through Run.
         */
        fun newInstance(): BasketFragment {
            val fragment = BasketFragment()
            return fragment
        }
    }

    /**
     * Holds the response returned by setPersonalizationPrice. The delete-all button check and the
     * final totalPrice analytics value read from here, not from the raw response.
     */
    private var cartResponseData : GetCartResponseItem? = null
    /**
     * When true, the per-product analytics event sends an empty OM.pb value instead of the
     * customer code.
     */
    private var isChangeBasket = false

    private lateinit var binding: FragmentBasketBinding

    /**
     * Created with null and reused across runs. Run changes its baseItems and calls setItem rather
     * than building a new adapter, so rows added on an earlier run stay until they are removed by
     * type.
     */
    private var adapter: BasketAdapter = BasketAdapter(null)

    /**
     * Cleared before couponCodeService runs when a coupon is already applied, and set to the
     * favor_coupon string before the discount dialog opens.
     */
    private var CouponCode: String = ""

    /**
     * Holds the positions of image_upload entries within the filtered personalization list;
     * entries are appended each time a sheet opens.
     */
    val selectedImagePositionList: ArrayList<Int> = ArrayList()
    var personalizationData : List<PersonalizationItem>? = null
    var progressBar: ProgressBar? = null
    var personalizationAdapter: PersonalizationAdapter? = null
    private var personalizationDialog: BottomSheetDialog? = null
    /**
     * productId and mData are captured when a personalization sheet opens, so the save button's
     * addToCartService call acts on that product.
     */
    private var productId: String? = null
    /**
     * Read from the response in Run; 0 means there is no campaign product, which blocks the
     * campaign dialog.
     */
    private var campaignProductId: Int = 0
    private var mData: GetCartResponseItem.DataBean.ProductsBean? = null
    /**
     * Kept across runs. Run resets it to null whenever the hopi data lacks a signed-in customer,
     * which switches the view back to sign-in.
     */
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null


    /**
     * Set to the tapped product's id just before product detail opens.
     */
    private var onRestartProductId : String = ""

    /**
     * An empty product_id means a first render, so the recycler view gets its layout manager and
     * adapter here. Any other value refreshes the adapter that is already attached, in place.
     */
    private fun Run(it: GetCartResponseItem?, product_id: String) {
        // A missing item or campaign_product_id becomes 0.
        campaignProductId =
            (it as? GetCartResponseItem)?.item?.campaign_product_id ?: 0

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
                if ((it?.item as? GetCartResponseItem.DataBean)?.display_cargo == true) View.VISIBLE else View.GONE
            binding.couponLayout.visibility =
                if ((it?.item as? GetCartResponseItem.DataBean)?.price_coupon ?: 0.0 > 0.0) View.VISIBLE else View.GONE
            binding.campaignLayout.visibility =
                if ((it?.item as? GetCartResponseItem.DataBean)?.price_campaign ?: 0.0 > 0.0) View.VISIBLE else View.GONE
            binding.personalizationLayout.visibility =
                if ((it?.item as? GetCartResponseItem.DataBean)?.price_personalization ?: 0.0 > 0.0) View.VISIBLE else View.GONE
            binding.giftPriceLayout.visibility =
                if ((it?.item as? GetCartResponseItem.DataBean)?.price_gift_package ?: 0.0 > 0.0) View.VISIBLE else View.GONE

            // A missing currency becomes an empty string, which is passed to every setPriceText
            // call below.
            val currency = (it?.item as? GetCartResponseItem.DataBean)?.target_currency ?: ""

            // Text is set only for rows made visible above, so hidden rows keep their earlier
            // text.
            if (binding.couponLayout.visibility == View.VISIBLE) {
                setPriceText(binding.couponText, (it?.item as? GetCartResponseItem.DataBean)?.price_coupon ?: 0.0, currency, false)
            }
            if (binding.campaignLayout.visibility == View.VISIBLE) {
                setPriceText(binding.campaignDiscount, (it?.item as? GetCartResponseItem.DataBean)?.price_campaign ?: 0.0, currency, false)
            }
            if (binding.personalizationLayout.visibility == View.VISIBLE) {
                setPriceText(binding.pricePersonalization, (it?.item as? GetCartResponseItem.DataBean)?.price_personalization ?: 0.0, currency, false)
            }
            if (binding.giftPriceLayout.visibility == View.VISIBLE) {
                setPriceText(binding.priceGiftPackage, (it?.item as? GetCartResponseItem.DataBean)?.price_gift_package ?: 0.0, currency, false)
            }

            // Tells other screens the new count; the second argument is false here and in the
            // empty branch.
            RxBus.publish(
                Events.CartCountChanged(
                    CartCountChangeData(
                        count = (it?.item as? GetCartResponseItem.DataBean)?.cart_total_count ?: 0.toDouble(),
                        false
                    )
                )
            )

            // Null counts as false, so the buy button stays unclickable unless the response
            // enables it.
            binding.buyButton.isClickable = (it?.item as? GetCartResponseItem.DataBean)?.is_buy_button_active ?: false == true

            setPriceText(binding.priceCart, (it?.item as? GetCartResponseItem.DataBean)?.price_cart ?: 0.0, currency, false)
            setPriceText(binding.priceGeneral, (it?.item as? GetCartResponseItem.DataBean)?.price_general ?: 0.0, currency, false)

            // When shipping is free, a label replaces the price; otherwise price_cargo is
            // formatted, defaulting to 0.0.
            if ((it?.item as? GetCartResponseItem.DataBean)?.is_cargo_free == true) {
                binding.cargoPrice.setText(getString(R.string.free_shipping))
            } else {
                setPriceText(binding.cargoPrice, (it?.item as? GetCartResponseItem.DataBean)?.price_cargo ?: 0.0, currency, false)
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
                    editText.hint = "${item.count.productDecimalFormat()} ${item.stock_unit}"

                    alertDialog.setView(customView)

                    alertDialog.setPositiveButton(R.string.ok) { dialog, which ->
                        dialog.dismiss()

                        // Blank input is ignored. Text that does not parse as a double shows a
                        // warning toast and makes no call. Example: "2.5" calls countService with
                        // 2.5, while "2,5" fails to parse and warns.
                        if (editText.text.isNotBlank()) {
                            try {
                                val count2 = editText.text.toString().toDouble()

                                countService(item, count2)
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


            adapter.setCartItemRemoveClickListener(object : CartProductItemAdapter.customClickListener {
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


            adapter.setCartItemClickListener(object : CartProductItemAdapter.customClickListener {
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
                        CouponCode = ""
                        couponCodeService()
                    } else {
                        if (item.favor_coupon != null) {
                            CouponCode = item.favor_coupon!!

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
                    mData = item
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


            val hopi = (it?.item as? GetCartResponseItem.DataBean)?.hopi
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

            (cartResponseData?.item as? GetCartResponseItem.DataBean)?.products?.let { products ->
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
                product.toProductItem()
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

}
