package com.velvania.shopper.app_modules.basket

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.CommonPageItem
import com.velvania.model.PersonalizationItem
import com.velvania.model.ProductItem
import com.velvania.model.Translation
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.model.response.GetCartResponseItem
import com.velvania.segmentify.SegmentifyDelegateManager
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationRepository
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.MediaPickerHelper
import com.velvania.shopper.util.PathHelper
import com.velvania.shopper.util.collectIn
import com.velvania.shopper.util.freeShipping
import com.velvania.shopper.util.getLocaleValueWithDefault
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BasketFragment : Hilt_BasketFragment(),
    HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback,
    ProductDetailCallback,
    BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener,
    AddToCart,
    GetFavoritesCallback {
    companion object {
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }

    private lateinit var binding: FragmentBasketBinding
    private lateinit var adapter: BasketAdapter

    internal var progressBar: ProgressBar? = null
    private var currentTotalPrice: Double = 0.0
    private var cartResponseData: GetCartResponseItem? = null
    private var isSegmentiftyLoadedBefore = false
    private var showcaseList: ArrayList<ProductDetailShowcaseModel>? = null
    internal var selectedImageUploadPersonalization: PersonalizationItem? = null
    private var productId: String? = null
    private val personalizationRepository by lazy {
        PersonalizationRepository(getPlatformService())
    }
    private lateinit var mediaPicker: MediaPickerHelper

    private fun loadData() {
        getBasketVM().onEvent(BasketContract.BasketEvent.Retry)
        showLoadingWithVisibleContent()
    }

    private fun logOutAndGoLoginActivity() {
        getBasketVM().onEvent(BasketContract.BasketEvent.AuthLogin)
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
        getBasketVM().orderNoteAddToCartEffect.collectIn(viewLifecycleOwner) { event ->
            when (event) {
                is BasketContract.OrdeNoteAddToCartEffect.OrderNoteAddToCartError -> {
                    hideLoading()
                    activity?.let {
                        Toast.makeText(
                            it,
                            event.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                is BasketContract.OrdeNoteAddToCartEffect.OrderNoteAddToCartSuccess -> {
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
        productid = it.id?.orEmpty() ?: ""
        getBasketVM().onEvent(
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
                                    title = Translation(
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
                                    scrollPosition = 3,
                                    isVerticalScroll = false,
                                    extraRatio = 1.0,
                                    options = showcaseList ?: ArrayList(),
                                    text = Translation(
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
                                    deeplinks = Translation(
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

    private var productid: String = ""
    private fun loadSegmentifyProductList(
        productItemList: List<ProductItem>,
        it: RecyclerView
    ) {
        if (isSegmentiftyLoadedBefore.not()) {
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
                                    title = Translation(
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
                                    scrollPosition = 3,
                                    isVerticalScroll = false,
                                    extraRatio = 0.67,
                                    options = showcaseList ?: ArrayList(),
                                    text = Translation(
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
                                    deeplinks = Translation(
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
                        isSegmentiftyLoadedBefore = true
                        adapter.notifyDataSetChanged()
                        it.visibility = View.VISIBLE
                    } else {
                        isSegmentiftyLoadedBefore = false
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

    private fun handlePickedPersonalizationImage(pickedFile: Any) {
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
}
