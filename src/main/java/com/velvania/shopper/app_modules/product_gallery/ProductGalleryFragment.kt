/*
 * Shows a paged product grid and supports filtering, sorting, search refinement, add-to-cart and
 * optional recommendation headers. Incoming arguments are parsed into filterMap together with the
 * paging values start and perpage. loadData then sends a request, and its result either replaces
 * productList or is appended to it. onFirstPageLoaded and openProductList then decide between the
 * grid, a recommendation widget and the empty view. Scrolling to the end raises start and loads the
 * next page, until the list holds the server's total of products. Applying a filter, changing the
 * delivery area or starting a new search resets paging to the first page and reloads.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.material3.MaterialTheme
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.velvania.anlytics.PreviousPage
import com.velvania.anlytics.model.ProductGalleryAnalyticData
import com.velvania.insider.model.InsiderProductAnalyticData
import com.velvania.model.FilterItem
import com.velvania.model.ProductImageItem
import com.velvania.model.ProductItem
import com.velvania.model.data.FavoriteData
import com.velvania.model.data.ProductDetailShowcaseModel
import com.velvania.model.data.Showcase
import com.velvania.model.data.SortModel
import com.velvania.model.enum_.BottomActionButtonType
import com.velvania.model.response.ProductGalleryResponseItem
import com.velvania.model.response.SearchWordResponseItem
import com.velvania.segmentify.SegmentifyDelegateManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.SharedViewModel
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.RemoveFavoriteCallback
import com.velvania.shopper.app_modules.filter.FilterBottomSheet
import com.velvania.shopper.app_modules.filter.FilterFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailShowcaseParentAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailShowcaseProductAdapter
import com.velvania.shopper.app_modules.product_gallery.related_products.RelatedProductsBottomSheet
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentProductGalleryBinding
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragmentStateLoss
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.removeFragment
import com.velvania.shopper.util.shouldPageUpShow
import com.velvania.shopper.util.extensions.composeScope
import com.velvania.shopper.util.extensions.gone
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Fragment that holds all gallery state in fields that outlive its view. The view is recreated in
 * onCreateView and released in onDestroyView. It is also the FilterBottomSheet delegate, so filter
 * results come back through filtered and closedWithoutFilter.
 */
@AndroidEntryPoint(BaseFragment::class)
class ProductGalleryFragment : Hilt_ProductGalleryFragment(), FilterFragmentDelegate,AddFavoriteCallback,RemoveFavoriteCallback{
    /**
     * Set to null in onDestroyView, which is why every view access uses safe calls. Callbacks that
     * arrive after the view is gone, such as delayed posts or network results, then touch nothing.
     */
    internal var binding: FragmentProductGalleryBinding? = null
    /**
     * Set whenever a fresh first page is requested. It is consumed once, and reset, by
     * openProductList, which then scrolls the grid back to position 0.
     */
    internal var scrollToTop = false
    /**
     * visibleItemCount, pastVisibleItems and totalProductCount are refreshed from
     * gridLayoutManager on every scroll event. They feed only the next-page check in the scroll
     * listener.
     */
    private var visibleItemCount = 0
    private var pastVisibleItems = 0
    private var totalProductCount = 0
    /**
     * Server total taken from the response summary. Paging stops once productList holds that many
     * products. For example, with 12 per page and a total of 30, loading stops after the
     * third page brings the count to 30.
     */
    private var summaryTotalProductCount = 0
    /**
     * Only 1 and 2 are used. increaseColumnNumber flips between them and rebuilds the layout
     * manager.
     */
    private var columnNumber = 2
    private var gridLayoutManager: GridLayoutManager? = null
    private var productList: ArrayList<ProductItem> = arrayListOf()
    private var photoList: ArrayList<List<ProductImageItem>> = arrayListOf()
    /**
     * Page index of the last requested page. The scroll listener increments it before loading the
     * next page, and emptyData decrements it again when that page comes back empty.
     * firstPageNumber and firstPageProductCount keep the starting values so resets can restore
     * them.
     */
    internal var start = 1
    internal var perpage = 12
    internal var firstPageNumber = 1
    internal var firstPageProductCount = 12
    /**
     * True while a next page is in flight. It blocks a second concurrent page load, and it tells
     * getData and emptyData whether to append or to replace.
     */
    private var loadingMore = false
    /**
     * A single MATCH_PARENT params object (-1, -1) shared by the grid and the empty view. Its
     * margins are mutated in place: the top margin is always filterHeightWithMargin, and the
     * bottom margin is 40dp while the paging progress bar is shown and 0 otherwise.
     */
    private var recyclerParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    /**
     * Holds the incoming query map after pg, perpage and sort have been removed from it, so only
     * filter keys remain.
     */
    private var multiTypeMap: HashMap<String, Any> = HashMap()
    private var galleryDescTxt: String? = ""
    internal var previousPage: String = ""
    private var productListType: String? = null
    private var hierarchy = ""
    /**
     * The adapter is built once with references to productList and photoList. Those lists must
     * therefore be changed in place, with clear and add, and never reassigned; otherwise the
     * adapter would keep showing the old lists.
     */
    private var productGalleryAdapter: ProductGalleryAdapter =
        ProductGalleryAdapter(
            productList, photoList,
            ProductGalleryAdapterListener(this)
        )
    internal var sortItems: ArrayList<SortModel> = arrayListOf()
    /**
     * Sort id, reset to "0" on every new search. It is overwritten when the incoming map carries a
     * sort key.
     */
    internal var sort = "0"
    /**
     * filterMap is the active filter set sent with requests. firstFilterMap keeps the initial set,
     * and both are handed to FilterBottomSheet.
     */
    internal var filterMap: HashMap<String, Any> = HashMap()
    private var firstFilterMap: HashMap<String, Any> = HashMap()
    /**
     * Filter groups taken from the first-page response. This list, like sortItems, is filled only
     * while it is empty, so later pages never duplicate its entries.
     */
    private var filterItems: ArrayList<FilterItem> = arrayListOf()
    private var filterHeightWithMargin = 0
    private var actionPageUpActive = false
    private var galleryListForInsider: ArrayList<ProductDetailShowcaseModel> = arrayListOf()
    /**
     * Random value in 10..9999 chosen for each view creation. loginStatusChanged shows the welcome
     * dialog only when the returned request code matches it, meaning the login was started by
     * addToCart here.
     */
    private var loginRequestCode: Int = 0

    /**
     * Favorites read from the local database through the view model. fillProducts uses them to
     * preset isFavoriteActive on each incoming product.
     */
    private var myFavoriteList: List<FavoriteModel> = arrayListOf()

    private var productGalleryViewModel: ProductGalleryViewModel? = null

    lateinit var sharedViewModel: SharedViewModel

