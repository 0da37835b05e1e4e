/*
 * Runs the app's main shell: a bottom navigation bar whose tabs each own a fragment stack kept by
 * BackStackManager, plus a FragmentManager back stack for overlays added on top. Navigation
 * reaches it from several places: taps on the bar, RxBus events, intent extras, notification and
 * shortcut deep links, dynamic links and in-app message clicks, and most of them end in
 * BackStackManager or in setting the bar's selected item. onCreate sets up view models, LiveData
 * observers and Rx subscriptions before it builds the home stack and reads the launch intent.
 * State is shared through CustomerValues, Config, InitConstants and Share, which many methods both
 * read and write. Subscriptions gather in compositeDisposable and are cleared in onDestroy, and
 * isActivityRunning keeps snackbars to the foreground.
 */
package com.velvania.shopper.main

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import com.velvania.anlytics.PreviousPage
import com.velvania.insider.model.InsiderUserAnalyticData
import com.velvania.model.OrderItem
import com.velvania.model.ProductItem
import com.velvania.model.Result
import com.velvania.model.data.AddCartData
import com.velvania.model.data.CartCountChangeData
import com.velvania.model.data.FavoriteData
import com.velvania.model.enum_.TagPosition
import com.velvania.segmentify.SegmentifyDelegateManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.BackStackManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InAppReviewPrefs
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.SharedViewModel
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.app_modules.ar.ArFunctions
import com.velvania.shopper.app_modules.basket.BasketFragment
import com.velvania.shopper.app_modules.basket.DeleteBasketItemSuggestionFragment
import com.velvania.shopper.app_modules.categories.CategoriesFragment
import com.velvania.shopper.app_modules.favorite.FavoritesFragment
import com.velvania.shopper.app_modules.favorite.FavoritesPresenter
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.kvkk.KvkkApproveWindowFragment
import com.velvania.shopper.app_modules.link.MobileLinkParseCallback
import com.velvania.shopper.app_modules.link.MobileLinkParsePresenter
import com.velvania.shopper.app_modules.login_kvkk.LoginKvkkFragment
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.login_logout.UserLogoutCallback
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.order.OrderViewModel
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryViewModel
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.app_modules.profile.ProfileFragment
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import com.velvania.shopper.app_modules.showcase.ShowcaseViewModel
import com.velvania.shopper.app_modules.subscribe.SubscribeFragment
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.ActivityMainBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.di.DynamicRetrofitProvider
import com.velvania.model.data.CustomerModel
import com.velvania.shopper.model.extension.toFavoriteModel
import com.velvania.shopper.receiver.LocalNotification
import com.velvania.shopper.receiver.NotificationReceiver
import com.velvania.shopper.receiver.ScreenCaptureObserver
import com.velvania.shopper.refactoring.PlatformService
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.LocaleHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.ProductDetailOptions
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.edgeToEdge
import com.velvania.shopper.util.isOnHost
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.replaceFragment
import com.velvania.shopper.util.urlWithUserLoginSafety
import com.velvania.shopper.util.extensions.gone

