/*
 * Runs MainActivity under Robolectric against a running backend and checks what a user sees: the
 * bottom tabs, home's showcase rows, launch extras and deep links, the update prompt, the cart
 * badge, sign-in, and push and reminder handling. Each test starts the backend through
 * startAppBackend, resets the static tab and customer state, and launches through openActivity. It
 * waits with waitFor for asynchronous work to appear. Its helpers read the view tree and the
 * fragment manager rather than the app's internal state. After closes the launched activities,
 * stops the backend and clears the stored delivery area selections.
 */
package com.velvania.shopper.main

import com.velvania.shopper.startAppBackend
import com.velvania.shopper.waitFor
import com.velvania.shopper.StartedActivities
import com.velvania.shopper.withSegmentify
import com.velvania.shopper.deliverPush
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.DialogInterface
import android.app.Notification
import android.app.NotificationManager
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.receiver.NotificationReceiver
import com.velvania.shopper.util.Share
import com.velvania.shopper.closeActivities
import com.velvania.shopper.openActivity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.SegmentifyApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvania.model.data.CartCountChangeData
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.categories.CategoriesFragment
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.app_modules.profile.ProfileFragment
import com.velvania.shopper.app_modules.showcase.ShowcaseBaseAdapter
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.app_modules.story.StoryActivity
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = startAppBackend()
        // The last tab and the stored customer outlive other tests: each test starts on home, signed out.
        Config.lastSelectedNavigationItemId = R.id.home
        CustomerValues.customerId = ""
        CustomerValues.mobileToken = ""
    }

    @After
    fun stopBackend() {
        closeActivities()
        backend.stop()
        // The delivery area choices are static like the customer values; one test sets them, so
        // they are cleared after every test.
        CustomerValues.clearLocationBasedShippingSelections()
    }

    /**
     * Defaults to the package's launcher intent, the same one a user's tap on the icon sends.
     */
    private fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): ActivityController<MainActivity> =
        openActivity(MainActivity::class.java, intent)

    /**
     * Called with an activity class, it gives the intent the app started for that class, or null
     * if there is none.
     */
    private val started = StartedActivities()

    private val MainActivity.nav get() = requireViewById<BottomNavigationView>(R.id.bottom_navigation_view)

    /**
     * Only visible fragments count, so a tab's fragment that the manager keeps while another tab
     * is shown is skipped.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }

    /**
     * Gives 0 until the showcase fragment, its view and its adapter all exist, so waitFor can poll
     * it right from launch.
     */
    private fun homeRows(activity: MainActivity) =
        activity.shown<ShowcaseFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0

    /**
     * Collects the text of every shown TextView under a view, depth first. Hidden views add
     * nothing, so text on a tab that is not showing cannot match.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theLauncherOpensTheTabsWithHomeFilledAndTheLicenceOverlay() {
        val activity = launch().get()
        val items = activity.nav.menu.let { menu -> (0 until menu.size()).map { menu.getItem(it).itemId } }
        // The menu order is checked as well as its contents.
        assertEquals(listOf(R.id.home, R.id.categories, R.id.basket, R.id.favorites, R.id.profile), items)
        waitFor { homeRows(activity) > 0 }
        // The licence overlay may carry more text after the warning string, hence startsWith
        // rather than equals.
        waitFor { texts(activity.window.decorView).any { it.startsWith(activity.getString(R.string.license_warning_text)) } }
    }

    @Test
    fun eachTabKeepsItsStackAndBackWalksTabsThenAsksToQuit() {
        val activity = launch().get()
        // Tabs are switched by setting selectedItemId, as a tap on the bottom bar does.
        // Categories, then home, then categories again leaves home as the previous tab.
        activity.nav.selectedItemId = R.id.categories
        waitFor { activity.shown<CategoriesFragment>() != null }
        activity.nav.selectedItemId = R.id.home
        waitFor { activity.shown<ShowcaseFragment>() != null }
        activity.nav.selectedItemId = R.id.categories
        waitFor { activity.shown<CategoriesFragment>() != null }
        // The first back returns to the previously selected tab instead of leaving the activity.
        activity.onBackPressed()
        waitFor { activity.nav.selectedItemId == R.id.home }
        // On home with no earlier tab left, back asks before quitting, through a dialog.
        activity.onBackPressed()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(activity.getString(R.string.sure_quit_app)))
    }

    @Test
    fun launchExtrasOpenTheirScreensAndUnknownOnesAreIgnored() {
        // will_menu_navigate carries a menu item id and opens on that tab.
        val controller = launch(Intent(app, MainActivity::class.java).putExtra("will_menu_navigate", R.id.basket))
        val activity = controller.get()
        waitFor { activity.nav.selectedItemId == R.id.basket }
        // newIntent delivers the extra to the running activity instead of starting a new one.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("barcode", "8690000000001"))
        waitFor { activity.supportFragmentManager.fragments.any { it is ProductGalleryFragment } }
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("show_login_sheet", true))
        waitFor { activity.supportFragmentManager.findFragmentByTag("LoginBottomSheet") is LoginBottomSheet }
        // An unknown screen value starts nothing. It is checked at once, with no wait, before the
        // known value is tried.
        launch(Intent(app, MainActivity::class.java).putExtra("screen", "nowhere"))
        assertEquals(null, started(OurStoresActivity::class.java))
        launch(Intent(app, MainActivity::class.java).putExtra("screen", "store"))
        waitFor { started(OurStoresActivity::class.java) != null }
    }

    @Test
    fun aDeepLinkGoesThroughTheLinkParserAndAnUnknownOneToTheWebView() {
        val controller = launch(Intent(app, MainActivity::class.java).putExtra("deep_link", backend.url() + "urun/pamuklu-basic-tisort"))
        waitFor { started(ProductDetailActivity::class.java) != null }
        // The product page receives the product id the backend holds for that link's path.
        assertEquals("1001", started(ProductDetailActivity::class.java)!!.getStringExtra("product_id"))
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("deep_link", backend.url() + "bilinmeyen-sayfa"))
        waitFor { controller.get().supportFragmentManager.fragments.any { it is WebViewFragment } }
        val webView = controller.get().supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        // The WebView gets the same address with a MobileNotifyClose marker and the current app
        // language appended as query parameters.
        assertEquals(backend.url() + "bilinmeyen-sayfa?MobileNotifyClose&language=" + CustomerValues.appLanguage, webView.requireArguments().getString("url"))
        // Another site's address opens outside the app, even when its text holds the shop's host.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("deep_link", "http://other.example/sayfa?ref=127.0.0.1"))
        // nextStartedActivity removes each intent it returns, so a VIEW intent found in one poll
        // is kept across later polls.
        var outside: Intent? = null
        waitFor {
            outside = outside ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            outside != null
        }
        // The external address is opened by host, here other.example, not by the shop's host found
        // in its query.
        assertEquals("other.example", outside!!.data!!.host)
        // The outside link added no WebViewFragment; only the one from the unknown page remains.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is WebViewFragment })
    }

    @Test
    fun aForcedUpdateIsAskedForAgainWhenTheCustomerComesBackWithoutUpdating() {
        // Int.MAX_VALUE is above any installed version code, so the reported version is always
        // newer.
        System.setProperty("appupdate.available_version_code", Int.MAX_VALUE.toString())
        Config.showUpdateChecker = true
        try {
            val controller = launch()
            fun prompt() = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
                dialog.isShowing && dialog.window?.decorView?.let { texts(it) }.orEmpty().contains(app.getString(R.string.newUpdateAvailable))
            }
            waitFor { prompt() != null }
            // android.R.id.button1 is the dialog's positive button; pressing it is expected to
            // open the store through a VIEW intent.
            prompt()!!.requireViewById<View>(android.R.id.button1).performClick()
            var store = false
            // store stays true once a VIEW intent has been seen, since each poll consumes the
            // intents it reads.
            waitFor { store = store || generateSequence { shadowOf(app).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW }; store }
            waitFor { prompt() == null }
            // Pausing and resuming without an update plays the customer's return from the store,
            // and the prompt must appear again.
            controller.pause().resume()
            waitFor { prompt() != null }
        } finally {
            // Clears the property and turns willControlVersion off, so later tests in this process
            // run without these settings.
            System.clearProperty("appupdate.available_version_code")
            Config.willControlVersion = false
        }
    }

    @Test
    fun theCartBadgeFollowsCartCountChanges() {
        val activity = launch().get()
        // A fractional count of 2.6 is expected to show as 3 on the basket badge.
        RxBus.publish(Events.CartCountChanged(CartCountChangeData(2.6, false)))
        waitFor { activity.nav.getBadge(R.id.basket)?.isVisible == true }
        assertEquals(3, activity.nav.getBadge(R.id.basket)!!.number)
        // A count of 0 must hide the badge rather than show 0.
        RxBus.publish(Events.CartCountChanged(CartCountChangeData(0.0, false)))
        waitFor { activity.nav.getBadge(R.id.basket)?.isVisible == false }
    }

    @Test
    fun homeSearchBarOpensSearchAndAProductRowOpensTheProduct() {
        val activity = launch().get()
        waitFor { homeRows(activity) > 0 }
        // The whole page scrolls, each row binding; the tabbed catalogue's first product opens its page.
        val home = activity.shown<ShowcaseFragment>()!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The story row leads the backend's rows (after the delivery row); its first story opens the story screen.
        val stories = { (0..1).firstNotNullOfOrNull { home.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<RecyclerView>(R.id.recyclerview) } }
        waitFor { stories()?.findViewHolderForAdapterPosition(0) != null }
        stories()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { started(StoryActivity::class.java) != null }
        fun tabbed(i: Int) = home.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<RecyclerView>(R.id.catalogRecycler)
        var row = -1
        // RecyclerView only binds rows near the visible area, so each row is scrolled to and the
        // looper idled before looking for the tabbed catalogue. row keeps the last match, or stays
        // -1 if none was bound.
        for (i in 0 until homeRows(activity)) {
            home.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            if (tabbed(i) != null) row = i
        }
        home.scrollToPosition(row)
        waitFor { tabbed(row)?.findViewHolderForAdapterPosition(0) != null }
        tabbed(row)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { started(ProductDetailActivity::class.java) != null }
        // The search bar is looked up again from the fragment's view, after the product page has
        // been started.
        activity.shown<ShowcaseFragment>()!!.requireView().requireViewById<View>(R.id.containerSearchBar).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is SearchProductFragment } }
    }

    // Rows that come without a column count draw one to a line, and rows without options draw empty.
    @Test
    fun homeRowsWithoutAColumnOrOptionsStillDraw() {
        val activity = launch().get()
        waitFor { homeRows(activity) > 0 }
        val home = activity.shown<ShowcaseFragment>()!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        val adapter = home.adapter as ShowcaseBaseAdapter
        // The rows appear twice: the first half with column null and the second half with options
        // null, so both fallbacks are bound.
        val rows = adapter.list.map { it.copy(column = null) } + adapter.list.map { it.copy(options = null) }
        adapter.changeData(ArrayList(rows))
        // Each position is scrolled to and idled. It counts as bound only if a view holder exists
        // for it afterwards.
        val bound = rows.indices.filter { i ->
            home.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            home.findViewHolderForAdapterPosition(i) != null
        }
        assertEquals(rows.indices.toList(), bound)
        // indexOfFirst finds the vertical row in the first half, where column is null, so its grid
        // must fall back to one span.
        val banners = rows.indexOfFirst { it.type == "vertical" }
        home.scrollToPosition(banners)
        shadowOf(Looper.getMainLooper()).idle()
        val grid = home.findViewHolderForAdapterPosition(banners)!!.itemView.requireViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(1, (grid.layoutManager as GridLayoutManager).spanCount)
    }

    // A sign-in while home's index failed to load still sends the chosen delivery area.
    @Test
    fun aSignInWhileHomeFailedToLoadStillSendsTheChosenDeliveryArea() {
        CustomerValues.selectedCityCode = "34"
        CustomerValues.selectedCityName = "İstanbul"
        CustomerValues.selectedTownCode = "3401"
        CustomerValues.selectedTownName = "Kadıköy"
        // The port is kept so the backend can come back at the same address. Stopping it first
        // makes home's index request fail.
        val port = backend.port()
        backend.stop()
        val activity = launch().get()
        // Home's retry dialog: its index did not load.
        waitFor { ShadowDialog.getShownDialogs().any { (it as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.text == app.getString(R.string.try_again) } }
        // Restarted before sign-in, so the login and cart calls that follow reach a live server.
        backend = Backend.start(port)
        val customer = backend.data.getAsJsonObject("customer")
        activity.nav.selectedItemId = R.id.profile
        waitFor { activity.shown<ProfileFragment>()?.view?.findViewById<View>(R.id.login_button) != null }
        activity.shown<ProfileFragment>()!!.requireView().requireViewById<View>(R.id.login_button).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("LoginBottomSheet")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("LoginBottomSheet")!!.requireView()
        sheet.requireViewById<View>(R.id.decision_email_container).performClick()
        // The email and password are taken from the backend's customer record, so the sign-in
        // succeeds.
        sheet.requireViewById<EditText>(R.id.email).setText(customer.get("email").asString)
        sheet.requireViewById<EditText>(R.id.password).setText(customer.get("password").asString)
        sheet.requireViewById<View>(R.id.active_button).performClick()
        // Passes only when the sign-in has sent the town code chosen above to the customer's cart
        // held by the backend.
        waitFor { backend.data.getAsJsonObject("carts").getAsJsonObject("501")?.get("deliveryTown")?.asString == "3401" }
    }

    @Test
    fun aSignedInStartAsksToReviewTheLastOrderSchedulesTheStoreReminderAndRingsTheBellOnAPush() {
        val customer = backend.data.getAsJsonObject("customer")
        CustomerValues.customerId = customer.get("id").asString
        CustomerValues.mobileToken = customer.get("token").asString
        // Consent is marked approved as of now.
        CustomerValues.isKvkkApproved = true
        CustomerValues.kvkkCustomerLastApproval = System.currentTimeMillis()
        // Stored state of earlier starts: no review done, no reminder set, every push read.
        CustomerValues.productEvaluationForVisible = "1"
        // Marks the store reminder as not yet scheduled, so this start schedules it.
        Share.put("localNotificationIsSetAlarmstore", false)
        // Every stored push is marked read, so the bell badge starts hidden and only the push
        // delivered below can light it.
        AppDataBase.getInstance(app).openHelper.writableDatabase.execSQL("UPDATE notification SET isRead = 1")
        val activity = launch().get()
        // The last order, completed, asks for a review of its product.
        waitFor { activity.supportFragmentManager.findFragmentByTag("CommentPopupFragment") != null }
        // The review prompt stores the product id of the backend's last order in place of the
        // earlier value.
        assertEquals("1002", CustomerValues.productEvaluationForVisible)
        // The daily store reminder is scheduled; its alarm shows the reminder.
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        NotificationReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        // single() also checks that the reminder is the only notification shown.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Mağazalarımız sizi bekliyor", shown.extras.getString(Notification.EXTRA_TITLE))
        // The bell beside the home search bar lights up when a push arrives.
        val home = activity.shown<ShowcaseFragment>()!!.requireView()
        assertEquals(View.VISIBLE, home.requireViewById<View>(R.id.searchBarExtraActionContainer).visibility)
        // Hidden before the push because every stored notification was marked read above.
        assertEquals(View.GONE, home.requireViewById<View>(R.id.searchBarExtraActionBadge).visibility)
        deliverPush()
        waitFor { home.requireViewById<View>(R.id.searchBarExtraActionBadge).visibility == View.VISIBLE }
    }

    @Test
    fun segmentifyRowsJoinHomeWhenItsKeyIsSet() {
        val plain = launch().get()
        waitFor { homeRows(plain) > 0 }
        // This row count, taken without Segmentify, is the baseline for the launch below.
        val rows = homeRows(plain)
        withSegmentify(backend.url()) {
            val activity = launch().get()
            // With the Segmentify key set, the same launch must show more rows than the plain one
            // and send events to the backend.
            waitFor { homeRows(activity) > rows }
            assertTrue(SegmentifyApi.events(backend).isNotEmpty())
        }
    }
}
