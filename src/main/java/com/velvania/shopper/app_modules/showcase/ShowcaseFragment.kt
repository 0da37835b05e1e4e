/*
 * Runs the home showcase screen. It fetches the index layout from the service, adds a
 * delivery-area row and recommendation widgets to the returned rows, and hands them to
 * ShowcaseBaseAdapter. The adapter's row callbacks come back here to open product details,
 * stories, delivery pickers and related-product sheets. onCreateView must run setViews before
 * setObservers because the notification badge observer depends on the extra-action type that
 * setViews resolves. When location-based shipping is on, data is loaded only after the delivery
 * location has been sent. State is shared through CustomerValues, InitConstants and the companion
 * object, and RxBus events or login changes trigger reloads, row refreshes or a scroll back to the
 * top.
 */
package com.velvania.shopper.app_modules.showcase

import com.velvania.shopper.app_modules.base.BaseFragment
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.messaging.FirebaseMessaging
import com.velvania.anlytics.PreviousPage
import com.velvania.model.Result
import com.velvania.model.enum_.BottomActionButtonType
import com.velvania.segmentify.SegmentifyDelegateManager
import com.velvania.segmentify.model.ShowcaseSegmentifyModel
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.location_based_shipping.LocationBasedShippingRepository
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryAddressAreaFragment
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryTimeFragment
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.product_gallery.related_products.RelatedProductsBottomSheet
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.app_modules.story.StoryActivity
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentShowcaseBinding
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.util.collectIn
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.PermissionHelper
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.currencyTRYtoTL
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import com.velvania.shopper.util.isOnHost
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.shouldPageUpShow
import com.velvania.shopper.util.toArrayList
import com.velvania.shopper.util.toBooleanVelvaNia
import com.velvania.shopper.util.urlWithUserLoginSafety
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ShowcaseFragment : Hilt_ShowcaseFragment() {
    val TAG = ShowcaseFragment::class.java.simpleName
    /**
     * Running total of vertical scroll deltas since the list was last at its top. The scroll
     * listener resets it to 0 whenever the real scroll offset is 0, and shouldPageUpShow reads it
     * to decide whether the page-up arrow is shown.
     */
    private var scrollPositionY = 0
    private var actionBottomActive = false
    /**
     * Set only in setViews for the PAGE_UP modes. While it is false, the scroll listener never
     * shows the page-up arrow when scrolling upward, although scrolling down can still hide it.
     */
    private var actionPageUpActive = false

    @Inject
    lateinit var platformService: PlatformService

    @Inject
    lateinit var serviceRefactor: Service

    val viewModel: ShowcaseViewModel by viewModels()

    companion object {
        fun newInstance(): ShowcaseFragment {
            return ShowcaseFragment()
        }

        // Companion members are static, so they outlive any single fragment instance and are
        // shared by every ShowcaseFragment.
        var sliderIndex = -1

        // Written by storyViewClicked just before the story screen starts. The intent itself
        // carries only the clicked position, so the item list travels through this field.
        var allStoryItems: ArrayList<IndexItem.OptionsBean> = arrayListOf()

        // storyType, storyTitle and storyTypeId are read in onResume to open a product gallery.
        // resetStoryInfo clears them to empty strings, and onResume treats null and empty alike as
        // nothing pending.
        var storyType: String? = null
        var storyTitle: String? = null
        var storyTypeId: String? = null
        // Shared handler from which onPause removes ShowcaseBaseAdapter.runnable, so that the
        // banner auto-slide stops while the screen is paused.
        var handler: Handler? = Handler()
    }

    private lateinit var binding: FragmentShowcaseBinding
    /**
     * Starts with an empty list until showIndex supplies rows. The callbacks are the row callbacks the
     * adapter hands on for banner and link taps (opened through the main activity's link router),
     * product taps, story taps, the delivery area, the delivery time and related products.
     */
    private val baseAdapter = ShowcaseBaseAdapter(
        ArrayList(),
        typeArrParser = { _, _, url -> RxBus.publish(Events.OpenNotificationDeeplink(url, null, "", false)) },
        isDetailItem = ::isDetailCategory,
        storyViewClicked = ::storyViewClicked,
        deliveryAreaClicked = ::addressAreaClicked,
        selectDeliveryTimeClicked = ::selectDeliveryTimeClicked,
        showRelatedProducts = ::showRelatedProducts
    )
    /**
     * Registered as a property initializer because activity-result registration has to happen
     * before the fragment is started. showIndex passes it to PermissionHelper, and the result is only
     * logged.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                Logger.i("Notification Permission Allowed")
            } else {
                Logger.i("Notification Permission Rejected")
            }
        }

    /**
     * Stays null unless setSearchBarExtraActionView recognises the configured type. With null, a
     * tap on the extra-action container does nothing after the login check, and setObservers does
     * not watch unread notifications.
     */
    private var searchBarExtraActionType: SearchBarExtraActionType? = null

    enum class SearchBarExtraActionType {
        Notifications, Orders, Deeplink
    }

    /**
     * Maps the configured extra-action type, matched case-insensitively, to the enum, then shows
     * the container and loads its icon. For example, "Orders" and "ORDERS" both select Orders.
     */
    private fun setSearchBarExtraActionView() {
        when (InitConstants.searchBarHomeExtraAction?.type?.lowercase()) {
            "notifications" -> {
                Logger.d("showSearchBarAction: Notifiations")
                searchBarExtraActionType = SearchBarExtraActionType.Notifications
            }

            "orders" -> {
                Logger.d("showSearchBarAction: Orders")
                searchBarExtraActionType = SearchBarExtraActionType.Orders
            }

            "deeplink" -> {
                Logger.d("showSearchBarAction: Deeplink")
                searchBarExtraActionType = SearchBarExtraActionType.Deeplink
            }

            else -> {
                Logger.d("showSearchBarAction: Undefined")
                // An unrecognised or null type returns before the container is made visible and
                // before the enum is set.
                return
            }
        }
        Logger.d("searchbar home extra action görünecek. Icon yüklenecek.")
        binding.searchBarExtraActionContainer.visibility = View.VISIBLE
        // A null icon URL is passed on as an empty string through orEmpty.
        binding.searchBarExtraActionView.loadUrl(
            InitConstants.searchBarHomeExtraAction?.icon.orEmpty()
        )
    }

    /**
     * Called after a pending story navigation has been published, so that the next onResume does
     * not open the same gallery again.
     */
    private fun resetStoryInfo() {
        storyType = ""
        storyTypeId = ""
        storyTitle = ""
    }

    /**
     * Story rows call this with the whole story list and the tapped index. Nothing starts while
     * the fragment is detached and context is null.
     */
    internal fun storyViewClicked(
        allItems: ArrayList<IndexItem.OptionsBean>, position: Int
    ) {
        allStoryItems = allItems

        if (context != null) {
            val intent = Intent(context, StoryActivity::class.java)
            intent.putExtra("CLICKED_POSITION", position)
            startActivity(intent)
        }
    }

    /**
     * Product taps land here. intentData may return no intent, in which case nothing starts. The
     * detail screen is opened with PreviousPage.cart as its previous-page value.
     */
    internal fun isDetailCategory(id: String) {
        Log.d("TAG", "isDetailCategory:qwe $id ")
        activity?.let {
            ProductDetailActivity.intentData(
                context = it, productID = id, previousPage = PreviousPage.cart
            )?.also { intent ->
                startActivity(intent)
                // Runs right after startActivity so the slide-in animation applies to this
                // transition.
                activity?.overridePendingTransition(
                    R.anim.slide_in_right_medium, R.anim.nothing
                )
            }
        }
    }

    /**
     * Opens the delivery-area picker on the activity's fragment manager under a fixed tag. It does
     * nothing while no activity is attached.
     */
    internal fun addressAreaClicked() {
        activity?.let {
            it.supportFragmentManager?.addFragment(
                SelectDeliveryAddressAreaFragment(),
                "SelectDeliveryAddressAreaFragment"
            )
        }
    }

    /**
     * Opens the delivery-time picker the same way as addressAreaClicked, under its own tag.
     */
    internal fun selectDeliveryTimeClicked() {
        activity?.let {
            it.supportFragmentManager?.addFragment(
                SelectDeliveryTimeFragment(),
                "SelectDeliveryTimeFragment"
            )
        }
    }

    /**
     * Shows the related-products bottom sheet. Null ids are passed on as an empty string, while
     * the count is forwarded unchanged, null included.
     */
    internal fun showRelatedProducts(
        relatedProductIds: String?, relatedProductCount: String?
    ) {
        activity?.let {
            it.supportFragmentManager?.let { fragmentManager ->
                RelatedProductsBottomSheet.newInstance(
                    relatedProductIds.orEmpty(), relatedProductCount
                ).show(
                    fragmentManager, "SimilarProductsBottomSheetFragment"
                )
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attached context is kept so that showCustomSnackbar can inflate its layout from it.
        this.mContext = context
    }

    /**
     * Fills the "last_viewed_products" row, if one exists, from viewModel.lastViewedProducts. It
     * is called both after showIndex sets the rows and from the lastViewedProducts observer, so the row
     * is filled whichever of the two arrives last. If the view model has no value yet, the row is
     * left as it is.
     */
    private fun setLastViewedProducts() {
        if (baseAdapter.list?.isEmpty() == true) return
        baseAdapter.list?.forEach {
            // The return below sits inside an inline forEach, so it exits setLastViewedProducts
            // after the first matching row has been handled.
            if (it?.type == "last_viewed_products") {
                viewModel.lastViewedProducts.value?.let {
                    baseAdapter.list?.find { it.type == "last_viewed_products" }?.apply {
                        // Each product is turned into a "product" option with in_stock forced to
                        // true and an empty url. The row is shown with three columns.
                        column = 3
                        options = it.map { product ->
                            IndexItem.OptionsBean().apply {
                                type = "product"
                                id = product.productId
                                type_id = product.productId
                                name = product.title
                                price_sell = product.price_sell
                                price_not_discounted = product.price_not_discounted
                                discount_percent = product.discount_percent
                                display_vat = product.display_vat
                                is_display_product = product.is_display_product
                                brand = product.brand
                                image = product.pImage.orEmpty()
                                url = ""
                                vat = product.vat
                                in_stock = true
                                if (product.target_currency != null) {
                                    // A "TRY" currency, compared case-insensitively, is converted
                                    // with currencyTRYtoTL, falling back to "TL" if that gives
                                    // null. Any other code is kept, so "try" becomes the converted
                                    // label while "EUR" stays "EUR". A null currency leaves the
                                    // field untouched.
                                    target_currency =
                                        if (product.target_currency.equals("TRY", true)) product.target_currency?.currencyTRYtoTL()
                                            ?: "TL" else {
                                            product.target_currency
                                        }
                                }
                                if (product.currency != null) {
                                    currency = if (product.currency.equals("TRY", true)) product.currency?.currencyTRYtoTL()
                                        ?: "TL" else {
                                        product.currency
                                    }
                                }
                            }
                        }.toArrayList()
                    }
                    // Only the changed row is rebound. Its position is looked up again by type.
                    baseAdapter.notifyItemChanged(baseAdapter.list.indexOfFirst { it.type == "last_viewed_products" })
                }
                return
            }
        }
    }

    /**
     * Lazy because platformService is injected after construction. The repository is built on
     * first use, by which time injection has happened.
     */
    private val locationRepository: LocationBasedShippingRepository by lazy {
        LocationBasedShippingRepository(serviceRefactor, baseRepository)
    }

    /**
     * Reached through the UpdateDeliveryAddressArea event. It keeps the current content visible
     * under a loading indicator while the whole index is fetched again, and showIndex later hides the
     * indicator.
     */
    private fun deliveryAddressAreaChanged() {
        Logger.d("deliveryAddressAreaChanged. Veriler tekrar yüklenecek.")
        showLoadingWithVisibleContent()
        loadData()
    }

    /**
     * Success handler for loadData. It runs before any widget callback, and the widget loaders may
     * add rows to the same list later and call changeData themselves. The delivery-area row is
     * prepended before changeData, after which any last-viewed row is filled and all loading
     * indicators are cleared.
     */
    internal fun showIndex(list: ArrayList<IndexItem>) {
        Logger.d("New run fonksiyonu çalışıyor.")
        PermissionHelper.requestNotificationPermissionIfNeeded(
            this,
            notificationPermissionLauncher
        )
        if (CustomerValues.segmentifyShowcaseWidgetEnabled) {
            loadSegmentifyWidgets(list)
        }
        if (CustomerValues.insiderSmartRecommendationEnabled && CustomerValues.insiderSmartRecommendationShowcaseWidgetEnabled) {
            insiderSmartRecommendation(list)
        }

        if (CustomerValues.isActiveLocationBasedShipping) {
            val locationBased = IndexItem().apply {
                name = getDeliveryAreaAddress()
                name2 = getDeliveryTimeName()
                type = "delivery_area"
            }
            // Must stay at index 0 because updateDeliveryAddressArea refreshes adapter position 0
            // after renaming this row.
            list.add(0, locationBased)
        }
        baseAdapter.changeData(list)

        // Runs after changeData so the "last_viewed_products" row is already in the adapter's list
        // when it is looked up.
        setLastViewedProducts()
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
        hideShimmerOrLoading()
    }

    /**
     * Error handler for loadData. It stops the
     * shimmer and pull-to-refresh indicators, then asks the user to retry or leave.
     */
    internal fun tryAgainLoad() {
        hideShimmerOrLoading()
        if (binding.swipeRefreshLayout?.isRefreshing == true) binding.swipeRefreshLayout?.isRefreshing =
            false
        activity?.let { activity ->
            val dialog = CustomDialog(activity)
            dialog.setPositiveButtonText(activity.getString(R.string.try_again))
            dialog.setNegativeButtonText(activity.getString(R.string.cancel))
            dialog.setPositiveButtonClick {
                showLoading()
                loadData()
                dialog.dismiss()
            }
            // Cancel closes the dialog and finishes the hosting activity.
            dialog.setNegativeButtonClick { dialog.dismiss(); Tool.finishActivity(activity) }
            dialog.setMyTitle(activity.getString(R.string.unsuccessful))
            dialog.setContent(isNetworkOrOtherErrorMessage())
            // Not cancelable, so the user has to choose retry or cancel.
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Fades the shimmer placeholder out over 400 ms when it is fully visible, then stops the
     * shimmer and reveals baseContainer. In any other case, such as a reload started from
     * showLoading, it just calls hideLoading.
     */
    private fun hideShimmerOrLoading() {
        Logger.d("*** hideShimmerOrLoading ***")
        if (binding.shimmerLayout.isVisible && binding.shimmerLayout.alpha == 1f) {
            Logger.d("*** Shimmer visible ***")

            binding.shimmerLayout.animate()
                .alphaBy(1f)
                .alpha(0f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.shimmerLayout.hideShimmer()
                        binding.baseContainer.visibility = View.VISIBLE
                    }
                })
                .start()
        } else {
            hideLoading()
        }
    }

    private fun getTopicName(base: String): String {
        if (ApplicationsManager.appConfig().isMultiProject == true) {
            return getString(R.string.app_name)
        }
        return "Android_" + base.replace("https://", "")
            .replace("http://", "")
            .replace("www.", "")
            .replace(".", "_")
            .replace("/rest1/", "")
    }

    /**
     * Requests the index on Dispatchers.IO, sending the push registration data. Collection happens
     * on the lifecycleScope main context, so Success feeds showIndex and Error feeds tryAgainLoad on the
     * UI thread. Any other Result case is ignored.
     */
    private fun loadData() {
        lifecycleScope.launch {
            baseRepository.apiResponse {
                serviceRefactor.getIndex(setPushNotificationData())
            }.flowOn(Dispatchers.IO)
                .collect { result ->
                    when (result) {
                        is ResResult.Success -> showIndex(result.result)
                        is ResResult.Error -> tryAgainLoad()
                        else -> {}
                    }
                }
        }
    }

    /**
     * Renames the delivery-area row and optionally sends the selected location to the server. done
     * is invoked exactly once along every path: after a Success or Error result, when no request
     * is made, or when location-based shipping is off. onCreateView relies on this to start
     * loadData.
     */
    private fun updateDeliveryAddressArea(
        willRequestToService: Boolean = false,
        changeNameInAdapter: Boolean = true,
        done: () -> Unit = {}
    ) {
        if (CustomerValues.isActiveLocationBasedShipping) {
            if (changeNameInAdapter) {
                // The "delivery_area" row is renamed when the adapter list has one; before the
                // index has loaded, or after its load failed, there is none to rename.
                baseAdapter.list.firstOrNull { it.type == "delivery_area" }?.apply {
                    name = getDeliveryAreaAddress()
                    name2 = getDeliveryTimeName()
                }
                baseAdapter.notifyItemChanged(0)
            }
            if (willRequestToService) {
                CustomerValues.apply {
                    Logger.d(
                        "selectedCityCode: $selectedCityCode," + "selectedCityName: $selectedCityName\n" + ", selectedTownCode: $selectedTownCode, selectedTownName: $selectedTownName" + "selectedDistrictCode: $selectedDistrictCode, selectedDistrictName: $selectedDistrictName"
                    )

                }
                lifecycleScope.launch {
                    locationRepository.setLocation(
                        countryCode = CustomerValues.countryGeoCode,
                        selectedCityCode = CustomerValues.selectedCityCode,
                        selectedTownCode = CustomerValues.selectedTownCode,
                        selectedDistrictCode = CustomerValues.selectedDistrictCode
                    ).collect { value ->
                        if (value is ResResult.Success) {
                            Logger.d("deliveryAddressAreaChanged başarılı.")
                            done.invoke()
                        }
                        if (value is ResResult.Error) {
                            Logger.d("deliveryAddressAreaChanged hata döndü.")
                            done.invoke()
                        }
                    }
                }
            } else {
                done.invoke()
            }
        } else {
            done.invoke()
        }
    }

    /**
     * Examples: with no city selected it returns the selection prompt. With city A, town B and no
     * district it returns "A, B". With district C as well it returns "A, B, C".
     */
    private fun getDeliveryAreaAddress() = when {
        CustomerValues.selectedCityName.isEmpty() -> getString(R.string.click_for_delivery_area_selection)
        CustomerValues.selectedDistrictName.isNullOrEmpty() -> "${CustomerValues.selectedCityName}, ${CustomerValues.selectedTownName}"
        else -> "${CustomerValues.selectedCityName}, ${CustomerValues.selectedTownName}, ${CustomerValues.selectedDistrictName}"
    }

    /**
     * Falls back to the two-line default label while no delivery time description has been stored.
     */
    private fun getDeliveryTimeName() = when {
        CustomerValues.deliveryTimeDesc.isEmpty() -> getString(R.string.delivery_time_two_lines)
        else -> CustomerValues.deliveryTimeDesc
    }

    /**
     * Sends screen and user analytics, registers RxBus listeners, subscribes to the push topic,
     * wires up the views and then starts the first load. For logged-in users it also fetches
     * customer details, which the customerInformationResponse observer copies into CustomerValues.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_showcase, container, false
        )
        AnalyticsFunctions.screen("anasayfa")
        InsiderAnalyticFunctions.visitHomePage()
        if (CustomerValues.isLogin) {
            AnalyticsFunctions.relatedCustomEvent("Home Page")
            InsiderAnalyticFunctions.facebookId(
                context?.resources?.getString(R.string.facebook_app_id) ?: ""
            )
            InsiderAnalyticFunctions.surname(CustomerValues.customerSurname)
            Logger.d(
                "userInformation userInformation userInformation -> " + "${CustomerValues.customerEmail}, ${CustomerValues.customerPhoneNumber}, ${CustomerValues.customerId}"
            )
            InsiderAnalyticFunctions.userInformation(
                CustomerValues.customerEmail,
                CustomerValues.customerPhoneNumber,
                CustomerValues.customerId
            )
            // Only the first space-separated word of the stored customer name is sent, so "Ann
            // Marie" sends "Ann".
            InsiderAnalyticFunctions.name(CustomerValues.customerName.split(" ").toTypedArray()[0])

        }
        setRxListeners()

        // The topic name is computed once for the subscription and again for the log line. Both
        // calls give the same result.
        FirebaseMessaging.getInstance()
            .subscribeToTopic(
                getTopicName(
                    ApplicationsManager.appConfig().host
                )
            )
        Logger.d(
            "Topic Name :" + getTopicName(
                ApplicationsManager.appConfig().host
            )
        )
        // setViews resolves searchBarExtraActionType, and setObservers reads it. Swapping these
        // calls would skip the unread-badge observer.
        setViews()
        setListeners()
        setObservers()

        when {
            CustomerValues.isActiveLocationBasedShipping -> {
                updateDeliveryAddressArea(
                    willRequestToService = true, changeNameInAdapter = false
                ) {
                    Logger.d("updateDeliveryAddressArea bitti loadData çalışıyor.")
                    loadData()
                }
            }
            else -> {
                Logger.d("loadData çalışıyor. Normal işleyiş")
                loadData()
            }
        }

        if (CustomerValues.isLogin) {
            viewModel.fetchCustomerInformation()
        }

        Log.e("show", CustomerValues.visilabsEnabled.toString())

        return setChildFragmentView(binding.root)
    }

    /**
     * Sent with every index request: the stored push token, the customer id and a fixed platform
     * name.
     */
    internal fun setPushNotificationData(): HashMap<String, Any> = hashMapOf(
        "registration_id" to CustomerValues.fcmToken,
        "customer_id" to CustomerValues.customerId,
        "platform" to "android"
    )

    /**
     * Applies theme colours, attaches the adapter with a vertical LinearLayoutManager and
     * configures the optional buttons and icons from InitConstants.
     */
    private fun setViews() {
        binding.toolBarRelative.setBackgroundColor(ColorsAndBackgrounds.actionBarColor)
        binding.baseContainer.setBackgroundColor(ColorsAndBackgrounds.indexBackgroundColor)
        binding.recyclerView.setHasFixedSize(true)
        context?.let { binding.recyclerView.setLayoutManager(LinearLayoutManager(it)) }
        binding.recyclerView.adapter = baseAdapter

        // Sayfa aşağa kaydırınca o yukarı çıkarma butonu tuşunu belirleme!
        when (InitConstants.bottomActionButtonType) {
            // HIDE, and any type not listed, leaves both flags false, so the page-up arrow never
            // appears and the action button keeps its layout visibility.
            BottomActionButtonType.HIDE -> {
                Logger.d("Bottom action button tamamen gizlenecek.")
            }
            BottomActionButtonType.ACTION_ONLY -> {
                binding.bottomActionButton.visibility = View.VISIBLE
                actionBottomActive = true
                setBottomActionImage()
            }
            BottomActionButtonType.PAGE_UP_ONLY -> {
                actionPageUpActive = true
            }
            BottomActionButtonType.PAGE_UP_AND_ACTION_ACTIVE -> {
                binding.bottomActionButton.visibility = View.VISIBLE
                actionPageUpActive = true
                actionBottomActive = true
                setBottomActionImage()
            }
            else -> {}
        }
        if (InitConstants.hideBarcodeIconFromSearchBar) {
            binding.containerSearchBar.barcodeSearchButton.visibility = View.GONE
        }
        // The microphone icon is hidden when the configuration asks for it, or when Tool.isHMS
        // reports true and the Play services availability check returns the code 9.
        if (InitConstants.hideMicrophoneIconFromSearchBar || (Tool.isHMS(context) && context?.let {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it)
            } == 9)
        ) {
            binding.containerSearchBar.voiceSearchButton.visibility = View.GONE
        }
        // The extra action is set up only when a non-empty type is configured. Unknown types are
        // then filtered out inside setSearchBarExtraActionView.
        if (InitConstants.searchBarHomeExtraAction?.type?.isNullOrEmpty() == false) {
            Logger.d("searchBarHomeExtraActionType : ${InitConstants.searchBarHomeExtraAction?.type}")
            setSearchBarExtraActionView()
        }

        // For one specific app name the whole toolbar, search bar included, is hidden.
        if(ApplicationsManager.isCurrentApp("Starwoodyapimarket")) {
            binding.toolBarRelative.visibility = View.GONE
        }
    }

    /**
     * Loads the configured action icon into the floating button, fitted to its centre.
     */
    private fun setBottomActionImage() {
        Glide.with(this)
            .load(InitConstants.bottomActionButton?.actionButton?.icon)
            .apply(
                RequestOptions.fitCenterTransform()
            ).into(binding.bottomActionButton)
    }

    /**
     * Registers every click and scroll handler. Pull-to-refresh calls loadData directly, and showIndex
     * or tryAgainLoad clears the refreshing state.
     */
    private fun setListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }

        binding.bottomPageUpButton.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
            Logger.d("Yukarı çıkma butonu tıklandı.")
        }

        binding.bottomActionButton.setOnClickListener {
            try {

                val url = InitConstants.bottomActionButton?.actionButton?.url.orEmpty()

                // URLs containing "whatsapp" also send a dedicated analytics event before being
                // opened like any other link.
                if (url.contains("whatsapp")) {
                    InsiderAnalyticFunctions.clickedWhatsApp()
                }
                if (url.isOnHost(getString(R.string.app_host).replace("www.", ""))) {
                    if (url.isPdf()) context?.let { ctx ->
                        Tool.openPdf(
                            url, ctx
                        )
                    }
                    else {
                        RxBus.publish(Events.NavigateToFragment(WebViewFragment.newInstance(url)))
                    }
                } else {
                    // The Custom Tab uses the app's main colour and shows the page title. The URL
                    // passes through urlWithUserLoginSafety before launch.
                    val intentBuilder = CustomTabsIntent.Builder()
                    intentBuilder.setToolbarColor(ColorsAndBackgrounds.appMainColor)
                    intentBuilder.setShowTitle(true)
                    val customTabsIntent = intentBuilder.build()
                    context?.let {
                        customTabsIntent.launchUrl(
                            it, Uri.parse(url.urlWithUserLoginSafety())
                        )
                    }
                }

            } catch (e: Exception) {
                // Any exception from parsing or launching is only logged, so a bad URL does
                // nothing visible.
                Logger.d(e.message ?: "Exception")
            }
            Logger.d("Action Butonu tıklandı hadi göster kendini kovboy.")

        }
        // Tracks scroll direction and accumulated distance. Scrolling down always hides the
        // page-up arrow. Scrolling up, or a dy of 0, shows or hides it according to
        // shouldPageUpShow, but only when actionPageUpActive is set.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                // Example: deltas of 30, 40 and then -10 give 30, 70 and 60. Reaching the very top
                // resets the total to 0 whatever dy was.
                if (scrollOffset != 0)
                    scrollPositionY += dy
                else
                    scrollPositionY = 0
                Logger.d("dx pozisyon -> $dx")
                Logger.d("dy pozisyon -> $dy")
                Logger.d("compute vertical scroll offset = $scrollOffset")
                Logger.d("scrollPositionY = $scrollPositionY")

                //aşağıya doğru iniliyor.
                if (dy > 0) {
                    // Returning early skips the upward-scroll branch for this event.
                    if (binding.bottomPageUpButton.isVisible) {
                        hidePageUpButton(binding.bottomPageUpButton)
                        Logger.d("yukarı çıkma oku gizlendi.")
                        return
                    }
                }
                //yukarıya doğru çıkılıyor.
                else {
                    // Each branch checks the arrow's current visibility first, so the show and
                    // hide animations do not restart on every scroll event.
                    if (actionPageUpActive) {
                        if (scrollPositionY.shouldPageUpShow()) {
                            if (!binding.bottomPageUpButton.isVisible) {
                                showPageUpButton(binding.bottomPageUpButton)
                                Logger.d("yukarı çıkma oku görünür hale geldi.")
                                return
                            }
                        }
                        if (!scrollPositionY.shouldPageUpShow()) {
                            if (binding.bottomPageUpButton.isVisible) {
                                hidePageUpButton(binding.bottomPageUpButton)
                                Logger.d("yukarı çıkma oku belirli bir seviyede olduğu için gizlendi.")
                            }
                        }
                    }
                }
            }
        })

        // For one specific app name the search hint text is replaced with a product-or-barcode
        // hint.
        if (ApplicationsManager.appConfig().appName == "EAlkan") {
            binding.containerSearchBar.tvSearch.text =
                getString(R.string.search_hint_urun_barkod)
        }

        // Tapping the search bar opens the search screen on the activity's fragment manager.
        binding.containerSearchBar.llRoot.setOnClickListener {
            activity?.let { activity ->
                activity.supportFragmentManager?.addFragment(
                    SearchProductFragment.newInstance(),
                    "SearchProductFragment"
                )
            }
        }


        // The voice and barcode buttons forward to the search bar's click, so both open the same
        // search screen.
        binding.containerSearchBar.voiceSearchButton.setOnClickListener {
            binding.containerSearchBar.llRoot.performClick()
        }

        binding.containerSearchBar.barcodeSearchButton.setOnClickListener {
            binding.containerSearchBar.llRoot.performClick()
        }

        binding.searchBarExtraActionContainer.setOnClickListener {
            Logger.d("searchBarExtraActionButton clicked")

            // When the action is configured as needing login and the user is logged out, the login
            // screen opens instead of the action.
            if (InitConstants.searchBarHomeExtraAction?.needLogin.toBooleanVelvaNia() && !CustomerValues.isLogin) {
                Logger.d("action için login gerekli ve kullanıcı login olmamış. Login ekranı açılacak.")
                goLogin()
                return@setOnClickListener
            }

            when (searchBarExtraActionType) {
                SearchBarExtraActionType.Orders -> {
                    Logger.d("NewGetOrderActivity açılacak")
                    goOrders()
                }
                SearchBarExtraActionType.Notifications -> {
                    Logger.d("NotificationListFragment açılacak")
                    RxBus.publish(
                        Events.NavigateToFragment(
                            NotificationListFragment.newInstance()
                        )
                    )
                }
                SearchBarExtraActionType.Deeplink -> {
                    Logger.d("Deeplink açılacak, link = ${InitConstants.searchBarHomeExtraAction?.url}")

                    // A deep link is wrapped as a "link" option and resolved inside
                    // lifecycleScope. Only a non-null intent is started, with the slide-in
                    // transition.
                    InitConstants.searchBarHomeExtraAction?.let { searchBarAction ->
                        searchBarAction.url?.let {
                            lifecycleScope.launch {
                                getRedirectIntentGlobal(
                                    option = IndexItem.OptionsBean(
                                        "link", title = "deeplinkSearchBarExtraAction", url = it
                                    ), topic = "deeplinkSearchBarExtraAction"
                                )?.also { intent ->
                                    Logger.d("Deeplink intent")
                                    startActivity(intent)
                                    activity?.overridePendingTransition(
                                        R.anim.slide_in_right_medium, R.anim.nothing
                                    )
                                }
                            }
                        }

                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun setObservers() {
        if (searchBarExtraActionType == SearchBarExtraActionType.Notifications) {
            Logger.d("Searchbar extra notification modunda. Bildirim sayısı dinlemeye başlandı.")
            // The badge is shown while at least one unread notification exists. A null list counts
            // as zero.
            sharedModel.unreadNotifications?.observe(viewLifecycleOwner) { unreadNotificationList ->
                Logger.d("unreadNotificationList size: " + unreadNotificationList?.size.toString())
                if ((unreadNotificationList?.size ?: 0) > 0) {
                    binding.searchBarExtraActionBadge.visibility = View.VISIBLE
                } else {
                    binding.searchBarExtraActionBadge.visibility = View.GONE
                }
            }
        }
        viewModel.customerInformationResponse.observe(viewLifecycleOwner) { input ->
            if (input is Result.Success) {
                // Only the first customer record is used. Its fields are copied before
                // setupNotificationTopics runs inside the same apply block, so the topic setup
                // sees the new values.
                input.data.list?.getOrNull(0)?.also {
                    CustomerValues.apply {
                        customerName = it.name
                        customerSurname = it.surname
                        customerBirthDay = it.birthdateTimeStamp
                        customerGender = it.gender
                        customerGroupId = it.customerGroupId.orEmpty()
                        Tool.setupNotificationTopics()

                    }
                }
            }
        }

        viewModel.lastViewedProducts.observe(viewLifecycleOwner) {
            setLastViewedProducts()
        }

        // Maps each cart product to its stock. Example: with productRunningOutCount 3, stocks [10,
        // 2] contain 2 < 3, so the running-out flag is set and the snackbar is shown, while [10,
        // 5] returns early. An empty cart does nothing.
        viewModel.getCart.collectIn(viewLifecycleOwner) {
            it.data?.products?.map {
                it.stock
            }?.also {
                if (it.isNotEmpty()) {
                    if (it.none {
                            it < InitConstants.productRunningOutCount
                        }) return@collectIn
                    viewModel.setShowRunningCount(true)
                    showCustomSnackbar(binding.baseContainer)
                }
            }
        }
    }



    /**
     * Requests smart recommendations for view types 1, 2 and 3. Each callback builds a
     * three-column catalog row with a hidden header.
     */
    private fun insiderSmartRecommendation(list: ArrayList<IndexItem>) {
        val insiderSmartResponseArray = intArrayOf(1, 2, 3)
        insiderSmartResponseArray.forEach { viewType ->
            InsiderAnalyticFunctions.getSmartRecommendation(viewType, "tr_TR", "TRY") {
                val item = IndexItem().apply {
                    column = 3
                    type = "catalog"
                    options = it.map { item ->
                        IndexItem.toIndexItemBeanInsiderWidget(
                            item
                        )
                    }
                    is_header_visible = false
                }
                // A trailing "socialmedia" row stays last: new rows go just before it, otherwise
                // they are appended.
                if (list.last().type == "socialmedia") {
                    list.add(list.size - 1, item)
                } else {
                    list.add(item)
                }
            }
            // changeData runs once per view type, right after each request is issued and outside
            // its callback.
            baseAdapter.changeData(list)
        }
    }

    /**
     * Fills placeholder rows with the showcase widgets, then handles any widgets that had no
     * placeholder.
     */
    private fun loadSegmentifyWidgets(list: ArrayList<IndexItem>) {
        SegmentifyDelegateManager.segmentify?.getSegmentifyWidgetsForShowcase { widgets ->
            list.filter {
                it.title?.contains("segmentify,") == true
            }.forEach { filterSegmentify ->
                val segmentifyTitle = filterSegmentify.title?.split(",")?.getOrNull(1)?.trim()
                val segmentify = widgets.find {
                    Logger.i("Segmentify title " + it.title)
                    it.title.trim() == segmentifyTitle?.trim()
                }
                if (segmentify != null) {
                    Logger.i("Segmentify filterSegmentify: " + segmentify.title)
                    // Removing the matched widget means each widget fills at most one placeholder,
                    // and whatever is left in widgets had no placeholder.
                    widgets.remove(segmentify)
                    val position = list.indexOf(filterSegmentify)
                    if (position != -1) {
                        val item = IndexItem().apply {
                            name = filterSegmentify.name
                            column = filterSegmentify.column
                            ratio = filterSegmentify.ratio
                            options = segmentify.items.map { item ->
                                IndexItem.toIndexItemBean(item)
                            }.toArrayList()
                            is_header_visible = filterSegmentify.is_header_visible
                            type = "catalog"
                        }
                        // The placeholder is swapped in place for a catalog row that keeps its
                        // name, column, ratio and header flag, so the row order does not change.
                        list.removeAt(position)
                        list.add(position, item)
                    }
                }
            }
            // Leftover widgets are appended by segmentifyNotSorted, which calls changeData itself.
            // Otherwise the list is refreshed here.
            if (widgets.isNotEmpty()) {
                segmentifyNotSorted(list, widgets)
            } else {
                baseAdapter.changeData(list)
            }
        }
    }

    /**
     * Adds widgets that had no placeholder row. For a fixed set of app names they become one
     * tabbed "catalog_with_selection" row. For every other app each widget becomes its own
     * two-column catalog row. Either way the rows go before a trailing "socialmedia" row.
     */
    private fun segmentifyNotSorted(
        list: ArrayList<IndexItem>, widgets: ArrayList<ShowcaseSegmentifyModel>
    ) {
        val item = IndexItem()
        if (ApplicationsManager.isCurrentApp(
                "Procsin", "Hatemoglu", "Markaplus", "ReisKuyumculuk", "ExxeSelection", "Imannoor"
            )
        ) {
            item.apply {
                name = ""
                column = 3
                type = "catalog_with_selection"
                options = null
                is_header_visible = true
                productList = widgets.map {
                    it.items.map {
                        IndexItem.toIndexItemBean(it)
                    }
                }
            }
            if (list.last().type == "socialmedia") {
                list.add(list.size - 1, item)
            } else {
                list.add(item)
            }
            // Each widget gets one tab title, so index i in selectionTitleList matches index i in
            // productList.
            item.selectionTitleList = widgets.map {
                IndexItem.SelectionTitleModel(
                    name = it.title, isSelected = false, isViewed = true
                )
            }

            val finalTitleList =
                arrayListOf<IndexItem.SelectionTitleModel>()
            val finalProductLists =
                arrayListOf<List<IndexItem.OptionsBean>>()

            // A tab counts as viewed only when its product list is non-empty. Matching titles and
            // product lists are collected together, which keeps the two lists aligned.
            item.selectionTitleList?.forEachIndexed { index, selectionTitleModel ->
                val list = item.productList?.get(index)
                selectionTitleModel.isViewed = list.isNullOrEmpty().not()

                if (selectionTitleModel.isViewed) {
                    finalTitleList.add(selectionTitleModel)
                    item.productList?.get(index)?.let { finalProductLists.add(it) }
                }
            }
            // The lists are replaced only when some tab is empty. Example: widgets A with 3 items,
            // B with 0 and C with 2 leave titles [A, C] and their two product lists. The row was
            // added to list above, so these changes apply to the same object.
            item.selectionTitleList?.firstOrNull {
                it.isViewed.not()
            }?.also {
                item.apply {
                    selectionTitleList = finalTitleList
                    productList = finalProductLists
                }
            }

            // The first remaining tab starts out selected.
            item.selectionTitleList?.firstOrNull()?.isSelected = true
        } else {
            var showList: ArrayList<IndexItem.OptionsBean>
            widgets.forEach {
                showList = it.items.map { model ->
                    IndexItem.toIndexItemBean(model)
                }.toCollection(ArrayList())
                val catalogItem = IndexItem().apply {
                    name = it.title
                    column = 2
                    type = "catalog"
                    options = showList
                    is_header_visible = true
                }
                if (list.last().type == "socialmedia") {
                    list.add(list.size - 1, catalogItem)
                } else list.add(catalogItem)
            }
        }
        baseAdapter.changeData(list)
    }

    /**
     * Stops the banner auto-slide by removing the adapter's runnable from the shared handler. This
     * is skipped when the slide time is 0.
     */
    override fun onPause() {
        super.onPause()
        if (CustomerValues.bannerSlideTime != 0 && handler != null) {
            ShowcaseBaseAdapter.runnable?.let { runnable ->
                handler?.removeCallbacks(runnable)
            }
            Logger.d("on Pause Çalıştı,removeCallbacks")
        }
    }

    /**
     * Opens a product gallery for a story selection stored in the companion fields. For "category"
     * the gallery opens with storyTypeId and the fields are reset. For "newproducts" or
     * "discounted" the gallery opens filtered by that type. Any other value publishes nothing and
     * stays stored.
     */
    override fun onResume() {
        super.onResume()
        if (!storyType.isNullOrEmpty()) {
            if (storyType == "category") {
                val fragment = ProductGalleryFragment.newInstance(
                    "category", storyTypeId, storyTitle, "", PreviousPage.categories, null
                )
                RxBus.publish(Events.NavigateToFragment(fragment))
                resetStoryInfo()
            }
            // After the category branch has reset the fields to empty strings, storyType matches
            // neither type, so this returns without a second navigation.
            if (storyType != "newproducts" && storyType != "discounted") return
            val fragment = ProductGalleryFragment.newInstance(
                "category", "", storyTitle, "", PreviousPage.categories, null, storyType
            )
            RxBus.publish(Events.NavigateToFragment(fragment))
            resetStoryInfo()
        }
    }

    /**
     * Clears the adapter's static runnable so a later onPause has nothing stale to remove.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShowcaseBaseAdapter.runnable = null
        Logger.d("composite disposable rx temizlendi..")
    }

    /**
     * Subscriptions are passed to addToComposite. The delivery events are registered only when
     * location-based shipping is active.
     */
    private fun setRxListeners() {
        subscribeToLoginStatusChange()
        // Only events with a non-negative position scroll the list back to the top. observeOn
        // keeps the RecyclerView call on the main thread.
        RxBus.listen(Events.ShowCaseScroller::class.java).filter {
            it.position >= 0
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            binding.recyclerView.smoothScrollToPosition(0)
            Logger.d("rx ile yukarı çıkma tetiklendi..")
        }.let { addToComposite(it) }

        // A new delivery area reloads the whole index, while a new delivery time only refreshes
        // the text of the row at position 0.
        if (CustomerValues.isActiveLocationBasedShipping) {
            RxBus.listen(Events.UpdateDeliveryAddressArea::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    Logger.d("rxUpdateDeliveryAddressArea tetiklendi. Veriler tekrar yüklenecek.")
                    deliveryAddressAreaChanged()
                }.let { addToComposite(it) }

            RxBus.listen(Events.DeliveryTimeSelected::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    Logger.d("rxDeliveryTimeSelected tetiklendi. Zaman barı yenilenecek.")
                    updateDeliveryAddressArea(willRequestToService = false, changeNameInAdapter = true)
                }.let { addToComposite(it) }
        }
    }

    /**
     * After a login change the selected location is sent again and the delivery row is relabelled.
     * When prices depend on login or dealer status, every row is rebound.
     */
    override fun loginStatusChanged(
        isLogin: Boolean, requestCode: Int
    ) {
        Logger.d("loginStatusChanged : $isLogin requestCode : $requestCode")

        if (CustomerValues.isActiveLocationBasedShipping) {
            Logger.d("isLogin isActiveLocationBasedShipping")
            updateDeliveryAddressArea(true, changeNameInAdapter = true)
        }

        if (InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) {
            Logger.d("Bayi zorlama veya fiyatları gizleme aktif. Liste yenilenecek.")
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun showCustomSnackbar(view: View) {
        // Created as indefinite, then limited to 5000 ms by the duration assignment that follows.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        snackbar.duration = 5000

        val customSnackbarView = LayoutInflater.from(mContext).inflate(
            R.layout.custom_snackbar, null
        )
        val snackbarTextView =
            customSnackbarView.findViewById<MaterialTextView>(R.id.snackbarTV)
        // Tapping the text switches MainActivity's bottom navigation to the basket tab. Under any
        // other activity the safe cast gives null, and the snackbar is only dismissed.
        snackbarTextView.setOnClickListener {
            (activity as? MainActivity)?.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)?.selectedItemId =
                R.id.basket
            snackbar.dismiss()
        }

        // Create the Snackbar's layout and add the custom view
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // Padding is removed so the custom view fills the snackbar's own layout.
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.addView(customSnackbarView)

        snackbar.show()
    }
}