    private var showcaseList: ArrayList<ProductDetailShowcaseModel> = ArrayList()
    private var showcaseAdapter: ProductDetailShowcaseParentAdapter? = null
    /**
     * These three flags ensure each recommendation widget is requested at most once per fragment
     * instance.
     */
    private var isFirstWorkSegmentifyNotFound = true
    private var isFirstWorkSegmentifyWidget = true
    private var isFirstWorkInsiderWidget = true
    private var showcaseListForSegmentify: ArrayList<ProductDetailShowcaseModel> = ArrayList()
    private var showcaseAdapterForSegmentify: ProductDetailShowcaseParentAdapter? = null
    private var searchListSelectedItem: String? = null
    /**
     * List shared by reference with productGalleryWawLabsAdapter, so it is always refilled with
     * clear and addAll rather than replaced.
     */
    private var wawLabsAdapterList: ArrayList<SearchWordResponseItem.SearchProductModel> = arrayListOf()
    private var productGalleryWawLabsAdapter: ProductGalleryWawLabsAdapter = ProductGalleryWawLabsAdapter(wawLabsAdapterList)
    /**
     * Set by userSearched. It makes the next first-page result run fetchingDataForSearchSuccess
     * before the list is replaced.
     */
    private var fetchedDataForSearch: Boolean = false
    /**
     * Holds action_id when no multi_type map was given. segmentifyControl checks it for the "scn_"
     * prefix.
     */
    private var segmentifyId = ""

    private var hideBrand = false

    @Inject
    lateinit var serviceRefactor: Service


    /**
     * Factory that packs every parameter into the arguments bundle through setArgumentsData.
     * getIncomingArguments later reads that bundle back with keys such as hierarchy,
     * previous_page, multi_type, action_type, action_id, header, product_list_type and showcase.
     */
    companion object {
        /**
         * Create a new instance of this fragment
         */
        fun newInstance(
            actionType: String?,
            actionId: String?,
            header: String?,
            hierarchy: String,
            previousPage: String,
            multiType: HashMap<String, Any>?,
            productListType: String? = null,
            searchListItemSelected: String? = null,
            showCase: Showcase? = null
        ): ProductGalleryFragment {
            val productGalleryFragment = ProductGalleryFragment()
            val bundle = Bundle()
            setArgumentsData(
                bundle,
                actionType,
                actionId,
                header,
                hierarchy,
                previousPage,
                multiType,
                productListType,
                searchListItemSelected,
                showCase
            )
            productGalleryFragment.arguments = bundle
            return productGalleryFragment
        }

    }

    /**
     * The order of calls matters. getIncomingArguments must run before setViews, because
     * setFilterHeightWithMargin and the search bar text depend on previousPage and galleryDescTxt.
     * The binding must exist before the listeners are attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_gallery, container, false)

        AnalyticsFunctions.relatedCustomEvent("Product List")

        // Drawn again on every view creation, so a login started before the view was recreated no
        // longer matches this code.
        loginRequestCode = Random.nextInt(10, 10_000)

        // The gallery view model is scoped to this fragment. SharedViewModel is scoped to the
        // activity and carries the search product list from userSearched to a later onCreateView.
        productGalleryViewModel = ViewModelProvider(this).get(ProductGalleryViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        getIncomingArguments()
        setRxListeners()
        setListeners()
        setViews()
        getAllFavoritesFromLocalDb()

        // Chooses the first data source. The first group of apps goes through segmentifyControl.
        // The second app shows a pending search list directly and clears it from the shared model
        // so it is consumed only once. Every other case loads from the gallery service. A load
        // here is a first page: a recreated view must not start from the last page read.
        start = firstPageNumber
        val wawLabList = sharedViewModel.getWawLabList()
        if (ApplicationsManager.isCurrentApp("Procsin", "ReisKuyumculuk", "Markaplus", "Hatemoglu","ExxeSelection","Imannoor")) {
            segmentifyControl()
        } else if (ApplicationsManager.isCurrentApp("BkmKitap")
            && wawLabList?.isNotEmpty() == true
        ) {
            wawLabsAdapterList.clear()
            wawLabsAdapterList.addAll(wawLabList)
            wawLabsProductList()
            sharedViewModel.setWawLabList(null)
        } else {
            loadData()
        }
        // Returns null if the binding could not be created. Otherwise the root view is passed
        // through setChildFragmentView.
        return binding?.root?.let {
            setChildFragmentView(it)
        }
    }

    /**
     * The adapter is a field that survives view recreation. Detaching it lets the old RecyclerView
     * release it before the binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d("onDestroyView")
        binding?.recyclerView?.adapter = null
        binding = null
    }

    /**
     * Reads the arguments in one of two modes. With multi_type, paging and sort are taken out of
     * the map and the rest becomes the filter. For example, {pg=2, perpage=24, category=15} gives
     * start 2, perpage 24 and filterMap {category=15}. Without multi_type, the filter is the
     * single pair action_type to action_id.
     */
    private fun getIncomingArguments() {
        val bundle = arguments
        if (bundle != null) {
            hierarchy = bundle.getString("hierarchy", "")
            previousPage = bundle.getString("previous_page", "")
            if (bundle.containsKey("multi_type")) {

                multiTypeMap.clear()

                @Suppress("UNCHECKED_CAST")
                multiTypeMap.putAll(bundle.getSerializable("multi_type") as HashMap<String, Any>)

                Logger.d("Type Arr : $multiTypeMap")

                if (multiTypeMap.containsKey("pg")) {
                    // pg and perpage must parse as integers, because Integer.parseInt throws on
                    // any other text.
                    start = Integer.parseInt(multiTypeMap["pg"].toString())
                    firstPageNumber = start
                    multiTypeMap.remove("pg")
                }
                if (multiTypeMap.containsKey("perpage")) {
                    perpage = Integer.parseInt(multiTypeMap["perpage"].toString())
                    firstPageProductCount = perpage
                    multiTypeMap.remove("perpage")
                }
                if (multiTypeMap.containsKey("sort")) {
                    sort = multiTypeMap["sort"].toString()
                    multiTypeMap.remove("sort")
                }
                // A brand constraint coming from the caller hides the brand group from the filter
                // list in getData, so the user cannot change it.
                if (multiTypeMap.containsKey("brand")) {
                    hideBrand = true
                }

                filterMap.clear()
                firstFilterMap.clear()
                firstFilterMap.putAll(multiTypeMap)
                filterMap.putAll(multiTypeMap)
            } else {
                // Missing keys default to empty strings. For example, action_type "brand" with
                // action_id "7" gives filterMap {brand=7} and hides the brand filter.
                val actionKey = bundle.getString("action_type", "")
                val actionId = bundle.getString("action_id", "")
                segmentifyId = actionId
                if (actionKey == "brand") {
                    hideBrand = true
                }
                filterMap.clear()
                firstFilterMap.clear()
                firstFilterMap[actionKey] = actionId
                filterMap[actionKey] = actionId
                Logger.d("Action Id :$actionId" + "actionKey :$actionKey")
            }

            if (bundle.containsKey("header")) {
                galleryDescTxt = bundle.getString("header", "")
                // Sets the bar text before the empty-header substitution below. The bar can
                // therefore show the raw header while galleryDescTxt becomes the hint.
                binding?.containerSearchBar?.tvSearch?.text = galleryDescTxt
                if (ApplicationsManager.isCurrentApp("BkmKitap")
                    && previousPage == PreviousPage.search
                ) {
                    wawLabsProductList()
                }
            }
            // An empty header falls back to the search hint. One app always uses the hint,
            // whatever the header says.
            if (galleryDescTxt != null && galleryDescTxt!!.isEmpty()) {
                galleryDescTxt = getString(R.string.search_hint)
            }
            if (ApplicationsManager.appConfig().appName == "EAlkan") {
                galleryDescTxt = getString(R.string.search_hint)
            }
            productListType = bundle.getString("product_list_type")
            // From API 33 the typed getSerializable is used. Older versions use the untyped get
            // with a safe cast, so a value of the wrong type yields null and no header is added.
            val showcase = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("showcase", Showcase::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.get("showcase") as? Showcase
            }
            setShowcase(showcase)

        }
    }

