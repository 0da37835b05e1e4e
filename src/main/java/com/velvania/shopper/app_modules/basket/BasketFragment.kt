/*
 * Holds the basket screen's state and connects it to its helpers. Hilt injects the two services
 * when the fragment attaches. The adapter, the basketVM delegate and the add-to-cart delegate are
 * all created during construction. The adapter gets this fragment plus separate inline listeners
 * that open delivery details, open a product page or add a recommended product to favorites. The
 * personalization repository is built on first use, and the UTM values are read from Share once
 * per instance.
 */
package com.velvania.shopper.app_modules.basket

import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.model.PersonalizationItem
import com.velvania.model.ProductItem
import com.velvania.model.data.HopiDataModel
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.InitConstants
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.add_to_cart.AddToCartImpl
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.FavoritesPresenter
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.util.MediaPickerHelper
import com.velvania.shopper.util.Share
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * AddToCart members not overridden here are forwarded to an AddToCartImpl created separately for
 * each fragment instance.
 */
@AndroidEntryPoint
class BasketFragment @Inject constructor() : BaseFragment(), HopiSelectCampaignFragmentDelegate, AddFavoriteCallback,
    ProductDetailCallback, BasketAdapter.BasketClickListener, BasketRecyclerViewListener, AddToCart by AddToCartImpl(),
    GetFavoritesCallback {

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

    private var productId: String? = null
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    private var cartResponseData: GetCartResponseItem? = null
    private var showcaseList: ArrayList<ProductDetailShowcaseModel>? = null
    private var mData: GetCartResponseItem.DataBean.ProductsBean? = null


    private var currentTotalPrice: Double = 0.0
    private var isChangeBasket = false
    private var isSegmentiftyLoadedBefore = false
    private var campaignProductId: Int = 0

    private val basketVM: BasketViewModel by viewModels()

    private var favoriteItem = ArrayList<ProductItem>()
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
            override fun onScrollDown(_dy: Int) {
                binding.groupBuyWithPackage?.visible()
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
            }
        })
    private lateinit var viewModel: BasketFragmentViewModel
    private var isCampaign = true

    private val HopiRequestCode = 1001
    /**
     * Created on first access, which needs an attached context. The fragment itself receives the
     * repository's callbacks.
     */
    private val personalizationRepository by lazy {
        PersonalizationRepository(
            personalizationDataSource = PersonalizationRemoteDataSource(requireContext()),
            callback = this
        )
    }
    internal var selectedImageUploadPersonalization: PersonalizationItem? = null
    /**
     * Never reassigned, so other code in the module changes this one list in place.
     */
    internal val selectedImagePositionList = arrayListOf<Int>()


    private var productid = ""
    private var onRestartProductId = ""


    private var CouponCode = ""
    private var fromCouponGame = false
    private var openOutWeb = false  //tarayıcıda web açılacaksa true oluyor.


    private var addressCount: Int? = 0
    internal var personalizationData: List<PersonalizationItem>? = null
    private var personalizationDialog: BottomSheetDialog? = null
    internal var personalizationAdapter: PersonalizationAdapter? = null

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
}