import dagger.hilt.android.AndroidEntryPoint

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.HashMap
import java.util.UUID

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the favorites, link-parse, in-app message click and basket-deletion callbacks, so the
 * presenters and dialog fragments it creates report their results back to this activity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity(), GetFavoritesCallback,
    MobileLinkParseCallback, FirebaseInAppMessagingClickListener,
    DeleteBasketItemSuggestionFragment.Delegate {
    @Inject
    lateinit var retrofitProvider: DynamicRetrofitProvider
    /**
     * Built in onCreate from presenterFactory with this activity as both context and callback. It
     * must exist before runWithIntent, openDeepLinkIfNeed or messageClicked run, because all three
     * call startLinkParse on it.
     */
    private lateinit var presenter: MobileLinkParsePresenter

    @Inject
    lateinit var presenterFactory: MobileLinkParsePresenter.Factory

    @Inject
    lateinit var service: Service

    @Inject
    lateinit var baseRepository: BaseRepository

    @Inject
    lateinit var platformService: PlatformService

    /**
     * Read by forceUpdate: the value "0" makes the update dialog cancellable and adds a No button,
     * and any other value leaves only the positive button on a dialog that cannot be dismissed.
     */
    private var forceUpdate: String = InitConstants.forceUpdate

    private lateinit var binding: ActivityMainBinding

    /**
     * The tab fragments are created lazily on the first selection of their tab and registered once
     * as that tab's base fragment. Null means the tab has not been opened yet in this instance.
     */
    private var categoriesFragment: CategoriesFragment? = null
    private var basketFragment: BasketFragment? = null
    private var profileFragment: ProfileFragment? = null
    private var favoritesFragment: FavoritesFragment? = null

    /**
     * Set in onCreate and nulled in onDestroy. Every use goes through a safe call, so navigation
     * requests that arrive after destruction do nothing.
     */
    private var backStackManager: BackStackManager? = null

    /**
     * Holds every RxBus and connectivity subscription made in setRxListeners. onDestroy clears it
     * so that no handler touches the views of a destroyed activity.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var model: SharedViewModel

    private var orderViewModel: OrderViewModel? = null

    private var productGalleryViewModel: ProductGalleryViewModel? = null

    /**
     * The tab whose stack is currently shown. switchToMenuItem passes it to switchMenu as the
     * source tab before overwriting it, and onBackPressed uses it to pick which stack to pop.
     */
    private var activeMenuId = R.id.home
    /**
     * Created eagerly when the activity is constructed. onCreate installs it as the base fragment
     * of the home stack, so home needs no lazy branch in setListeners.
     */
    private val showcaseFragment = ShowcaseFragment.newInstance()

    private lateinit var favoritePresenter: FavoritesPresenter

    /**
     * Mirrors the local favorites table through getAllFavoritesFromLocalDb. On logout it supplies
     * the product ids that get an unfavorite event.
     */
    private var myFavoriteList: List<FavoriteModel> = ArrayList()

    /**
     * Allows one automatic retry of the favorites request per activity instance, whichever failure
     * callback fires first.
     */
    private var isForcedForFetchFavorite = false
    /**
     * Set to true in onStart and onResume and to false in onPause. The cart and connectivity
     * snackbars are shown only while it is true.
     */
    private var isActivityRunning = false

    private val customerViewModel: ShowcaseViewModel by viewModels()
    /**
     * Reset to true at each loginGoogleOrFacebookPermissions call and set to false after the first
     * successful response. Later emissions of the same LiveData therefore do not open the popup
     * again.
     */
    private var isOnlyOpenPopupAlert: Boolean? = true

    private val viewModel: MainVM by viewModels()

    /**
     * Keeps the favorites discount-badge animation, which repeats forever, so that onDestroy can
     * cancel it.
     */
    private var iconAnimatorSet: AnimatorSet? = null

    /**
     * Wraps the base context through LocaleHelper with the stored app language, so the activity
     * resolves resources in the chosen language from its first inflation on. A null context is
     * passed through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            super.attachBaseContext(LocaleHelper.onAttach(newBase, CustomerValues.appLanguage))
            return
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Tags crash reports with the customer's mobile token so they can be matched to a user.
     */
    private fun crashlyticsLogUser() {
        FirebaseCrashlytics.getInstance().setUserId(CustomerValues.mobileToken)
        Logger.i("Crashlytics kullanıcı bilgileri eklendi.")
    }

    /**
     * Reads utm_source and utm_medium from a pending dynamic link and stores them in Share.
     * onCreate blanks both keys first, so a launch without a link never carries values over from
     * an earlier one. The listeners are bound to this activity, so they are dropped once it stops.
     */
    private fun dynamicLinks(intent: Intent) {
        try {
            FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    if (pendingDynamicLinkData != null) {
                        val source: String? =
                            pendingDynamicLinkData.utmParameters.getString("utm_source")
                        val medium: String? =
                            pendingDynamicLinkData.utmParameters.getString("utm_medium")
                        Share.put("utm_source", source)
                        Share.put("utm_medium", medium)
                    }
                }.addOnFailureListener(this) { e -> e.printStackTrace() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Refilled from each successful order response. Only its first element is examined, for the
     * product evaluation prompt.
     */
    private var orderList = ArrayList<OrderItem>()
    /**
     * firstMonthsOrder appends to this list on each call, and productEvaluation always reads index
     * 0, so the first window computed by this instance is the one used.
     */
    private val timeList = ArrayList<TimeFilterData>()

    /**
     * A named time window whose start and end are Unix epoch seconds, not milliseconds.
     */
    inner class TimeFilterData(val name: String, val startTime: Long, val endTime: Long) {
        override fun toString(): String {
            return "name : $name , startTime : $startTime , endTime : $endTime"
        }
    }

    /**
     * Adds a window that spans the last 30 days, in seconds. For example, if now is t seconds, the
     * start is t minus 2,592,000 (30 × 86,400) and the end is t.
     */
    private fun firstMonthsOrder() {
        val currentDate = Calendar.getInstance()
        val oneMonthAgo = Calendar.getInstance()
        oneMonthAgo.add(Calendar.DAY_OF_YEAR, -30)
        timeList.add(
            TimeFilterData(
                getString(R.string.order_thirty_days),
                oneMonthAgo.timeInMillis / 1000,
                currentDate.timeInMillis / 1000
            )
        )
    }


    /**
     * Shows the update prompt. It sets Config.willControlVersion, which onResume checks before it
     * calls versionChecker. runOnUiThread keeps dialog creation on the main thread whichever
     * thread the caller runs on.
     */
    @SuppressLint("StringFormatInvalid")
    private fun forceUpdate() {
        Config.willControlVersion = true
        val appName: String = getString(R.string.app_name)
        val googlePlay: String = getString(R.string.googlePlay)
        runOnUiThread {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(getString(R.string.newUpdateAvailable))
            alertDialog.setMessage(getString(R.string.downloadFor, appName, googlePlay))

            // Opens the store listing only while the activity is still resumed and not finishing.
            // A tap that arrives during teardown does nothing, and the dialog stays open.
            alertDialog.setPositiveButton(R.string.yes) { dialog, _ ->
                if (!isFinishing && !isDestroyed && this.lifecycle.currentState.isAtLeast(
                        Lifecycle.State.RESUMED
                    )
                ) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.velvania.aker")
                        )
                    )
                    dialog.dismiss()
                }
            }
            if (forceUpdate == "0") {
                // on pressing cancel button
                alertDialog.setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            }
            val alert = alertDialog.create()
            // Back presses and outside taps can close the dialog only when it is optional ("0").
            // Otherwise the store button is the only way forward.
            alert.setCancelable(forceUpdate == "0")
            alert.show()
        }
    }

    /**
     * Starts the remote favorites request in lifecycleScope. The result arrives through
     * favoriteListReady, favoriteListLoadFailed or onErrorWithCode. favoritePresenter must be
     * initialized before this is called.
     */
    private fun getAllFavorites() {
        lifecycleScope.launch {
            favoritePresenter.getFavoriteListService()
        }
    }

    /**
     * Observes the local favorites table for as long as this activity lives.
     * productGalleryViewModel is assigned earlier in onCreate, and if it were null the safe call
     * would attach no observer.
     */
    private fun getAllFavoritesFromLocalDb() {
        productGalleryViewModel?.favoriteList?.observe(this) { favoriteModels ->
            myFavoriteList = favoriteModels
        }
    }

    /**
     * Publishes one FavoriteState event per favorite, so the screens showing those products can
     * refresh their heart icons. An empty list publishes nothing.
     */
    private fun runRxChangeFavoriteState(favorites: List<FavoriteModel>, favoriteStatus: Boolean) {
        for (favorite in favorites) {
            rxChangeFavoriteState(favoriteStatus, favorite.productId)
        }
    }

    private fun insider() {
        InsiderAnalyticFunctions.email()
        InsiderAnalyticFunctions.uuid()
    }

    /**
     * Applies only to Google or Facebook logins. LoginKvkkFragment is added when a login customize
     * entry keyed "Kvkk" is marked required ("1") and the customer's flag is not "1". A null flag
     * counts as not approved.
     */
    fun kvkkAlertPopup(isKvkkApprove: String? = null) {
        if (CustomerValues.isLoginGoogle || CustomerValues.isLoginFacebook) {
            Logger.i("Is KVKK Approved: $isKvkkApprove")

            InitConstants.loginCustomizeSettings?.customize?.forEach { customizeItem ->
                if (customizeItem?.key == "Kvkk") {
                    val isRequired: String? = customizeItem?.isRequired
                    if (isRequired == "1" && isKvkkApprove != "1") {
                        supportFragmentManager.addFragment(
                            LoginKvkkFragment.newInstance(),
                            "LoginActivityKvkkFragment"
                        )
                    }
                }
            }
        }
    }

    private var isKvkkApproveFragmentShowing = false

    /**
     * Forces approval only when InitConstants.forceKvkkApprove is on and a customer is logged in.
     * The window opens when the customer never approved, or when the text changed after their last
     * approval. For example, kvkkLastChange 200 against an approval at 150 opens it. A
     * kvkkLastChange of 0 or less never opens it.
     */
    private fun kvkkControl() {
        if (!InitConstants.forceKvkkApprove) {
            Logger.i("kvkk onaylamaya zorlama ayarı kapalı. İşlem yapılmayacak.")
            return
        }

        if (CustomerValues.isLogin) {
            Logger.i("customer kvkk approval time : " + CustomerValues.kvkkCustomerLastApproval)
            Logger.i("kvkk last change time : " + CustomerValues.kvkkLastChange)

            if (!CustomerValues.isKvkkApproved || CustomerValues.kvkkLastChange > CustomerValues.kvkkCustomerLastApproval) {
                if (CustomerValues.kvkkLastChange > 0) {
                    // onBackPressed reads this flag to block back navigation. The KvkkApproved
                    // event handler clears it again.
                    isKvkkApproveFragmentShowing = true
                    supportFragmentManager.addFragment(
                        KvkkApproveWindowFragment.newInstance(),
                        "KvkkApproveWindowFragment"
                    )
                }
            }
        }
    }

    /**
     * Maps the "screen" extra to an activity class through LocalNotification.fromString and starts
     * that activity. A missing extra or an unknown name does nothing.
     */
    private fun localNotificationRouter() {
        val screenName = intent.getStringExtra("screen")
        if (screenName != null) {
            val activityClass = LocalNotification.fromString(screenName)

            if (activityClass != null) {
                val intent = Intent(this, activityClass)
                startActivity(intent)
            }
        }
    }

    /**
     * Fetches the customer information after a social login and feeds its kvkk flag into
     * kvkkAlertPopup.
     */
    private fun loginGoogleOrFacebookPermissions() {
        // Kullanıcı bilgilerini getir
        isOnlyOpenPopupAlert = true
        // Veriyi çek
        lifecycleScope.launch { customerViewModel.fetchCustomerInformation() }

        customerViewModel.customerInformationResponse.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // The success payload is a GetCustomerInformationResponse, and only the
                    // first customer in its list is used. An empty list skips the popup without
                    // logging.
                    val customerInfo: CustomerModel? =
                        result.data.list?.getOrNull(0)
                    customerInfo?.let {
                        Logger.i("BEFORE Başarılı döndü KVKK -> $customerInfo")

                        // Çekilen veriyi göndererek ana activity'e işlemi yapıyoruz
                        if (isOnlyOpenPopupAlert == true) {
                            Tool.setupNotificationTopics()
                            Logger.i("AFTER Başarılı döndü KVKK -> $customerInfo")
                            kvkkAlertPopup(it.kvkk)
                            isOnlyOpenPopupAlert = false
                        }
                    }
                }

                is Result.Error -> {
                    Logger.i("Hata döndü MESSAGE-> ${result.message}")
                }

                else -> {
                    Logger.i("Hata veya sonuç dönmedi!")
                }
            }
        }
    }

    /**
     * Routes a deep_link extra. Shortcut links are chosen by their suffix, links containing
     * "/sepet." select the basket tab, and all other links go to the link parser with the given
     * previous page, which defaults to PreviousPage.deepLink. The "link" extra is only logged.
     * OpenNotificationDeeplink reuses this method with intents it builds itself.
     */
    private fun openDeepLinkIfNeed(newIntent: Intent?) {
        Logger.i("openDeepLinkIfNeed intent : ${newIntent?.extras}, ${newIntent?.extras?.getString("deep_link")}")

        val link = newIntent?.getStringExtra("link") ?: ""
        if (link.isNotEmpty()) {
            Log.d("TAG", "openDeepLinkIfNeed: link $link")
        }

        val extras = newIntent?.extras
        if (newIntent != null && extras != null && extras.containsKey("deep_link")) {
            newIntent.extras?.getString("deep_link")?.let { deepLink ->
                if (deepLink.contains("/shortcut/")) {
                    if (deepLink.endsWith("basket")) {
                        RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.basket))
                    } else if (deepLink.endsWith("orders")) {
                        startActivity(Intent(this, NewGetOrderActivity::class.java))
                    } else if (deepLink.endsWith("search")) {
                        supportFragmentManager.addFragment(
                            SearchProductFragment.newInstance(),
                            "SearchProductFragment"
                        )
                    } else {
                        Logger.i("bilinmeyen kısayol geldi.")
                    }
                } else if (deepLink.contains("/sepet.")) {
                    Logger.i(
                        resources
                            .getString(R.string.app_name) + " için insider deeplink -> SEPET"
                    )
                    // Setting selectedItemId runs the item-selected listener from setListeners,
                    // just as a tap would, so the basket fragment is created and switched to if
                    // needed.
                    binding.bottomNavigationView.selectedItemId = R.id.basket
                } else {
                    val previousPage =
                        newIntent.extras?.getString("previous_page") ?: PreviousPage.deepLink
                    val notificationTitle =
                        newIntent.extras?.getString("notification_title") ?: ""
                    val notificationBody =
                        newIntent.extras?.getString("notification_body") ?: ""
                    Logger.i("deep link aktif : $deepLink")
                    lifecycleScope.launch {
                        presenter.startLinkParse(
                            deepLink,
                            previousPage,
                            notificationTitle = notificationTitle,
                            notificationBody = notificationBody
                        )
                    }
                }
            }
        } else {
            Logger.i("deep link pasif, deep link ile ilgili bir işlem yapılmayacak.")
        }
        // Cleared on every call, including calls without a link, so the notification deep link is
        // handled at most once.
        CustomerValues.deepLinkFromNotification = ""
    }

    /**
     * Loads the customer's orders from the last 30 days and decides from the newest one whether to
     * run productEvaluationTask. CustomerValues.productEvaluationForVisible holds either "1",
     * meaning the prompt may show, or some other value compared against product ids.
     */
    private fun productEvaluation() {
        firstMonthsOrder()
        orderViewModel?.getOrder(PreviousPage.index, timeList[0].startTime, timeList[0].endTime)

        // The observer is attached after the request starts. LiveData hands the latest value to a
        // new observer, so a response that arrives first is not lost.
        orderViewModel?.getOrderResponse?.observe(this) { orderResponse ->
            when (orderResponse) {
                is ResResult.Success -> {
                    orderList.clear()
                    orderList.addAll(orderResponse.result.list ?: listOf())

                    orderList.firstOrNull()?.let { firstOrder ->
                        if ((firstOrder.orderDetails?.size ?: 0) > 1 && CustomerValues.productEvaluationForVisible.toInt() > 1) {
                            Logger.i("Tekli ürün için puan verildi, çoklu ürün geldi tekrar aktif et")
                            CustomerValues.productEvaluationForVisible = "1"
                        }

                        // A single-item order re-enables the prompt unless the stored value equals
                        // that item's product id. For example, a stored "123" and a new order for
                        // product "456" reset it to "1", while a new order for "123" leaves it as
                        // it is.
                        if (firstOrder.orderDetails?.size == 1 && CustomerValues.productEvaluationForVisible != (firstOrder.orderDetails?.getOrNull(
                                0
                            )?.productId
                                ?: "")
                        ) {
                            Logger.i("Tekli ürün siparişi verildi ve hiç değerlendirmesi yapılmadı.")
                            CustomerValues.productEvaluationForVisible = "1"
                        }

                        // The task runs only when the prompt is enabled and the newest order has
                        // status id "8".
                        if (CustomerValues.productEvaluationForVisible == "1" && firstOrder.orderStatusId == "8") GlobalScope.launch {
                            productEvaluationTask(this@MainActivity, firstOrder)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Resets the static Config so that the new instance starts on the home tab and fetches address
     * fields again. The same intent is relaunched, so its extras are processed once more.
     */
    private fun restartActivity() {
        Config.addressFieldsFetched = false
        Config.lastSelectedNavigationItemId = R.id.home
        finish()
        startActivity(intent)
    }

    /**
     * Processes navigation extras in a fixed order: restore the tab last chosen in this process,
     * honor will_menu_navigate, open a barcode search result, then handle any deep link. onCreate
     * and onNewIntent both call it.
     */
    private fun runWithIntent(intent: Intent?) {
        if (Config.lastSelectedNavigationItemId != R.id.home) {
            binding.bottomNavigationView.selectedItemId = Config.lastSelectedNavigationItemId
        }

        if (intent?.extras?.containsKey("will_menu_navigate") == true) {
            val menuIdToNavigate: Int = intent.extras?.getInt("will_menu_navigate") ?: R.id.home
            RxBus.publish(Events.UpdateBottomNavigationSelection(menuIdToNavigate))
            // Pops every FragmentManager entry, inclusive of the first, so that no overlay
            // fragment stays above the tab that was just selected.
            if (supportFragmentManager.backStackEntryCount > 0) {
                Logger.i("menü navigate edilecek ama başka fragmentler basılmış. Kaldırılacak.")
                supportFragmentManager.popBackStack(
                    null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }

        if (intent?.extras?.containsKey("barcode") == true) {
            val barCode = intent.extras?.getString("barcode") ?: ""
            // Opens the product gallery filtered by the scanned barcode. The barcode is passed
            // both as the filter value and as a title-like argument. The scan also counts toward
            // the searched-X-times in-app review trigger.
            val fragment: ProductGalleryFragment = ProductGalleryFragment.newInstance(
                "barcode",
                barCode,
                barCode,
                "",
                PreviousPage.search,
                null
            )
            backStackManager?.loadFragmentAndAddToBackStack(fragment)

            InAppReviewPrefs().setupAppReview(InAppReviewPrefs.ReviewType.SEARCHED_X_TIMES, this)
        }
        openDeepLinkIfNeed(intent)
    }

    /**
     * Shows the login bottom sheet at most once per request. The extra is removed so that the same
     * intent handled again does not reopen it, and the tag lookup prevents a second sheet on top
     * of an existing one.
     */
    private fun maybeShowLoginSheetFromIntent(intent: Intent?) {
        if (intent?.getBooleanExtra("show_login_sheet", false) == true) {
            intent.removeExtra("show_login_sheet")

            val tag = "LoginBottomSheet"
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val sheet = LoginBottomSheet(0).also {
                    it.arguments = Bundle().apply {
                        putString("class_name", MainActivity::class.java.name)
                    }
                }
                sheet.show(supportFragmentManager, tag)
            }
        }
    }


    private fun rxChangeFavoriteState(favoriteState: Boolean, productId: String) {
        RxBus.publish(Events.FavoriteState(productId, favoriteState))
    }


    /**
     * Tapping the tab that is already selected pops its stack down to the base fragment. For
     * example, a stack count of 4 runs the loop for 1 to 3, popping three times. The range is
     * evaluated once, before the pops begin.
     */
    private fun setListeners() {
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            if (binding.bottomNavigationView.selectedItemId == item.itemId) {
                if ((backStackManager?.getFragmentStackCount(item.itemId) ?: 0) > 1) {
                    for (i in 1..<(backStackManager?.getFragmentStackCount(item.itemId) ?: 0)) {
                        backStackManager?.popFragmentBackStack(item.itemId)
                    }
                }
            } else {
                // A tab change is saved in Config for runWithIntent and restartActivity, posted to
                // the shared view model, and checked on the bar before the stack is switched.
                Config.lastSelectedNavigationItemId = item.itemId
                model.activeMenuId.postValue(item.itemId)
                setSelectedNavigationViewItem(item.itemId)
                when (item.itemId) {
                    R.id.home -> {
                        Logger.i("home menu selected.")
                        switchToMenuItem(item)
                    }

                    R.id.categories -> {
                        Logger.i("categories menu selected.")
                        if (categoriesFragment == null) {
                            categoriesFragment = CategoriesFragment.newInstance()

                            categoriesFragment?.let {
                                backStackManager?.addBaseFragment(it, R.id.categories)
                            }
                        }

                        switchToMenuItem(item)
                    }

                    R.id.basket -> {
                        Logger.i("basket menu selected.")
                        if (basketFragment == null) {
                            basketFragment = BasketFragment.newInstance()
                            basketFragment?.let {
                                backStackManager?.addBaseFragment(it, R.id.basket)
                            }
                        }

                        switchToMenuItem(item)
                    }

                    R.id.favorites -> {
                        Logger.i("favorites menu selected.")
                        if (favoritesFragment == null) {
                            favoritesFragment = FavoritesFragment.newInstance()
                            favoritesFragment?.let {
                                backStackManager?.addBaseFragment(it, R.id.favorites)
                            }
                        }

                        switchToMenuItem(item)
                    }

                    R.id.profile -> {
                        Logger.i("profile menu selected.")
                        if (profileFragment == null) {
                            profileFragment = ProfileFragment.newInstance()

                            profileFragment?.let {
                                backStackManager?.addBaseFragment(it, R.id.profile)
                            }
                        }
                        switchToMenuItem(item)

                    }
                }
            }
            // Returning true lets the bar show the tapped item as selected.
            true
        }
    }

    /**
     * switchMenu must receive the old activeMenuId before the field is overwritten, because
     * BackStackManager needs the source tab to hide it.
     */
    private fun switchToMenuItem(item: MenuItem) {
        switchMenu(activeMenuId, item.itemId)
        activeMenuId = item.itemId
    }

    /**
     * Switches the visible stack, then records the target tab in the menu history that
     * onBackPressed pops through popMenuStack.
     */
    private fun switchMenu(activeMenuId: Int, targetMenuId: Int) {
        Logger.i("Menu Switched -> $activeMenuId -> $targetMenuId")
        backStackManager?.handleMenuSwitch(activeMenuId, targetMenuId)
        backStackManager?.updateMenuStackCount(targetMenuId)
    }


    /**
     * Replaces each menu title with a SpannableStringBuilder built from the same string resource.
     * This must run before setViews removes the favorites item, because findItem would then return
     * null and setting the title would fail.
     */
    private fun setMenuItemsTypeFace() {
        val menu = binding.bottomNavigationView.menu
        val homeItemText = SpannableStringBuilder(getString(R.string.menu_home))
        val categoriesItemText = SpannableStringBuilder(getString(R.string.menu_categories))
        val favoritesItemText = SpannableStringBuilder(getString(R.string.menu_favorites))
        val cartItemText = SpannableStringBuilder(getString(R.string.menu_basket))
        val profileItemText = SpannableStringBuilder(getString(R.string.menu_profile))

        val homeItemView = menu.findItem(R.id.home)
        val categoriesItemView = menu.findItem(R.id.categories)
        val favoritesItemView = menu.findItem(R.id.favorites)
        val cartItemView = menu.findItem(R.id.basket)
        val profileItemView = menu.findItem(R.id.profile)

        homeItemView.title = homeItemText
        categoriesItemView.title = categoriesItemText
        favoritesItemView.title = favoritesItemText
        cartItemView.title = cartItemText
        profileItemView.title = profileItemText
    }

    /**
     * Shows the basket badge from the cart count. A count above 0 and at least 1 is rounded, so
     * 2.6 shows 3. A fractional count between 0 and 1 shows 1, and 0 hides the badge.
     */
    private fun setObservers() {
        model.cartCount.observe(this) { count: Double? ->
            Logger.i("cart count : $count")
            val badge = binding.bottomNavigationView.getOrCreateBadge(R.id.basket)
            if (count!! > 0) {
                badge.isVisible = true
                if (count >= 1) {
                    badge.number = count.roundToInt()
                } else {
                    badge.number = 1
                }
            } else {
                badge.isVisible = false
            }
        }
        // A language, currency or country change restarts the activity, so that the locale from
        // attachBaseContext and all loaded content are rebuilt.
        model.languageChanged.observe(this) {
            restartActivity()
        }
        model.currencyChanged.observe(this) { currency: String ->
            InsiderAnalyticFunctions.currency(currency)
            SegmentifyDelegateManager.segmentify?.updateUserInfo(CustomerValues.appLanguage, currency)
            restartActivity()
        }
        model.countryChanged.observe(this) {
            restartActivity()
        }

        // Keeps Config.unreadNotificationCount equal to the size of the unread list, and 0 when
        // the list is null. setObserversTask is started only below API 26.
        model.unreadNotifications?.observe(
            this
        ) { c ->
            Logger.i("Okunmamış bildirim sayısı değişti : " + c?.size)
            Config.unreadNotificationCount = c?.size ?: 0
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                GlobalScope.launch {
                    setObserversTask(c, this@MainActivity)
                }
            }
        }
    }

    /**
     * Every subscription is delivered on the main thread, because each handler touches views,
     * fragments or dialogs. Errors are only logged, and after an error the subscription receives
     * no further events.
     */
    private fun setRxListeners() {
        compositeDisposable.add(
            RxBus.listen(Events.UpdateBottomNavigationSelection::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { selection: Events.UpdateBottomNavigationSelection ->
                        Logger.i("rxUpdateBottomNavigationSelection")
                        // Setting the selected item runs the bar's listener, so this event drives
                        // navigation exactly like a tap.
                        binding.bottomNavigationView.selectedItemId = selection.itemId
                    }
                ) { throwable: Throwable ->
                    Logger.e(
                        throwable.localizedMessage
                    )
                }
        )

        // A login refreshes notification topics, favorites, analytics identifiers and device
        // registration. A logout unsubscribes the gender topic, clears stored state in the
        // background and publishes unfavorite events for every cached favorite.
        compositeDisposable.add(
            RxBus.listen(Events.LoginStatusChanged::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { request: Events.LoginStatusChanged ->
                        Tool.setupTestNotificationTopic()

                        VelvaniaApplication.setShortcutsAgain()
                        Logger.i("rxLoginStatusChangeListener : " + request.login)
                        if (request.login) {
                            Tool.setupNotificationTopics()
                            getAllFavorites()

                            // The welcome-message flag is cleared only for the login request that
                            // this activity's shared view model started.
                            if (request.requestCode == model.getLoginRequestCode()) {
                                if (CustomerValues.willShowWelcomeMessage) {
                                    CustomerValues.willShowWelcomeMessage = false
                                }
                            }

                            InsiderAnalyticFunctions.setUserIdentifiers(
                                InsiderUserAnalyticData(
                                    "",
                                    ""
                                ),
                            )

                            val params =
                                HashMap<String, String>()
                            // Sends the FCM token with the login analytics event.
                            params["OM.sys.TokenID"] = CustomerValues.fcmToken
                            params["OM.sys.AppID"] = ""
                            AnalyticsFunctions.relatedLogin(params)
                            viewModel.registerDevice()
                        } else {
                            Tool.unsubscribeGenderTopic()
                            GlobalScope.launch {
                                clearLoggedOutStateTask(this@MainActivity)
                            }
                            runRxChangeFavoriteState(myFavoriteList, false)
                            InsiderAnalyticFunctions.logout()
                        }
                    }
                ) { throwable: Throwable ->
                    Logger.e(
                        throwable.localizedMessage
                    )
                }
        )

        // Removes the approval window by its tag once approval is confirmed. Clearing the flag
        // lets onBackPressed pop entries normally again.
        compositeDisposable.add(
            RxBus.listen(Events.KvkkApproved::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // KVKK onaylandı. Önceden gösterilen ve onaylamaya zorunlu fragmenti kaldıracağız.
                        Logger.i("KVKK rx çözümlendi. Onaylama Zorunlu olacak.")
                        val fragment: Fragment? =
                            supportFragmentManager.findFragmentByTag("KvkkApproveWindowFragment")
                        if (fragment != null) {
                            supportFragmentManager.beginTransaction().remove(fragment).commit()
                        }
                        isKvkkApproveFragmentShowing = false
                    },
                    { throwable -> Logger.e(throwable.localizedMessage) })
        )

        compositeDisposable.add(
            RxBus.listen(Events.CartCountChanged::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { changed: Events.CartCountChanged ->
                        val cartCountChangeData = changed.cartCountChangeData
                        // A count of exactly 0.0 also gets a fresh random basketId, so the next
                        // basket is tracked separately from the emptied one.
                        model.cartCount.postValue(cartCountChangeData.count)
                        if (cartCountChangeData.count == 0.0) {
                            CustomerValues.basketId = UUID.randomUUID().toString()
                            Logger.i("basketId: " + CustomerValues.basketId)
                        }
                        if (isActivityRunning && cartCountChangeData.showGoCartDialog) {
                            // The 5000 ms duration is passed in place of a LENGTH constant. The
                            // action button publishes a basket selection instead of navigating
                            // directly, so the normal tab listener handles it.
                            val snackbar = Snackbar.make(
                                findViewById(android.R.id.content),
                                getString(R.string.product_added_cart),
                                5000
                            )
                            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
                            val snackbarActionButton =
                                snackbar.view.findViewById<TextView>(R.id.snackbar_action)
                            snackbarActionButton.isAllCaps = false
                            snackbarActionButton.setTextColor(ColorsAndBackgrounds.goToCartTextColor)
                            snackbar.setActionTextColor(getColor(R.color.white))
                            snackbar.setAction(getString(R.string.go_to_cart)) {
                                RxBus.publish(
                                    Events.UpdateBottomNavigationSelection(
                                        R.id.basket
                                    )
                                )
                            }
                            snackbar.show()
                        }
                    },
                    { throwable: Throwable ->
                        Logger.e(
                            throwable.localizedMessage
                        )
                    })
        )

        // The connectivity stream is filtered to DISCONNECTED states only, so the red warning
        // appears when the connection drops and never when it returns.
        compositeDisposable.add(
            ReactiveNetwork
                .observeNetworkConnectivity(VelvaniaApplication.context)
                .subscribeOn(Schedulers.io())
                .filter(ConnectivityPredicate.hasState(NetworkInfo.State.DISCONNECTED))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { connectivity: Connectivity? ->
                        if (isActivityRunning) {
                            val snackbar: Snackbar = Snackbar.make(
                                findViewById(android.R.id.content),
                                getString(R.string.check_connection_try_again)
                                , Snackbar.LENGTH_LONG
                            )
                            snackbar.getView().setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.md_red_800
                                )
                            )
                            snackbar.show()
                        }
                    },
                    { throwable: Throwable ->
                        Logger.e(
                            throwable.localizedMessage
                        )
                    })
        )
        compositeDisposable.add(
            RxBus.listen(Events.NavigateToFragment::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { navigateToFragment: Events.NavigateToFragment ->
                        Logger.i("NavigateToFragment")
                        // A menuId of 0 loads the fragment with BackStackManager's default stack
                        // choice. Any other id pushes it onto that tab's stack.
                        if (navigateToFragment.menuId == 0) {
                            backStackManager?.loadFragmentAndAddToBackStack(navigateToFragment.fragment)
                        } else {
                            backStackManager?.loadFragmentAndAddToBackStack(
                                navigateToFragment.fragment,
                                navigateToFragment.menuId
                            )
                        }
                    },
                    { error ->
                        Logger.e("error: " + error.localizedMessage)
                    }
                )
        )

        compositeDisposable.add(
            RxBus.listen(Events.PopToNavigate::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { popToNavigate: Events.PopToNavigate ->
                        Logger.i("PopToNavigate")
                        backStackManager?.popFragmentBackStack(popToNavigate.menuId)
                    },
                    { error ->
                        Logger.e(
                            error.localizedMessage
                        )
                    })
        )

        compositeDisposable.add(
            RxBus.listen(Events.LicenseExpired::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { event: Events.LicenseExpired ->
                        if (event.isExpired) {
                            Logger.d("lisans süresi dolmuş...")
                            val firstText = getString(R.string.license_warning_text)
                            val secondText = getString(R.string.license_warning_text_website)

                            // The clickable span starts one character past the first text to skip
                            // the joining space. For example, "abc" and "de" give "abc de", and
                            // the span covers 4 to 6, which is "de".
                            val texts = "$firstText $secondText"

                            val ss1 = SpannableString(texts)

                            val clickableSpan: ClickableSpan = LicenseClickableSpan(this)
                            ss1.setSpan(
                                clickableSpan,
                                firstText.length + 1,
                                texts.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            binding.licenseTxt.text = ss1
                            // LinkMovementMethod is required for the ClickableSpan to receive
                            // taps.
                            binding.licenseTxt.movementMethod = LinkMovementMethod.getInstance()

                            Logger.i("lisans süresi dolmuş...")
                            binding.licenseLayout.visibility = View.VISIBLE
                        }
                    },
                    { error -> Logger.e(error.localizedMessage ?: "main Error") })
        )

        compositeDisposable.add(
            RxBus.listen(Events.LogoutFromError::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Publishing a zero cart count goes through the CartCountChanged handler
                        // above, which clears the badge and creates a new basketId.
                        RxBus.publish(Events.CartCountChanged(CartCountChangeData(0.0, false)))
                        Toasty.info(this, R.string.login_to_continue).show()

                        GlobalScope.launch {
                            clearSessionTask(this@MainActivity)
                        }

                        model.logout()
                        CustomerValues.clearCustomerInformations()
                        val intent = Intent(this, MainActivity::class.java)
                        // NEW_TASK with CLEAR_TASK starts a fresh MainActivity as the only
                        // activity in the task, so no logged-in screen stays behind it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) // finish and clear all previous activities
                        startActivity(intent)
                    },
                    { error -> Logger.e(error.localizedMessage ?: "error") })
        )

        compositeDisposable.add(
            RxBus.listen(Events.OpenNotificationDeeplink::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { model: Events.OpenNotificationDeeplink ->
                        if (model.askToUserForOpening) {
                            // The notification message, when it is not blank, is appended in
                            // parentheses after the fixed prompt text.
                            val deeplinkText =
                                getString(R.string.open_deep_link_notification) + (if (model.message.isNotBlank()) "( " + model.message + ")" else "")
                            val alertDialog = AlertDialog.Builder(this)
                            alertDialog.setTitle(
                                model.title ?: getString(R.string.notifications)
                            )
                            alertDialog.setMessage(
                                deeplinkText
                            )
                            alertDialog.setPositiveButton(
                                R.string.ok
                            ) { dialog, _ ->
                                val intent = Intent()
                                intent.putExtra("deep_link", model.deeplink)
                                intent.putExtra("notification_title", model.title)
                                intent.putExtra("notification_body", model.message)
                                openDeepLinkIfNeed(intent)
                                dialog.dismiss()
                            }
                            alertDialog.setNegativeButton(
                                R.string.cancel
                            ) { dialog, _ -> dialog.dismiss() }

                            val alert = alertDialog.create()
                            alert.show()
                        } else {
                            val intent = Intent()
                            intent.putExtra("deep_link", model.deeplink)
                            intent.putExtra("notification_title", model.title)
                            intent.putExtra("notification_body", model.message)
                            openDeepLinkIfNeed(intent)
                        }
                    },
                    { error -> Logger.e(error.localizedMessage ?: "Error") })
        )
    }

    private fun setSelectedNavigationViewItem(itemId: Int) {
        binding.bottomNavigationView.menu.findItem(itemId).isChecked = true
    }

    /**
     * Inflates the bottom menu from code, so inflateMenu has to come before any findItem, title
     * change or removeItem. One app gets a blurred transparent bar with its own menu, and every
     * other app gets the standard menu with the configured background color and titles.
     */
    private fun setViews() {

        if (ApplicationsManager.isCurrentApp("Manuka")) {
            val rootView: ViewGroup = window.decorView.findViewById(android.R.id.content)
            binding.blurBackground.setupWith(rootView)
                .setBlurRadius(15f)
                .setOverlayColor(Color.parseColor("#66FFFFFF"))


            binding.bottomNavigationView.inflateMenu(R.menu.bottom_navigation_menu_manuka)
            binding.bottomNavigationView.apply {
                setBackgroundColor(Color.TRANSPARENT)
                background = null
                itemRippleColor = null
            }
        } else {
            binding.blurBackground.gone()

            binding.bottomNavigationView.inflateMenu(R.menu.bottom_navigation_menu)
            binding.bottomNavigationView.setBackgroundColor(
                ColorsAndBackgrounds.bottomBarBackgroundColor
            )
            setMenuItemsTypeFace()
        }

        binding.bottomNavigationView.itemIconTintList = ColorsAndBackgrounds.bottomBarItemIconTintList
        binding.bottomNavigationView.itemTextColor = ColorsAndBackgrounds.bottomBarItemIconTintList

        // The favorites tab is removed only when the favorite tag is hidden both on detail pages
        // and in lists.
        if (Config.favoriteTagDetailPosition() == TagPosition.hide && Config.favoriteTagListPosition() == TagPosition.hide) {
            binding.bottomNavigationView.menu.removeItem(R.id.favorites)
        }
        // A successful logout is turned into LoginStatusChanged(false), so the logout cleanup in
        // setRxListeners runs for every logout source.
        model.setLogoutCallback(object : UserLogoutCallback {
            override fun userLogoutFailed(message: String) {
                Toasty.error(this@MainActivity, message).show()
            }

            override fun userLogoutSuccess(message: String) {
                RxBus.publish(
                    Events.LoginStatusChanged(false, 0, false)
                )
            }
        })

        // The order-based evaluation prompt runs only for logged-in customers, with the home-page
        // evaluation setting on and comments not hidden.
        if (CustomerValues.isLogin && InitConstants.anasayfadaurundegerlendirmegoster == "1" && ProductDetailOptions.commentOption.name != "HideOption") {
            productEvaluation()
        }
    }

    /**
     * Hides the blurred bottom container while the on-screen keyboard is visible with a positive
     * height. The insets are returned unconsumed, so other views still receive them.
     */
    private fun setupKeyboardBehavior() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, windowInsets ->
            val isKeyboardVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())

            val keyboardHeight = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            if (isKeyboardVisible && keyboardHeight > 0) {
                binding.blurredContainer.visibility = View.GONE
            } else {
                binding.blurredContainer.visibility = View.VISIBLE
            }

            windowInsets
        }
    }

    /**
     * Per instance, so versionChecker queries the store at most once for each activity instance.
     */
    private var isFirstCheck: Boolean = true
    /**
     * Config.showUpdateChecker is cleared after the first run in the process, so activities
     * recreated by restartActivity skip the version check and the app-open review count.
     */
    private fun updateChecker() {
        if (Config.showUpdateChecker) {
            if (!InitConstants.willNotUpdateControl) {
                versionChecker()
            } else {
                Logger.i("Versiyon kontrolü init'ten kapatılmış. Esgeçiliyor...")
            }

            Config.showUpdateChecker = false

            InAppReviewPrefs().setupAppReview(InAppReviewPrefs.ReviewType.APP_OPENED_X_TIMES, this)
        }
    }

    private fun versionChecker() {
        // The update info task runs with an IO scope that is not tied to the lifecycle. Its
        // success listener runs later, outside the try block.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (isFirstCheck){
                    isFirstCheck = false
                    var isThereAvailableUpdate = false

                    var availableVersionCode: Int = 0
                    var currentVersionCode: Int = 0
                    val appUpdateManager = AppUpdateManagerFactory.create(this@MainActivity)
                    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

                    appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                        availableVersionCode = appUpdateInfo.availableVersionCode()
                        currentVersionCode =
                            packageManager.getPackageInfo(packageName, 0).versionCode
                        // An update is offered only when the store's version code is higher, for
                        // example current 41 against available 42. Otherwise willControlVersion is
                        // cleared.
                        if (currentVersionCode < availableVersionCode) {
                            isThereAvailableUpdate = true
                        }
                        if (isThereAvailableUpdate) {
                            forceUpdate()
                        } else {
                            Config.willControlVersion = false
                        }
                    }
                }

            } catch (e: Exception) {
                Logger.i("marketteki sürüm bulunamadı hata = ${e.message}")
            }
        }
    }

    /**
     * Created on first use by startScreenshotObserver or onPause. Each detected capture is shown
     * through the UI thread, because the observer's callback may run on another thread.
     */
    private val screenCaptureObserver by lazy {
        ScreenCaptureObserver(this) { uri: Uri ->
            runOnUiThread {
                showScreenshotDialog(uri)
            }
        }
    }

    /**
     * Up to API 28 the observer needs READ_EXTERNAL_STORAGE. Without it the permission is
     * requested with code 101, and onRequestPermissionsResult starts observing once it is granted.
     * It runs from onCreate and onResume, and onPause stops it.
     */
    private fun startScreenshotObserver() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                screenCaptureObserver.startObserving()
            } else {
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    101
                )
            }
        } else {
            screenCaptureObserver.startObserving()
        }
    }

    /**
     * The preview takes 90% of the screen's width and 30% of its height, for example 972 by 720
     * pixels on a 1080 by 2400 display. The dialog is pinned near the top with a 20-pixel offset.
     */
    private fun showScreenshotDialog(uri: Uri) {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        var params: FrameLayout.LayoutParams

        val imageView = ImageView(this).apply {
            setImageURI(uri)

            params = FrameLayout.LayoutParams(screenWidth * 9 / 10, screenHeight * 3 / 10)

            params.setMargins(20, 20, 20, 20)
            layoutParams = params
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        val container = FrameLayout(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0,0,0,0)
            }
            addView(imageView)
        }

        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.screenshotTitle))
            .setMessage(getString(R.string.screenshotMessage))
            .setView(container)
            .setNegativeButton(getString(R.string.close), null)
            .create()

        dialog.setOnShowListener {
            dialog.window?.setGravity(Gravity.TOP)
            val layoutParams = dialog.window?.attributes
            layoutParams?.y = 20
            dialog.window?.attributes = layoutParams
            dialog.window?.setDimAmount(0.5f)
        }

        dialog.show()
        // The share chooser is posted after show, so it opens once the dialog is already on
        // screen.
        Handler(Looper.getMainLooper()).post {
            shareScreenshot(uri)
        }
    }

    private fun shareScreenshot(uri: Uri) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "image/*"
        }
        startActivity(Intent.createChooser(shareIntent, "Share Screenshot"))
    }

    /**
     * Schedules a repeating broadcast for the "store" local notification at its configured "HH:mm"
     * time. The alarm is set only when the entry is enabled, branch offices are shown and the
     * Share flag says none is set yet. A disabled or missing entry cancels it and clears the flag.
     */
    private fun showShoppingLocalNotification() {
        InitConstants.localNotification?.let { notifications ->
            val shoppingNotification = notifications.firstOrNull { it.type == "store" }
            if (shoppingNotification != null) {
                val intent = Intent(this, NotificationReceiver::class.java)
                intent.putExtra("notificationType", "store")
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                // hourOfDay is split on ":", and its first two parts give the hour and minute.
                val hours = shoppingNotification.hourOfDay.split(":")

                val calendar: Calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                calendar.set(Calendar.HOUR_OF_DAY, hours[0].toInt())
                calendar.set(Calendar.MINUTE, hours[1].toInt())
                calendar.set(Calendar.SECOND, 0)

                // A time already past today moves to tomorrow. For example, "09:30" checked at
                // 10:00 first fires the next day at 09:30.
                if (calendar.timeInMillis <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
                if (shoppingNotification.enabled) {
                    if (InitConstants.showBranchOffices == true) {
                        if (!Share.getBoolean("localNotificationIsSetAlarmstore", false)) {
                            alarmManager.setRepeating(
                                AlarmManager.RTC_WAKEUP,
                                calendar.timeInMillis,
                                shoppingNotification.perOfDay * AlarmManager.INTERVAL_DAY,
                                pendingIntent
                            )
                            Share.put("localNotificationIsSetAlarmstore", true)
                        }
                    }
                } else {
                    alarmManager.cancel(pendingIntent)
                    Share.put("localNotificationIsSetAlarmstore", false)
                }
            } else {
                // PendingIntent matching ignores extras, so this intent without the
                // notificationType extra still matches and cancels an alarm registered with it,
                // since the request code and receiver are the same.
                val intent = Intent(this, NotificationReceiver::class.java)
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pendingIntent)
                Share.put("localNotificationIsSetAlarmstore", false)
            }
        }
    }

    /**
     * When Share has the subscribeCheck flag, logs the service counter screen event and replaces
     * the content with SubscribeFragment.
     */
    private fun subscribeCheck() {
        if (Share.getBoolean("subscribeCheck", false)) {
            AnalyticsFunctions.hizmet_sayaci_ekranı()
            supportFragmentManager.replaceFragment(
                SubscribeFragment.newInstance(),
                "SubscribeFragment"
            )
        }
    }

    /**
     * The order of setup matters. The presenter and binding are ready before any navigation.
     * Observers and Rx listeners are registered before runWithIntent publishes selection events.
     * The home stack and menu exist before setListeners and runWithIntent select items.
     * favoritePresenter is assigned before the login branch calls getAllFavorites.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate so that the window is configured before
        // any content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        LocaleHelper.setLocale(this, CustomerValues.appLanguage)
        presenter = presenterFactory.create(this, this)
        // DataBindingUtil.setContentView , databinding işlemini gerçekleştiriyor. Çalışması için gerekli.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        edgeToEdge(this, binding.mainConst)

        setupKeyboardBehavior()

        // Clears the tracking keys so that only this launch's dynamic link can fill them.
        Share.put("utm_source", "")
        Share.put("utm_medium", "")
        Share.put("sh_tokenSendheap", "")
        Share.put("utm_sourceSendheap", "")
        Share.put("utm_campaignSendheap", "")
        viewModel.getSettingByKey("EksiStok")
        viewModel.getFlagSettingByKey("YeniTemaSistemiV5")

        // ViewModel initialize etmiş oluyoruz.
        model = ViewModelProvider(this).get(SharedViewModel::class.java)

        productGalleryViewModel = ViewModelProvider(this).get(
            ProductGalleryViewModel::class.java
        )

        orderViewModel = ViewModelProvider(this).get(
            OrderViewModel::class.java
        )

        binding.lifecycleOwner = this
        binding.model = model
        setObservers()
        setRxListeners()

        crashlyticsLogUser()
        insider()
        ArFunctions.checkDeviceSupportARor3DView()
        Logger.i("deep link url : " + intent.dataString)
        backStackManager = BackStackManager(supportFragmentManager)

        // Starts from an empty history, then installs the showcase as the home base fragment.
        backStackManager?.clearBackStackHistory()
        backStackManager?.addBaseFragment(showcaseFragment, R.id.home)
        activeMenuId = R.id.home
        // Switching from home to home records home in the menu history, so the first back press on
        // the base screen brings up the quit dialog and does not try to change tabs.
        switchMenu(R.id.home, R.id.home)
        setViews()
        setListeners()

        updateChecker()
        kvkkControl()

        runWithIntent(intent)

        FirebaseInAppMessaging.getInstance().addClickListener(this)

        getAllFavoritesFromLocalDb()
        favoritePresenter = FavoritesPresenter(this, baseRepository, service)


        if (CustomerValues.isLogin) {
            getAllFavorites()
            loginGoogleOrFacebookPermissions()
            InsiderAnalyticFunctions.userInformation(
                CustomerValues.customerEmail,
                CustomerValues.customerPhoneNumber,
                CustomerValues.customerId
            )
        }

        InsiderAnalyticFunctions.register(CustomerValues.isLogin)

        Tool.setupNotificationTopics()

        subscribeCheck()
        dynamicLinks(intent)
        loadProductDescriptions()

        startScreenshotObserver()
        showShoppingLocalNotification()

        localNotificationRouter()

        maybeShowLoginSheetFromIntent(intent)
    }

    /**
     * Runs loadProductDescriptionsData on the IO dispatcher inside lifecycleScope, so the work is
     * cancelled when the activity is destroyed. It runs only when the product detail CSS and JS
     * setting is true.
     */
    private fun loadProductDescriptions() {
        if (InitConstants.productDetailCssAndJs == true) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    loadProductDescriptionsData()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 101 matches startScreenshotObserver. A denied or empty result leaves the
        // observer stopped.
        if (requestCode == 101 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            screenCaptureObserver.startObserving()
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Attaches the delegate each time the deletion dialog fragment attaches, including after a
        // recreation, so its choices reach the basket fragment.
        if (fragment is DeleteBasketItemSuggestionFragment) {
            fragment.setDelegate(this)
        }
    }

    /**
     * Cancels the badge animation, drops all subscriptions and the in-app message listener, and
     * clears the tab history, so nothing refers to this instance after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        iconAnimatorSet?.cancel()
        iconAnimatorSet = null
        compositeDisposable.clear()
        FirebaseInAppMessaging.getInstance().removeClickListener(this)
        backStackManager?.clearBackStackHistory()
        backStackManager = null
    }

    /**
     * Back first pops the FragmentManager overlay stack. The KVKK window is kept when it is the
     * only entry, and the delivery time screen clears the whole overlay stack. With no overlays,
     * back pops the active tab's stack, then returns through earlier tabs, and finally asks before
     * quitting.
     */
    override fun onBackPressed() {
        Logger.i("onBackPressed backStackEntryCount : " + supportFragmentManager.backStackEntryCount)

        if (supportFragmentManager.backStackEntryCount > 0) {
            if (isKvkkApproveFragmentShowing && supportFragmentManager.backStackEntryCount == 1) {
                Logger.i("Kvkk Fragmentı gösteriliyor. Herhangi bir işlem yapılamayacak. Geri gitme işlemi yapılamaz.")
            } else {
                if (CustomerValues.isActiveLocationBasedShipping && Config.showDeliveryTimeCardView) {
                    val fragment = supportFragmentManager.findFragmentByTag("SelectDeliveryTimeFragment")
                    if (fragment != null && fragment.isVisible) {
                        Logger.i("DeliveryTimeFragment'ta geri işlemi yapıldı. Ana menüye atılacak.")
                        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } else
                        supportFragmentManager.popBackStack()
                } else
                    supportFragmentManager.popBackStack()
            }
        } else {
            val fragmentBackStackSize: Int = backStackManager?.getFragmentStackCount(activeMenuId) ?: 0
            Logger.i("fragmentBackStackSizeBackStackManager:$fragmentBackStackSize")
            val lastFragment = backStackManager?.backStack?.getFragmentStack(activeMenuId)?.lastOrNull()
            // Web view and category stacks may have their own back handling, such as page history,
            // so the dispatcher is tried first when it has enabled callbacks.
            if ((lastFragment is WebViewFragment || lastFragment is CategoriesFragment)
                && onBackPressedDispatcher.hasEnabledCallbacks()) {
                onBackPressedDispatcher.onBackPressed()
            }
            else
            if (fragmentBackStackSize > 1) {
                backStackManager?.popFragmentBackStack(activeMenuId)
            } else {
                val menuStackSize: Int = backStackManager?.menuStackCount ?: 0
                Logger.i("menuStackSize:$menuStackSize")
                if (menuStackSize > 1) {
                    // Goes back to the previously visited tab by selecting it on the bar. Home is
                    // used when BackStackManager is gone.
                    val backStackTargetMenuId: Int = backStackManager?.popMenuStack() ?: R.id.home
                    binding.bottomNavigationView.selectedItemId = backStackTargetMenuId
                } else {
                    val dialog = CustomDialog(this@MainActivity)
                    dialog.setPositiveButtonText(getString(R.string.yes))
                    dialog.setNegativeButtonText(getString(R.string.no))
                    dialog.setPositiveButtonClick {
                        dialog.dismiss()
                        Tool.finishActivity(this@MainActivity)
                    }
                    dialog.setNegativeButtonClick { dialog.dismiss() }
                    dialog.setMyTitle(getString(R.string.quit_app_title))
                    dialog.setContent(getString(R.string.sure_quit_app))
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }

    override fun onDeleteItemCanceled() {
        Logger.i("Sepet item silme vazgeçti.")
    }

    override fun onDeleteItemDeleteAndAddToFavorite(productId: String, variantId: Int, cartIndex: Int) {
        // Forwards the basket deletion choices to the basket fragment. They do nothing if the
        // basket tab was never opened in this instance.
        basketFragment?.deleteItemAndAddToFavorite(productId, variantId, cartIndex)
    }

    override fun onDeleteItemDeleteOnly(productId: String, variantId: Int, cartIndex: Int) {
        basketFragment?.deleteItem(productId, variantId, cartIndex)
    }

    override fun showProgress() {
    }

    override fun showProgressWithContent() {
    }

    override fun hideProgress() {
    }

    override fun emptyFavoriteList() {
        Logger.i("emptyFavoriteList")
    }

    /**
     * onErrorWithCode and favoriteListLoadFailed share one retry flag, so a failing favorites
     * request is repeated at most once in total.
     */
    override fun onErrorWithCode(code: ErrorCodes) {
        if (!isForcedForFetchFavorite) {
            isForcedForFetchFavorite = true
            getAllFavorites()
        }
    }

    override fun favoriteListLoadFailed(message: String) {
        if (!isForcedForFetchFavorite) {
            isForcedForFetchFavorite = true
            getAllFavorites()
        }
    }

    /**
     * When a favorite has the discount display flag "1" and a raw discount above 0, a pulsing icon
     * is added over the child at index 2 of the bar's menu view, unless one is already pulsing there
     * from an earlier load. The loop breaks after the first match, so only one icon is added. The
     * favorites are then written to the local table and broadcast as favorited.
     */
    @SuppressLint("RestrictedApi")
    override fun favoriteListReady(products: List<ProductItem>) {
        if (products.isNotEmpty()) {
            for (product in products) {
                if (product.is_display_discounted_active == "1"){
                    val discountPercentRaw = product.discount_percent_raw?.toDoubleOrNull()

                    if (discountPercentRaw != null && discountPercentRaw > 0.0 && iconAnimatorSet == null) {
                        val bottomNavigationMenuView =
                            binding.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
                        val favoritesItemView =
                            bottomNavigationMenuView.getChildAt(2) as BottomNavigationItemView

                        val discountIcon = ImageView(this).apply {
                            setImageResource(R.drawable.favorite_discount_icon)

                            val scale = resources.displayMetrics.density
                            // The density is truncated before it is scaled, while the margin is
                            // not. For example, density 2.75 gives a 40-pixel icon and a 60-pixel
                            // right margin.
                            val size = scale.toInt() * 20

                            val params = FrameLayout.LayoutParams(size, size).apply {
                                gravity = Gravity.END or Gravity.TOP
                                val margin = (22 * scale).toInt()

                                setMargins(0, 0, margin, 0)
                            }
                            layoutParams = params
                        }

                        // Animasyonlar
                        val alphaAnim = ObjectAnimator.ofFloat(discountIcon, View.ALPHA, 1f, 0.2f, 1f).apply {
                            duration = 3000L
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                        }
                        val scaleXAnim = ObjectAnimator.ofFloat(discountIcon, View.SCALE_X, 1f, 1.08f, 1f).apply {
                            duration = 3000L
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                        }
                        val scaleYAnim = ObjectAnimator.ofFloat(discountIcon, View.SCALE_Y, 1f, 1.08f, 1f).apply {
                            duration = 3000L
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                        }

                        // Animasyonları bir kümede oynat
                        iconAnimatorSet = AnimatorSet().apply {
                            interpolator = AccelerateDecelerateInterpolator()
                            playTogether(alphaAnim, scaleXAnim, scaleYAnim)
                            start()
                        }

                        favoritesItemView.addView(discountIcon)
                        break
                    }
                }
            }
        }

        val favorites = ArrayList<FavoriteModel>()

        for (productItem in products) {
            favorites.add(productItem.toFavoriteModel())
        }
        // deleteAndInsert replaces the local table with the server list off the main thread. The
        // local DB observer then refreshes myFavoriteList.
        GlobalScope.launch {
            AppDataBase.getInstance(this@MainActivity).favoriteDaoAccess()
                .deleteAndInsert(favorites)
        }
        runRxChangeFavoriteState(favorites, true)
    }

    override fun addToCartSuccess(
        data: AddCartData, cartCount: Double,
        message: String, willShowGoCartDialog: Boolean
    ) {
    }

    override fun addToCartFailed(data: AddCartData, message: String, errorCode: String) {
    }

    /**
     * Forwards the link parser's loading state to the shared view model for the activity's
     * progress display.
     */
    override fun linkParserLoading(isLoading: Boolean) {
        model.loading.postValue(isLoading)
    }

    /**
     * Sends the clicked in-app message's action URL to the link parser. A missing URL is passed as
     * an empty string.
     */
    override fun messageClicked(message: InAppMessage, action: Action) {
        val mobileLinkUrl = action.actionUrl ?: ""
        Logger.i("in-app messaging url : $mobileLinkUrl")

        lifecycleScope.launch {
            presenter.startLinkParse(
                mobileLinkUrl,
                PreviousPage.inAppMessaging
            )
        }
    }

    /**
     * hideBottomNav and showBottomNav are public so that fragments can hide and restore the bar.
     */
    fun hideBottomNav() {
        binding.bottomNavigationView.visibility = View.GONE
    }

    fun showBottomNav() {
        binding.bottomNavigationView.visibility = View.VISIBLE
    }

    override fun removeFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
    }

    override fun removeFavoriteFailed(data: FavoriteData, message: String) {
    }

    /**
     * The new intent is not stored with setIntent, so getIntent and restartActivity keep the
     * intent that created the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        runWithIntent(intent)
        dynamicLinks(intent)
        maybeShowLoginSheetFromIntent(intent)
    }

    /**
     * Besides starting the screenshot observer again, calls versionChecker when a forced update
     * prompt was raised earlier in this process.
     */
    override fun onResume() {
        super.onResume()
        isActivityRunning = true
        startScreenshotObserver()
        if (Config.willControlVersion) {
            Logger.i("uygulama güncelleme açık ve kontrol sistemi aktif hale getirilmiş.")
            isFirstCheck = true
            versionChecker()
        }
    }

    override fun onStart() {
        super.onStart()
        isActivityRunning = true
    }

    override fun onPause() {
        super.onPause()
        isActivityRunning = false
        screenCaptureObserver.stopObserving()

    }

    override fun openWebview(url: String) {
        try {
            if (!url.isOnHost(getString(R.string.app_host).replace("www.", ""))) {
                val builder = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.app_main_color))
                builder.setShowTitle(true)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(this, Uri.parse(url.urlWithUserLoginSafety()))
            } else {
                if (url.isPdf()) {
                    Tool.openPdf(url, this)
                } else
                    backStackManager?.loadFragmentAndAddToBackStack(
                        WebViewFragment.newInstance(
                            url
                        )
                    )
            }
        } catch (e: Exception) {
            Logger.e("NewShowCaseVertical " + e.message)
        }
    }
}