    /**
     * Adds the showcase's mobileTop HTML as the first header row, rendered in a WebView. Nothing
     * happens when the showcase is null or its HTML is blank, or when the adapter, which outlives
     * the view, already holds its headers from an earlier onCreateView.
     */
    private fun setShowcase(showcase: Showcase?) {
        if (showcase != null && !showcase.mobileTop.isNullOrBlank() && productGalleryAdapter.headerLayoutCount == 0) {

            val html = showcase.mobileTop
            var webView: WebView? = null
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            webView = WebView(mContext)
            webView.layoutParams = layoutParams

            val imgSrcPrefix = "https://${getString(R.string.app_host)}"

            val htmlContent = """
                            <!DOCTYPE html>
                            <html>
                            <head>
                                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                                <style>
                                    body { margin: 0; padding: 0; }
                                    img { max-width: 100%; height: auto; display: block; }
                                    * { max-width: 100%; }
                                </style>
                            </head>
                            <body>
                                ${html?.replace("src=\"/", "src=\"$imgSrcPrefix/")}
                            </body>
                            </html>
                        """.trimIndent()
            // The page is UTF-8 encoded and loaded as a base64 data URL. This avoids escaping
            // quotes and '#' characters in the raw HTML.
            val base64 = htmlContent.toByteArray(Charsets.UTF_8)
            webView.loadUrl(
                "data:text/html;base64,${
                    Base64.encodeToString(
                        base64,
                        Base64.NO_PADDING
                    )
                }"
            )
            // Inserted at index 0, so it stays above the widget headers that loadSegmentifyWidget
            // and insiderCategoryListWidget append later.
            productGalleryAdapter.addHeaderView(webView, 0)
        }
    }

    /**
     * Resets the UI and counters for a new search result. sortItems and filterItems are emptied so
     * that getData refills them from the new response's extra groups. Open filter and sort sheets
     * are removed, and the activity markers and page-up button are hidden.
     */
    private fun fetchingDataForSearchSuccess() {
        sortItems = arrayListOf()
        filterItems = arrayListOf()
        fetchedDataForSearch = false
        scrollToTop = true
        visibleItemCount = 0
        pastVisibleItems = 0
        totalProductCount = 0
        summaryTotalProductCount = 0
        isFirstWorkSegmentifyNotFound = true
        previousPage = PreviousPage.search
        clearFilterAndSortFragments()
        binding?.containerSearchBar?.tvSearch?.text = galleryDescTxt
        binding?.recyclerView?.scrollToPosition(0)
        binding?.sortActivatedView?.gone()
        binding?.filterActivatedView?.gone()
        binding?.bottomPageUpButton?.gone()
    }

    /**
     * Removes every filter and sort sheet by tag from the activity's fragment manager. That is
     * where filterContainer's click shows FilterBottomSheet under the same tag.
     */
    private fun clearFilterAndSortFragments() {
        activity?.supportFragmentManager?.also { fm ->
            fm.findFragmentByTag("FilterBottomSheet")?.also {
                Logger.d("FilterBottomSheet temizleniyor.")
                fm.removeFragment(it)
            }
            fm.findFragmentByTag("FilterDetailBottomSheet")?.also {
                Logger.d("FilterDetailBottomSheet temizleniyor.")
                fm.removeFragment(it)
            }
            fm.findFragmentByTag("FilterCategoryBottomSheet")?.also {
                Logger.d("FilterCategoryBottomSheet temizleniyor.")
                fm.removeFragment(it)
            }
            fm.findFragmentByTag("SortFragment")?.also {
                Logger.d("SortFragment temizleniyor.")
                fm.removeFragment(it)
            }
        }
    }

    /**
     * Same argument parsing as getIncomingArguments, but it takes the values directly. It is used
     * when the fragment is already attached and its arguments must not be replaced. A given search
     * product list is shown in the grid right away.
     */
    private fun repeatSearched(
        header: String?,
        params: HashMap<String, Any>?,
        actionType: String?,
        actionId: String?,
        productListType: String?,
        searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>? = null,
        searchListItemSelected: String?
    ) {
        if (searchProductList != null) {
            wawLabsAdapterList.clear()
            wawLabsAdapterList.addAll(searchProductList)
            wawLabsProductList()
        }
        if (params != null) {
            multiTypeMap.clear()
            multiTypeMap.putAll(params)
            Logger.d("Type Arr : $multiTypeMap")
            if (multiTypeMap.containsKey("pg")) {
                start = Integer.parseInt(multiTypeMap["pg"].toString())
                firstPageNumber = start
                multiTypeMap.remove("pg")
            }
            if (multiTypeMap.containsKey("perpage")) {
                perpage = Integer.parseInt(multiTypeMap["perpage"].toString())
                firstPageProductCount = perpage
                multiTypeMap.remove("perpage")
            }
            if (multiTypeMap.containsKey("sort")) {
                sort = multiTypeMap["sort"].toString()
                multiTypeMap.remove("sort")
            }
            if (multiTypeMap.containsKey("brand")) {
                hideBrand = true
            }

            filterMap.clear()
            firstFilterMap.clear()
            firstFilterMap.putAll(multiTypeMap)
            filterMap.putAll(multiTypeMap)
        } else {
            val actionKey = actionType ?: ""
            val actionId = actionId ?: ""
            segmentifyId = actionId
            if (actionKey == "brand") {
                hideBrand = true
            }
            filterMap.clear()
            firstFilterMap.clear()
            firstFilterMap[actionKey] = actionId
            filterMap[actionKey] = actionId
            Logger.d("Action Id :$actionId" + "actionKey :$actionKey")
        }
        // A null header becomes "" and then, through the check below, the search hint.
        galleryDescTxt = header ?: ""
        binding?.containerSearchBar?.tvSearch?.text = galleryDescTxt
        if (ApplicationsManager.isCurrentApp("BkmKitap")
            && previousPage == PreviousPage.search
        ) {
            wawLabsProductList()
        }
        if (galleryDescTxt != null && galleryDescTxt!!.isEmpty()) {
            galleryDescTxt = getString(R.string.search_hint)
        }
        if (ApplicationsManager.appConfig().appName == "EAlkan") {
            galleryDescTxt = getString(R.string.search_hint)
        }

        this.productListType = productListType
        this.searchListSelectedItem = searchListItemSelected
    }

    /**
     * Applies the feature flags to the search bar, sets the back button color and page-up mode,
     * and attaches the grid and adapter. The grid uses the current columnNumber.
     */
    private fun setViews() {
        if (InitConstants.hideBarcodeIconFromSearchBar) {
            binding?.containerSearchBar?.barcodeSearchButton?.gone()
        }
        // The microphone is hidden either by configuration or on an HMS device whose Play Services
        // availability check returns status 9.
        if (InitConstants.hideMicrophoneIconFromSearchBar ||
            (Tool.isHMS(context)
                    && context?.let {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it)
            } == ConnectionResult.SERVICE_INVALID
                    )
        ) {
            binding?.containerSearchBar?.voiceSearchButton?.gone()
        }
        if (previousPage == PreviousPage.search || previousPage == PreviousPage.googleSearch
        ) {
            binding?.containerSearchBar?.tvSearch?.text = galleryDescTxt
        }
        binding?.backButton?.iconTint = ColorStateList.valueOf(ColorsAndBackgrounds.actionBarButtonColor)

        // Must be computed after getIncomingArguments, because the dimension chosen depends on
        // previousPage.
        filterHeightWithMargin = setFilterHeightWithMargin()

        actionPageUpActive =
            InitConstants.bottomActionButtonType == BottomActionButtonType.PAGE_UP_ONLY
                || InitConstants.bottomActionButtonType == BottomActionButtonType.PAGE_UP_AND_ACTION_ACTIVE

        //Grid sayısına gore layout manager oluşturuluyor.
        context?.also {
            gridLayoutManager =
                GridLayoutManager(it, columnNumber)
        }


        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = gridLayoutManager
        binding?.recyclerView?.adapter = productGalleryAdapter

        // Favorite toggles run on a new IO coroutine scope. lifecycleScope is passed along so the
        // request helpers can deliver results on the fragment's scope.
        productGalleryAdapter.addFavorite = {
            CoroutineScope(Dispatchers.IO).launch {
                addFavoriteRequest(it, lifecycleScope)
            }

        }
        productGalleryAdapter.removeFavorite = {
            CoroutineScope(Dispatchers.IO).launch {
                removeFavoriteRequest(it, lifecycleScope)
            }
        }

    }

    /**
     * Returns the grid's top margin in whole pixels, with the fraction truncated: 48.5px becomes
     * 48. On one app's search results the filter bar is hidden and both the grid and the empty
     * view take the full-size params.
     */
    private fun setFilterHeightWithMargin(): Int {
        val dimension = if (ApplicationsManager.isCurrentApp("BkmKitap")
            && previousPage == PreviousPage.search
        ) {
            binding?.filterBarContainer?.visibility = View.GONE
            binding?.emptyViewContainer?.layoutParams = recyclerParams
            binding?.recyclerView?.layoutParams = recyclerParams
            resources.getDimension(R.dimen.no_filter_bar_height)
        } else {
            resources.getDimension(R.dimen.filter_bar_height)
        }
        return dimension.toInt()
    }

    /**
     * For a next page that came back empty, it undoes the scroll listener's start++ so a later
     * scroll retries the same page; for example, start goes 3 to 4 and back to 3. The paging
     * margin and progress bar are also removed. For a first page, it clears the list and shows the
     * empty view.
     */
    internal fun emptyData() {
        if (loadingMore) {
            Logger.d("loadingMore data null geldi")
            start--//Servisten veri gelmediği için start geri alınıyor.
            recyclerParams.setMargins(0, filterHeightWithMargin, 0, 0)
            binding?.recyclerView?.layoutParams = recyclerParams
            binding?.progressBarLayout?.visibility = View.GONE
            loadingMore = false
        } else {
            productList.clear()
            binding?.gridTypeButton?.isEnabled = false
            binding?.emptyView?.root?.visibility = View.VISIBLE
            hideShimmerOrLoading()
        }
    }

    /**
     * Opens the similar-products sheet on the activity's fragment manager. Null ids are passed as
     * an empty string.
     */
    internal fun showRelatedProducts(relatedProductIds: String?, relatedProductCount: String?) {
        activity?.supportFragmentManager?.also { fm ->
            RelatedProductsBottomSheet.newInstance(
                relatedProductIds ?: "",
                relatedProductCount
            ).show(fm, "SimilarProductsBottomSheetFragment")
        }
    }

    /**
     * Wires all user input. This covers search-result clicks, the search bar, the filter sheet,
     * the page-up button, the grid toggle, infinite scroll and add-to-cart. inputProductCount runs
     * first so the adapter has its quantity dialog before any row is bound.
     */
    private fun setListeners() {
        inputProductCount()
        // Clicks on a search-result card open that product's detail. The card id is passed as ""
        // when null.
        productGalleryWawLabsAdapter.setOnItemClickListener { adapter, view, position ->
            val searchProductModel = adapter.getItem(position) as SearchWordResponseItem.SearchProductModel
            if (view.id == R.id.product_waw_labs_card_view) {
                context?.also {
                    val intent = ProductDetailActivity.intentData(
                        it,
                        searchProductModel.id ?: "",
                        previousPage
                    )
                    if (intent != null) {
                        startActivity(intent)
                        activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
                    }
                }
            }
        }
        // The barcode, voice, text and icon views all forward to llRoot, so they share one entry
        // into search.
        binding?.containerSearchBar?.barcodeSearchButton?.setOnClickListener {
            binding?.containerSearchBar?.llRoot?.performClick()
        }
        binding?.containerSearchBar?.voiceSearchButton?.setOnClickListener {
            binding?.containerSearchBar?.llRoot?.performClick()
        }
        binding?.containerSearchBar?.tvSearch?.setOnClickListener {
            binding?.containerSearchBar?.llRoot?.performClick()
        }
        binding?.containerSearchBar?.imgSearch?.setOnClickListener {
            binding?.containerSearchBar?.llRoot?.performClick()
        }
        // Reuses an existing SearchProductFragment by showing it. Only if none exists is a new one
        // added, with a listener wrapper that calls back into this fragment.
        binding?.containerSearchBar?.llRoot?.setOnClickListener {
            activity?.also { activity ->
                activity.supportFragmentManager.also { fm ->
                    fm.findFragmentByTag("SearchProductFragment")?.also {
                        fm.beginTransaction().show(it).commit()
                    } ?: fm.addFragmentStateLoss(
                        SearchProductFragment.newInstance(
                            ProductGalleryFragmentSearchListener(this)
                        ),
                        "SearchProductFragment"
                    )
                }
            }
        }
        binding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        binding?.composeView.composeScope {
            MaterialTheme {
                SortSheet()
            }
        }

        binding?.filterContainer?.setOnClickListener {
            activity?.also { activity ->
                activity.supportFragmentManager.also {
                    // Passes the current and initial filters, the filter groups, and this fragment
                    // as the delegate. The currency is the first non-empty target_currency in
                    // productList, or "".
                    FilterBottomSheet.newInstance(
                        filterMap,
                        firstFilterMap,
                        filterItems,
                        productList.firstOrNull { it.target_currency.isNotEmpty() }?.target_currency
                            ?: "",
                        this
                    ).show(it, "FilterBottomSheet")
                }
            }
        }

        binding?.bottomPageUpButton?.setOnClickListener {
            binding?.recyclerView?.smoothScrollToPosition(0)
            Logger.d("Yukarı çıkma butonu tıklandı.")
        }

        binding?.gridTypeButton?.setOnClickListener {
            increaseColumnNumber()
        }

        // Handles infinite scroll on downward moves and the page-up button on upward moves. It
        // does nothing while the empty view is showing.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //Boş liste görünümü açıkken işlem yapılmıyor
                if (binding?.emptyView?.root?.isVisible == true) {
                    return
                }

                val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()

                visibleItemCount = gridLayoutManager?.childCount ?: 0
                totalProductCount = gridLayoutManager?.itemCount ?: 0
                pastVisibleItems = gridLayoutManager?.findFirstVisibleItemPosition() ?: 0

                Logger.d("dy oranı = $dy")
                if (dy > 0) {
                    if (binding?.bottomPageUpButton?.isVisible == true) {
                        hidePageUpButton(binding?.bottomPageUpButton)
                        Logger.d("yukarı çıkma oku gizlendi.")
                    }
                    if (!loadingMore) {
                        // Loads the next page once the last item is visible and more remain. For
                        // example, with 6 rows visible from index 8 and 14 items, 6 + 8 >= 14; if
                        // the server total is 30, start is raised and loadData runs. The products
                        // are counted without the header row, which the item count includes.
                        if (visibleItemCount + pastVisibleItems >= totalProductCount && productList.size != summaryTotalProductCount) {
                            loadingMore = true
                            start++
                            Handler().post {
                                recyclerParams.setMargins(
                                    0,
                                    filterHeightWithMargin,
                                    0,
                                    Tool.dp2px(resources, 40)
                                )
                                recyclerView.layoutParams = recyclerParams
                                binding?.progressBarLayout?.visibility = View.VISIBLE
                            }
                            loadData()
                        }
                    }
                } else if (dy < 0 && actionPageUpActive) {
                    if (verticalScrollOffset.shouldPageUpShow() && binding?.bottomPageUpButton?.isVisible != true) {
                        showPageUpButton(binding?.bottomPageUpButton)
                        Logger.d("yukarı çıkma oku görünür hale geldi.")
                    } else if (!verticalScrollOffset.shouldPageUpShow() && binding?.bottomPageUpButton?.isVisible == true) {
                        hidePageUpButton(binding?.bottomPageUpButton)
                        Logger.d("yukarı çıkma oku belirli bir seviyede olduğu için gizlendi.")
                    }
                }
            }
        })

        // Product image or card clicks open the product detail with the current previousPage for
        // analytics. The add-to-cart button reads the quantity from its sibling text view.
        productGalleryAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ProductItem
            when (view.id) {
                R.id.product_container,
                R.id.view_pager -> {
                    context?.also {
                        val intent =
                            ProductDetailActivity.intentData(it, item.id, previousPage)
                        if (intent != null) {
                            startActivity(intent)
                            activity?.overridePendingTransition(
                                R.anim.slide_in_right_medium,
                                R.anim.nothing
                            )
                        }
                        Logger.d("Previous page : $previousPage")
                    }
                }
                R.id.add_to_cart_text_view -> {

                    val quantityText = (view.parent as ViewGroup).findViewById<AppCompatTextView>(R.id.product_quantity_text_view)
                    quantityText?.let {
                        // The first space-separated token is parsed as the quantity. For example,
                        // "2.5 kg" gives 2.5. Unparsable text falls back to min_order_count.
                        item.productCount = it.text.toString().split(" ")[0].toDoubleOrNull() ?: item.min_order_count
                        addToCart(item)
                    }
                }
            }
        }

        // For the Russian language, the sort and filter labels get a smaller font and are aligned
        // to the start.
        if (CustomerValues.appLanguage == "ru") {
            binding?.sortTextView?.textSize = 10f
            binding?.sortContainer?.gravity = Gravity.START
            binding?.filterTextView?.textSize = 10f
            binding?.filterContainer?.gravity = Gravity.START
        }
    }

    /**
     * Cycles the grid between one and two columns. A passed value is applied before the flip, so
     * passing 2 ends at 1. The icon always shows the mode the next tap switches to.
     */
    private fun increaseColumnNumber(newNumber: Int? = null) {
        if (newNumber != null) {
            columnNumber = newNumber
        }
        if (columnNumber < 2) {
            columnNumber++
        } else {
            columnNumber = 1
        }
        if (columnNumber == 2) {
            binding?.gridTypeButton?.setImageResource(R.drawable.ic_grid1)
        }
        if (columnNumber == 1) {
            binding?.gridTypeButton?.setImageResource(R.drawable.ic_grid2)
        }
        productGalleryAdapter.setColumn(columnNumber)
        context?.also {
            gridLayoutManager = GridLayoutManager(it, columnNumber)
        }
        if (columnNumber > 1) {
            // Başlık görünümleri tüm satırı kaplıyor
            gridLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position < productGalleryAdapter.headerLayoutCount) columnNumber else 1
                }
            }
        }
        binding?.recyclerView?.layoutManager = gridLayoutManager
    }

    /**
     * Products that need a choice, such as a variant or personalization, go to the detail page. A
     * guest is sent to login with this fragment's request code. Otherwise the cart request runs on
     * IO and its outcome goes to addToCartCollector, which receives onSuccess.
     */
    private fun addToCart(product: ProductItem, onSuccess: (String) -> Unit = {}) {
        if (product.has_variant == "1" || product.is_personalization_active) {
            openProductDetail(product)
        } else {
            if (CustomerValues.isLogin) {
                showLoadingWithVisibleContent()
                lifecycleScope.launch {
                    flow(addToCartApiResponse(addToCartRequest(product, this, baseRepository), baseRepository)).flowOn(Dispatchers.IO).collect(addToCartCollector(product, onSuccess))
                }
            } else {
                goLogin(loginRequestCode)
            }
        }
    }

    /**
     * Reports the add to the analytics service with the VAT-inclusive price. The quantity falls
     * back to min_order_count when productCount is null.
     */
    internal fun itemAddedToCart(productItem: ProductItem) {
        InsiderAnalyticFunctions.itemAddedToCart(
            InsiderProductAnalyticData(
                productItem.id,
                productItem.title,
                productItem.category_name ?: "",
                productItem.image?.small ?: "",
                productItem.price_sell.addVat(productItem.vat),
                productItem.currency ?: "",
                productItem.productCount ?: productItem.min_order_count
            )
        )
    }

    /**
     * Builds the request from the current start, perpage, sort and filterMap state. It runs on IO
     * and collects the outcome on lifecycleScope, so it is cancelled when the fragment is
     * destroyed.
     */
    internal fun loadData() {
        lifecycleScope.launch {
            flow(loadDataApiResponse(loadDataRequest(), baseRepository)).flowOn(Dispatchers.IO).collect(loadDataCollector())
        }
    }

    /*
    * Ürün adeti manuel olarak giriliyor.
    * */
    private fun inputProductCount() {
        // Registers the adapter's manual quantity dialog. The hint shows the current or minimum
        // count with its stock unit. Confirming sets productCount and adds to cart, and the cart
        // result text goes back to the row through callback.
        productGalleryAdapter.inputProductCount = { product, callback ->

            val builder = AlertDialog.Builder(mContext)
            builder.setTitle(getString(R.string.input_product_count_title, product.stock_unit))

            val editTextLayout = layoutInflater.inflate(R.layout.alert_input_product_number, binding?.containerFL, false)

            val editText: EditText = editTextLayout.findViewById(R.id.edit_text)
            editText.hint = (product.productCount?.let { productDecimalFormat(it) } ?: productDecimalFormat(product.min_order_count)) +" ${product.stock_unit}"

            builder.setView(editTextLayout)
            builder.setPositiveButton(R.string.add_to_cart) { dialog, _ ->
                dialog.dismiss()

                if (editText.text?.isNotBlank() == true) {
                    try {
                        product.productCount = editText.text.toString().toDouble()
                        addToCart(product){
                            callback(it)
                        }
                    } catch (e: Exception) {
                        Toasty.warning(mContext, R.string.incorrect_format).show()
                    }
                }
            }
            builder.show()
        }
    }

    /**
     * Subscribes to the RxBus events this gallery reacts to. The subscriptions go into the
     * composite so they are disposed with it.
     */
    private fun setRxListeners() {

        //Login/Logout olduğunda
        subscribeToLoginStatusChange()

        // Only events for products currently in productList get through. getOrNull still guards
        // against an index of -1 in case the list changed between the filter and the subscriber.
        val pageCountChangeRx = RxBus.listen(Events.FavoriteState::class.java)
                .filter { item -> productList.any { it.id == item.productId } }
            .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe { favorite ->
                //Rx_Büs Favorite Change
                val index = productList.indexOfFirst { it.id == favorite?.productId }
                productList.getOrNull(index)?.favoriteActive = favorite?.isFavorite ?: false
                productGalleryAdapter.refreshNotifyItemChanged(index)
                Logger.d("FavoriteChangeRxGallery Favorite state change ${favorite?.productId} Favorite -> ${favorite?.isFavorite}")
            }
        addToComposite(pageCountChangeRx)

        // Checked once when the view is created. If location-based shipping turns on later, no
        // listener is registered until the view is recreated.
        if (CustomerValues.isActiveLocationBasedShipping) {
            val rxUpdateDeliveryAddressArea =
                RxBus.listen(Events.UpdateDeliveryAddressArea::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Logger.d("rxUpdateDeliveryAddressArea tetiklendi. Veriler tekrar yüklenecek.")
                        deliveryAddressAreaChanged()
                    }
            addToComposite(rxUpdateDeliveryAddressArea)
        }
    }

    /**
     * Restarts from the first page with the initial page size after the delivery area changes. The
     * loading overlay keeps the current grid visible.
     */
    private fun deliveryAddressAreaChanged() {
        Logger.d("deliveryAddressAreaChanged. Veriler tekrar yüklenecek.")
        start = firstPageNumber
        perpage = firstPageProductCount
        showLoadingWithVisibleContent()
        loadData()
        scrollToTop = true
    }

    /*
        SEGMENTIFY
     */

    private fun segmentifyControl() {
        if (segmentifyId.contains("scn_")) { //segmentify için custom sayfa
            segmentifyCustomPageCategoryList(segmentifyId)
        } else {
            loadData() //segmentify için normal sayfa
        }
    }

    /**
     * Replaces the grid's adapter and layout manager with a fixed two-column showcase list for the
     * given instance. productGalleryAdapter is not used on this path.
     */
    private fun segmentifyCustomPageCategoryList(instanceId: String) {
        context?.let {
            SegmentifyDelegateManager.segmentify?.getSegmentifyCategoriesToCategoryModelProductsList(
                instanceId
            ) {
                //Shimmer layout gizlenerek recyclerView görünür hale gelir
                hideShimmerOrLoading() //Verilere başarıyla ulaşıldığında shimmer ve loading gizlenecek

                binding?.recyclerView?.visibility = View.VISIBLE
                val adapter = ProductDetailShowcaseProductAdapter(
                    it,
                    SegmentifyAdapterListener(this@ProductGalleryFragment)
                )
                binding?.recyclerView?.apply {
                    setHasFixedSize(true)
                    layoutManager = GridLayoutManager(
                        binding?.recyclerView?.context, 2
                    )
                    this.adapter = adapter
                    isNestedScrollingEnabled = false
                }
            }
        }
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed and resume on
     * the next onCreateView.
     */
    private fun getAllFavoritesFromLocalDb() {
        productGalleryViewModel?.favoriteList?.observe(viewLifecycleOwner) { item ->
            this.myFavoriteList = item
        }
    }

    /**
     * Handles a successful response. A next page is appended and the paging UI is removed. A first
     * page replaces the list, fills the sort and filter groups if they are still empty, and then
     * calls onFirstPageLoaded.
     */
    internal fun getData(item: ProductGalleryResponseItem) {
        summaryTotalProductCount = item.summary?.totalRecordCount ?: 0
        //Servisten gelen ürünler buradan listeye doldurulur.
        if (loadingMore) {
            fillProducts(item.list)
            Logger.d("" + productList.size)
            loadingMore = false
            Handler().post {
                recyclerParams.setMargins(0, filterHeightWithMargin, 0, 0)
                binding?.recyclerView?.layoutParams = recyclerParams
                binding?.progressBarLayout?.visibility = View.GONE
            }
        } else {
            if(fetchedDataForSearch){
                fetchingDataForSearchSuccess()
            }
            fillProducts(item.list, true)
            Logger.d("Product Sayısı : " + productList.size)
            lifecycleScope.launch {
                if (sortItems.isEmpty()) {
                    // Sort options come from the extra group with id "sort". An option is marked
                    // selected when its selected field is "1".
                    val sortFilter: FilterItem? = item.extra?.find {
                        it.id == "sort"
                    }
                    sortFilter?.list?.forEach {
                        Logger.d("Sıralama filtresi eklendi : " + it?.name)
                        sortItems.add(
                            SortModel(
                                it?.id ?: "", it?.name ?: "", it?.selected == "1"
                            )
                        )
                    }
                }
                if (filterItems.isEmpty()) {
                    item.extra?.forEach {
                        // Filter groups with a blank id and the sort group are skipped. The brand
                        // group is skipped only when the caller fixed the brand.
                        if (it.id.isNullOrBlank()) { //id null olmamalı, olursa
                            return@forEach //o item_product_gallery eklenmeyecek
                        }
                        if (it.id == "sort") { //sıralama ayrı alınıyor.
                            Logger.d("sıralama filtreden ayrı olduğu için eklenmeyecek.")
                            return@forEach
                        }
                        if (it.id == "brand") {
                            if (!hideBrand) filterItems.add(it)
                            return@forEach
                        }
                        filterItems.add(it)
                    }
                }
            }

            // When an in-app search returns exactly one product, its detail opens directly, while
            // the grid below stays populated.
            if (productList.size == 1 && previousPage == PreviousPage.search) {
                context?.also {
                    val intent = ProductDetailActivity.intentData(
                        it,
                        item.list?.get(0)?.id,
                        previousPage
                    )
                    if (intent != null) {
                        startActivity(intent)
                        activity?.overridePendingTransition(
                            R.anim.slide_in_right_medium,
                            R.anim.nothing
                        )
                    }
                }
            }
            onFirstPageLoaded()
        }
    }

    /**
     * Runs after every first-page load. It refreshes the filter marker and defaults previousPage.
     * It re-reads searchListSelectedItem from the arguments and shows the list. The listing-page
     * analytics event is sent only on the first run.
     */
    private fun onFirstPageLoaded() {
        filteredActiveMarkControl()
        if (previousPage.isBlank()) {
            previousPage = PreviousPage.productList
        }

        searchListSelectedItem = arguments?.getString(PreviousPage.searchList)
        Logger.d("onFirstPageLoaded() list size : " + productList.size + " previousPage : " + previousPage + ", searchListSelectedItem : " + searchListSelectedItem)

        //ARRAY LİSTE VERİLER EKLENDİKTEN SONRA SIRASIYLA ÇALIŞACAK METODLAR
        openProductList()

        if (isFirstWork()) {
            setFirstWork(false)
            if (context != null) {

                InsiderAnalyticFunctions.visitListingPage(
                    productList.getOrNull(0)?.category_name ?: ""
                )
            }
        }
    }

    /**
     * Shows the filter marker when any group other than category has a selected option. For
     * example, selecting only a category keeps it hidden, while one selected size shows it.
     */
    private fun filteredActiveMarkControl() {
        // Kategori dışında seçili bir filtre varsa işaret gösterilir
        val isFiltered = filterItems.any { item ->
            item.id != "category" && item.list?.any { it?.selected == "1" } == true
        }
        binding?.filterActivatedView?.visibility = if (isFiltered) View.VISIBLE else View.GONE
    }

    /**
     * Fills recyclerViewWidget with recommendation rows for an empty result. isRunning drops
     * callbacks that arrive after the fragment stopped. An empty answer hides the widget.
     */
    private fun loadSegmentifyNotFoundSearch() {
        showcaseList = ArrayList()
        showcaseAdapter =
            ProductDetailShowcaseParentAdapter(showcaseList, SegmentifyNotFoundAdapterListener(this))

        binding?.recyclerViewWidget?.apply {
            setHasFixedSize(true)
            layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = showcaseAdapter
            isNestedScrollingEnabled = false
        }

        SegmentifyDelegateManager.segmentify?.getSegmentifyWidgetsForSearchNotFound {
            if (isRunning()) {
                showcaseList?.addAll(it)
                if (showcaseList.isNullOrEmpty()) {
                    Logger.d("segmentify Ürün listesi boş. Gizlenecek.")
                    binding?.recyclerViewWidget?.visibility = View.GONE
                } else {
                    showcaseAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Builds a separate RecyclerView of recommendation rows. It is added to the gallery as a
     * header only if the service returns at least one row.
     */
    private fun loadSegmentifyWidget() {
        context?.also {
            val recyclerView = RecyclerView(it)
            showcaseListForSegmentify = ArrayList()
            showcaseAdapterForSegmentify = ProductDetailShowcaseParentAdapter(
                showcaseListForSegmentify, SegmentifyWidgetAdapterListener(this))

            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                adapter = showcaseAdapterForSegmentify
                isNestedScrollingEnabled = false
            }
            SegmentifyDelegateManager.segmentify?.getSegmentifyWidgetsForProductGallery {
                if (isRunning()) {
                    showcaseListForSegmentify?.addAll(it)
                    if (showcaseListForSegmentify.isNullOrEmpty()) {
                        Logger.d("segmentify Ürün listesi boş. Gizlenecek.")
                    } else {
                        productGalleryAdapter.addHeaderView(recyclerView)
                        showcaseAdapterForSegmentify?.notifyDataSetChanged()
                        productGalleryAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Requests smart recommendations for ids 4 and 5. Each answer becomes one showcase row in a
     * new header RecyclerView. View changes are moved to the UI thread because the callback's
     * thread is not assumed.
     */
    private fun insiderCategoryListWidget() {
        context?.also {
            for (id in intArrayOf(4, 5)) {
                InsiderAnalyticFunctions.getSmartRecommendation(id, "tr_TR", "TRY") { list ->
                    if (isRunning()) {
                        val productList = ArrayList<ProductItem>()
                        val rows = ArrayList<ProductDetailShowcaseModel>()

                        // Each header adapter gets its own answer's list; galleryListForInsider,
                        // which each callback clears and refills, holds the latest one.
                        for (data in list) {
                            productList.add(IndexItem.toInsiderWidget(data))
                        }
                        rows.add(ProductDetailShowcaseModel("",productList, true))

                        activity?.runOnUiThread {
                            galleryListForInsider.clear()
                            galleryListForInsider.addAll(rows)
                            if (galleryListForInsider.isNotEmpty()) {
                                val recyclerView = RecyclerView(it).apply {
                                    setHasFixedSize(true)
                                    layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
                                    adapter = ProductDetailShowcaseParentAdapter(
                                        rows,InsiderRecyclerListener(this@ProductGalleryFragment)
                                    )
                                    isNestedScrollingEnabled = false
                                }
                                productGalleryAdapter.addHeaderView(recyclerView)
                                showcaseAdapterForSegmentify?.notifyDataSetChanged()
                                productGalleryAdapter.notifyDataSetChanged()

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the shimmer, then after 200 ms picks the final view. That is the search-list grid for
     * one app, the product grid with optional widgets when there are products, or the empty view
     * with an optional not-found widget.
     */
    private fun openProductList() {
        hideShimmerOrLoading()//Verilere başarıyla ulaşıldığında shimmer ve loading gizlenecek
        Handler().postDelayed({
            if (ApplicationsManager.isCurrentApp("BkmKitap")
                && previousPage == PreviousPage.search){
                wawLabsProductList()
            }else if (productList.size > 0) {
                if(CustomerValues.segmentifyProductGalleryWidgetEnabled
                    && isFirstWorkSegmentifyWidget
                ){
                    isFirstWorkSegmentifyWidget = false
                    loadSegmentifyWidget()
                }
                if(CustomerValues.insiderSmartRecommendationProductGalleryWidgetEnabled
                    && isFirstWorkInsiderWidget
                ){
                    isFirstWorkInsiderWidget = false
                    insiderCategoryListWidget()
                }

                if (scrollToTop) {
                    binding?.recyclerView?.smoothScrollToPosition(0)
                    scrollToTop = false
                }
                //ürünler gösteriliyor
                binding?.gridTypeButton?.isEnabled = true
                binding?.emptyViewContainer?.visibility = View.GONE
                binding?.emptyView?.root?.visibility = View.GONE
                binding?.recyclerViewWidget?.visibility = View.GONE

                if (binding?.recyclerView?.isVisible != true) {
                    binding?.recyclerView?.visibility = View.VISIBLE
                }

                // Detaching and reattaching the adapter and layout manager forces a full rebind
                // with the current column count. This also puts back productGalleryAdapter if the
                // search-list adapter had replaced it.
                binding?.recyclerView?.adapter = null
                binding?.recyclerView?.layoutManager = null
                productGalleryAdapter.setColumn(columnNumber)
                binding?.recyclerView?.setHasFixedSize(true)
                binding?.recyclerView?.layoutManager = gridLayoutManager
                binding?.recyclerView?.adapter = productGalleryAdapter
                productGalleryAdapter.notifyItemRangeChanged(0, productGalleryAdapter.data.size)
                binding?.recyclerViewWidget?.visibility = View.GONE

            } else {
                binding?.gridTypeButton?.isEnabled = false
                binding?.recyclerView?.visibility = View.GONE
                binding?.emptyViewContainer?.visibility = View.VISIBLE
                binding?.emptyView?.root?.visibility = View.VISIBLE
                if (CustomerValues.segmentifyNotFoundPageWidgetEnabled
                    && isFirstWorkSegmentifyNotFound
                ) { //Eğer segmentify aktif ise widgetler getirilecek.
                    isFirstWorkSegmentifyNotFound = false
                    binding?.recyclerViewWidget?.visibility = View.VISIBLE
                    loadSegmentifyNotFoundSearch()
                }
            }
        }, 200)
    }

    /**
     * Builds the path from hierarchy, or from previousPage when hierarchy is empty. For example,
     * an empty hierarchy, previousPage "Search" and description "shoes" give "Search/shoes".
     */
    private fun productListViewAnalytic(itemList: List<ProductItem>) {
        AnalyticsFunctions.viewItemList(
            ProductGalleryAnalyticData(
                galleryDescTxt ?: "",
                filterMap.toString(),
                summaryTotalProductCount,
                previousPage,
                hierarchy + (if (hierarchy.isEmpty()) (previousPage + "/") else "/") + galleryDescTxt,
                filterMap["category"]?.toString() ?: "",
                itemList
            )
        )

    }

    /**
     * Clears productList only for a first page. Incoming products are reported to analytics and
     * flagged from the local favorites. photoList is rebuilt from the whole productList on every
     * call, taking only non-null image lists.
     */
    private fun fillProducts(products: List<ProductItem>?, clear: Boolean = false) {
        if (clear) {
            productList.clear()
        }
        photoList.clear()

        if (products != null) {
            productListViewAnalytic(products)
        }

        products?.forEach {
            it.favoriteActive  = myFavoriteList.any {item -> item.productId == it.id }
            productList.add(it)
        }

        for (product in productList) {
            product.image_list?.also { photoList.add(it) }
        }
    }

    /**
     * Fades the shimmer out over 400 ms only if it is visible and fully opaque, and then reveals
     * baseContainer. Otherwise the generic loading indicator is hidden.
     */
    private fun hideShimmerOrLoading() {
        Logger.d("*** hideShimmerOrLoading ***")
        if (binding?.shimmerLayout?.isVisible == true && binding?.shimmerLayout?.alpha == 1F) {
            Logger.d("*** Shimmer visible ***")
            binding?.shimmerLayout?.animate()
                ?.alphaBy(1F)?.alpha(0F)?.setDuration(400)
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding?.shimmerLayout?.hideShimmer()
                        binding?.baseContainer?.visibility = View.VISIBLE
                    }
                })?.start()
        } else {
            hideLoading()
        }
    }

    /**
     * Shows a blocking error dialog. Retry reloads with the current start, so a failed next page
     * is requested again. Cancel during paging just removes the paging UI, while cancel on a first
     * load closes the activity. Any exception while building the dialog is only logged.
     */
    internal fun tryAgainLoad() {
        hideShimmerOrLoading()
        try {
            if (isRunning() && activity != null) {
                val dialog = CustomDialog(activity)
                dialog.setPositiveButtonText(getString(R.string.try_again))
                dialog.setNegativeButtonText(getString(R.string.cancel))
                dialog.setPositiveButtonClick {
                    showLoading()
                    loadData()
                    dialog.dismiss()
                }
                dialog.setNegativeButtonClick {
                    if (loadingMore) {
                        recyclerParams.setMargins(0, filterHeightWithMargin, 0, 0)
                        binding?.recyclerView?.layoutParams = recyclerParams
                        binding?.progressBarLayout?.visibility = View.GONE
                        loadingMore = false
                        hideShimmerOrLoading()
                        dialog.dismiss()
                    } else {
                        dialog.dismiss()
                        Tool.finishActivity(activity)
                    }
                }
                dialog.setMyTitle(getString(R.string.unsuccessful))
                dialog.setContent(isNetworkOrOtherErrorMessage())
                dialog.setCancelable(false)
                dialog.show()
            }
        } catch (e: Exception) {
            Logger.d(e.message ?: "Exception")
        }
    }

    /**
     * Puts the search-list adapter on the grid, reusing gridLayoutManager when it exists.
     * Otherwise, for example during argument parsing before setViews, it creates one with
     * columnNumber columns.
     */
    private fun wawLabsProductList() {
        Logger.d("" + context?.resources?.getString(R.string.app_name) + " için Waw labs özelliği başlandı. SearchProductFragment tan Gelen veri " + galleryDescTxt)
        hideShimmerOrLoading()
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = gridLayoutManager ?: GridLayoutManager(context, columnNumber)
            adapter = productGalleryWawLabsAdapter
        }
        productGalleryWawLabsAdapter.notifyDataSetChanged()
    }

    /**
     * Starts a new search from the search fragment. If the fragment is detached and its state is
     * not saved, the arguments are rewritten and re-read, and the list is stashed for
     * onCreateView. Otherwise repeatSearched updates the fields in place.
     */
    internal fun userSearched(header: String?,params: HashMap<String, Any>?, actionType: String?,actionId: String?,searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>? = null) {
        showLoadingWithVisibleContent()
        if(!isAdded && !isStateSaved){
            Logger.i("Argument changed")
            sharedViewModel.setWawLabList(searchProductList)
            val bundle = Bundle()
            setArgumentsData(
                bundle,
                actionType,
                actionId,
                header,
                "",
                PreviousPage.search,
                params,
                "",
                searchListSelectedItem,
                null
            )
            arguments = bundle
            getIncomingArguments()
        }else{
            Logger.i("Call made again")
            repeatSearched(
                header = header,
                params = params,
                actionType = actionType,
                actionId = actionId,
                productListType = "",
                searchProductList = searchProductList,
                searchListItemSelected = searchListSelectedItem
            )
        }
        // These defaults overwrite any pg, perpage or sort values taken from params above. The
        // search therefore always starts from page 1 with 12 items.
        fetchedDataForSearch = true
        sort = "0"
        start = 1
        perpage = 12
        firstPageNumber = 1
        firstPageProductCount = 12
        loadingMore = false
        loadData()
    }

    /**
     * Called when the filter sheet closes without applying. It only removes any sheets still open.
     */
    override fun closedWithoutFilter() {
        clearFilterAndSortFragments()
    }

    /**
     * Applies a new filter set. The scroll is stopped so the listener cannot start a next-page
     * load during the reset. Paging returns to the first page, and each filter group is stored
     * through copy(). The marker is updated before the reload starts.
     */
    override fun filtered(map: HashMap<String, Any>, filterItems: List<FilterItem>) {
        Logger.d("filtre = $map")
        binding?.recyclerView?.stopScroll()
        start = firstPageNumber
        perpage = firstPageProductCount
        filterMap.clear()
        filterMap.putAll(map)
        Logger.d("filterMap: $filterMap")
        this.filterItems.clear()
        for (item in filterItems) {
            this.filterItems.add(item.copy())
        }
        filteredActiveMarkControl()
        clearFilterAndSortFragments()
        showLoadingWithVisibleContent()
        loadData()
        scrollToTop = true
    }

    /**
     * Rebinds every row on login or logout when price or product visibility depends on login. The
     * welcome dialog appears only for a login started here and only once, because
     * willShowWelcomeMessage is cleared.
     */
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        Logger.d("loginStatusChanged : $isLogin requestCode : $requestCode")
        if (InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) {
            productGalleryAdapter.notifyItemRangeChanged(
                0,
                productGalleryAdapter.data.size
            ) //Ürün görünürlüğünün şartlara bağlı olduğu durumlarda her iki işlemde de ürünler yeniden yüklenmeli
        }

        if (requestCode == loginRequestCode && isLogin) {
            if (CustomerValues.willShowWelcomeMessage) {
                CustomerValues.willShowWelcomeMessage = false
                val message = getString(R.string.welcome) + " " + CustomerValues.customerName
                val dialog = CustomDialog(mContext)
                dialog.setPositiveButtonText(getString(R.string.go_on))
                dialog.setPositiveButtonClick {
                    dialog.dismiss()
                }
                dialog.setMyTitle(getString(R.string.successful))
                dialog.setContent(message)
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    /**
     * Does nothing with favorite results. Inside this fragment, isFavoriteActive is set only by
     * fillProducts and the FavoriteState subscription.
     */
    override fun addFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
    }

    override fun addFavoriteFailed(data: FavoriteData, message: String) {
    }

    override fun removeFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
    }

    override fun removeFavoriteFailed(data: FavoriteData, message: String) {
    }
}
