/*
 * Runs MainActivity on the profile tab against a local backend whose data supplies a signed-in
 * customer. It taps profile rows as a user would and waits for each screen to show backend data.
 * View screens are searched by walking the view tree for exact text. Compose screens are read and
 * tapped through semantics nodes after the main looper clock has moved on a few frames. Activities
 * the app starts are captured by intent and then built with Robolectric, which records such starts
 * but does not create them. Customer and navigation settings are set in start and put back in
 * stop.
 */
package com.velvania.shopper.app_modules.profile

import com.velvania.shopper.startAppBackend
import com.velvania.shopper.waitFor
import com.velvania.shopper.deliverPush
import com.velvania.shopper.StartedActivities
import com.velvania.shopper.freeComposeDispatcher
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.alarm.price.PriceAlarmFragment
import com.velvania.shopper.app_modules.app_info.aboutapp.AboutTheAppFragment
import com.velvania.shopper.app_modules.app_info.contactUs.ContactUsFragment
import com.velvania.shopper.app_modules.content.ContentHtmlWebActivity
import com.velvania.shopper.app_modules.content.ContentViewerFragment
import com.velvania.shopper.app_modules.coupon.CouponListFragment
import com.velvania.shopper.app_modules.my_messages.MessagesDetailsFragment
import com.velvania.shopper.app_modules.my_messages.MyMessagesFragment
import com.velvania.shopper.app_modules.my_messages.NewMessageBottomSheetFragment
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.order.OrderDetailFragment
import com.velvania.shopper.app_modules.points.PointsFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.util.addFragment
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

/**
 * What the signed-in customer does from the profile rows and links: messages, orders, alarms, the shop's
 * lists and content pages, each screen fed by the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRowScreensTest {

    private lateinit var backend: Backend
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller on each use, so it always gives the instance that the controller
     * currently holds.
     */
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Called with an activity class, it gives the intent that each test turns into a real activity
     * below.
     */
    private val started = StartedActivities()

    @Before
    fun start() {
        // Called before the backend and activity exist, so it is in place before any Compose
        // screen starts.
        freeComposeDispatcher()
        backend = startAppBackend()
        // Takes the id and token of the customer in the backend's data, so MainActivity starts as
        // that customer.
        val customer = backend.data.getAsJsonObject("customer")
        CustomerValues.customerId = customer.get("id").asString
        CustomerValues.mobileToken = customer.get("token").asString
        // Approved KVKK since its last change, so the start does not ask again.
        CustomerValues.isKvkkApproved = true
        CustomerValues.kvkkCustomerLastApproval = System.currentTimeMillis()
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        // Switches to the profile tab, then waits until ProfileFragment is visible, because
        // openRow searches that fragment's view.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.profile
        waitFor { activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } }
    }

    @After
    fun stop() {
        controller.destroy()
        backend.stop()
        // Puts the tab selection back to home, since this test had changed it to profile.
        Config.lastSelectedNavigationItemId = R.id.home
        CustomerValues.customerId = ""
        CustomerValues.mobileToken = ""
    }

    /**
     * A depth-first search that returns the first shown TextView whose whole text equals the
     * string. Partial matches and hidden views are skipped, and views that are neither text nor
     * groups end that branch.
     */
    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the profile row titled with this string, as a customer does. */
    private fun openRow(title: Int) {
        // first throws if no ProfileFragment is attached, and requireView throws if that fragment
        // has no view.
        val profile = activity.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView()
        val text = activity.getString(title)
        var found = find(profile, text)
        // Collects every RecyclerView under the profile view, without looking inside a
        // RecyclerView for nested lists.
        fun lists(v: View): List<View> = if (v is RecyclerView) listOf(v) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()
        // Rows outside the drawn area are not bound, so each list is scrolled one position at a
        // time, with its NestedScrollView grandparent moved to it, until the title shows. Once the
        // title is found, every later pass breaks at its first step.
        for (list in lists(profile).map { it as RecyclerView }) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (found != null) break
                list.scrollToPosition(i)
                (list.parent?.parent as? androidx.core.widget.NestedScrollView)?.scrollTo(0, list.top)
                // Idling runs the scroll and the row binding before the next search.
                shadowOf(Looper.getMainLooper()).idle()
                found = find(profile, text)
            }
        }
        // Fails with the missing title in the message when no position of any list showed it.
        var row: View = checkNotNull(found) { "no row $text" }
        // Climbs from the TextView to the list's direct child, so the click goes to the whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /**
     * Item count of the first RecyclerView in the fragment's view. It is 0 when the fragment,
     * view, list or adapter is missing, so waitFor can poll it before the screen exists.
     */
    private fun listed(fragment: Fragment?): Int {
        fun first(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
        return fragment?.view?.let { first(it) }?.adapter?.itemCount ?: 0
    }

    private inline fun <reified T : Fragment> shown(): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    /** The row at this position, after laying the list out. */
    private fun row(list: RecyclerView, position: Int): View {
        // Zero measure specs are unspecified, and the fixed 1080 by 1920 layout makes the list
        // bind rows. The !! fails if this position is still off screen.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The nodes of the Compose screens inside this view, each text its own node, laid out as for a drawn frame. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(view: View?): List<SemanticsNode> = when (view) {
        is RootForTest -> view.measureAndLayoutForTest().let { view.semanticsOwner.getAllSemanticsNodes(false) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts those screens show once the main clock has moved on by a few frames (Compose recomposes on frames). */
    private fun texts(view: View?) = frames().let { nodes(view) }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /** Taps what shows this text: its nearest clickable node. */
    private fun tap(view: View?, text: String) = generateSequence(nodes(view).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }) { it.parent }
        .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Moves the main looper clock on by 100 ms and runs whatever falls due, which gives Compose
     * frames to recompose in. texts calls it before reading nodes.
     */
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    @Test
    fun theOrdersRowListsARangeWithItsArchiveReordersOpensADetailAndShowsAnEmptyRange() {
        openRow(R.string.my_orders)
        waitFor { started(NewGetOrderActivity::class.java) != null }
        // Built from the intent the profile row started, so the screen receives the same extras.
        val orders = Robolectric.buildActivity(NewGetOrderActivity::class.java, started(NewGetOrderActivity::class.java)).setup().get()
        val list = orders.requireViewById<RecyclerView>(R.id.recyclerviewOrders)
        val ranges = orders.requireViewById<ListView>(R.id.spinnerTime)
        // The last month: SP9001, SP9002 and SP9006; six months adds SP9003 and the archived SP9004, newest id first.
        waitFor { list.adapter?.itemCount == 3 && ranges.isEnabled }
        // Position and id 2 pick the six-month range, so the wait below expects the two older
        // orders to join the three.
        ranges.performItemClick(null, 2, 2)
        waitFor { list.adapter?.itemCount == 5 && ranges.isEnabled }
        // The first row is the newest id. Repeating it must leave exactly one line, product 1002,
        // in cart 501 of the backend's data.
        row(list, 0).requireViewById<View>(R.id.repeatOrderButton).performClick()
        val cart = { backend.data.getAsJsonObject("carts").getAsJsonObject("501")?.getAsJsonArray("lines") }
        waitFor { cart()?.size() == 1 }
        assertEquals("1002", cart()!![0].asJsonObject.get("id").asString)
        // The first row is SP9006, so its detail screen, read through Compose nodes, must show
        // that number.
        row(list, 0).performClick()
        waitFor { orders.supportFragmentManager.fragments.any { it is OrderDetailFragment } }
        waitFor { texts(orders.supportFragmentManager.fragments.firstOrNull { it is OrderDetailFragment }?.view).any { "SP9006" in it } }
        orders.onBackPressed()
        // Empties the backend's orders array in place. The next range request then returns
        // nothing, and the empty view must appear.
        backend.data.getAsJsonArray("orders").let { while (it.size() > 0) it.remove(0) }
        // Picking position 0 makes the screen request its orders again from the now empty backend.
        ranges.performItemClick(null, 0, 0)
        waitFor { list.adapter?.itemCount == 0 && orders.requireViewById<View>(R.id.emptyOrder).visibility == View.VISIBLE }
    }

    @Test
    fun anOrderStatusChangeReloadsTheRangeShownAndHandsTheOrderToItsDetail() {
        openRow(R.string.my_orders)
        waitFor { started(NewGetOrderActivity::class.java) != null }
        val intent = started(NewGetOrderActivity::class.java)
        // Six months picked on an earlier visit; the screen opens again on the last month.
        val earlier = Robolectric.buildActivity(NewGetOrderActivity::class.java, intent).setup()
        val earlierRanges = earlier.get().requireViewById<ListView>(R.id.spinnerTime)
        waitFor { earlierRanges.isEnabled }
        earlierRanges.performItemClick(null, 2, 2)
        waitFor { earlier.get().requireViewById<RecyclerView>(R.id.recyclerviewOrders).adapter?.itemCount == 5 && earlierRanges.isEnabled }
        // The earlier screen is torn down before a new one is built from the same intent. The
        // three-order wait then shows that the six-month pick was not kept.
        earlier.pause().stop().destroy()
        val orders = Robolectric.buildActivity(NewGetOrderActivity::class.java, intent).setup().get()
        val list = orders.requireViewById<RecyclerView>(R.id.recyclerviewOrders)
        waitFor { list.adapter?.itemCount == 3 && orders.requireViewById<ListView>(R.id.spinnerTime).isEnabled }
        // Runs pending frames so the screen is settled before the event is published.
        frames()
        // An order's status changes (as its detail screen reports): the range shown is loaded again and the order handed on.
        val handedOn = mutableListOf<String>()
        // Collects the ids of orders handed on through OrderDataChanged.
        val detail = RxBus.listen(Events.OrderDataChanged::class.java).subscribe { handedOn += it.order.orderId }
        // The status change names order 9006, which lies within the last-month range shown.
        RxBus.publish(Events.OrderStatusChanged("9006"))
        // Exactly one id is expected, so one status change must hand the order on only once.
        waitFor { handedOn == listOf("9006") }
        // After the reload the list still holds the last month's three orders.
        assertEquals(3, list.adapter?.itemCount)
        // Disposed so the subscription ends with this test.
        detail.dispose()
    }

    @Test
    fun theMessagesRowOpensATicketAndSendsANewOneAndTheAlarmRowItsList() {
        openRow(R.string.my_messages)
        // Waits until the ticket list shows the backend's two tickets.
        waitFor { listed(shown<MyMessagesFragment>()) == 2 }
        val messages = shown<MyMessagesFragment>()!!
        // Opens the first ticket. Its detail screen is Compose, so it is read through texts.
        row(messages.requireView().requireViewById(R.id.recyclerMessages), 0).performClick()
        waitFor { "Faturanız e-posta adresinize gönderildi." in texts(shown<MessagesDetailsFragment>()?.view) }
        // Returns to the ticket list, whose fragment and view are used again below.
        activity.supportFragmentManager.popBackStackImmediate()
        messages.requireView().requireViewById<View>(R.id.baseHelperButton).performClick()
        // Frames are moved on inside the wait until the sheet's Compose nodes include both
        // editable fields.
        waitFor { frames(); nodes(shown<NewMessageBottomSheetFragment>()?.view).count { SemanticsActions.SetText in it.config } == 2 }
        val sheet = shown<NewMessageBottomSheetFragment>()!!.view
        // The destructuring relies on the subject field coming before the message field in node
        // order.
        val (subject, message) = nodes(sheet).filter { SemanticsActions.SetText in it.config }
        // Sets the text through the semantics action, as typing would.
        subject.config[SemanticsActions.SetText].action!!(AnnotatedString("İade kodu"))
        message.config[SemanticsActions.SetText].action!!(AnnotatedString("İade kodum gelmedi."))
        frames()
        // Taps the node showing the send string, or its nearest clickable ancestor.
        tap(sheet, activity.getString(R.string.send))
        // The list must reload with the new ticket as a third item, and the backend must store it
        // last with the typed subject.
        waitFor { listed(messages) == 3 }
        assertEquals("İade kodu", backend.list("tickets").last().get("subject").asString)
        activity.supportFragmentManager.popBackStackImmediate()
        // The price-alarm row is checked only for showing its fragment.
        openRow(R.string.price_alarm_list_title)
        waitFor { shown<PriceAlarmFragment>()?.isVisible == true }
    }

    @Test
    fun theShopRowsShowTheBackendsNotificationsCouponsPointsContactAboutAndStores() {
        // Each row is opened from the profile, checked for one text from the backend, and then
        // left with back before the next row.
        for ((title, screen, shows) in listOf(
            Triple(R.string.my_gift_vounchers, CouponListFragment::class.java, "HOSGELDIN50"),
            Triple(R.string.my_points, PointsFragment::class.java, "Sipariş puanı"),
            Triple(R.string.contact_us, ContactUsFragment::class.java, "E-posta: destek@shop.test"),
            Triple(R.string.about_the_app, AboutTheAppFragment::class.java, "Velvania ile alışveriş cebinizde."),
            Triple(R.string.notifications, NotificationListFragment::class.java, "Yaz indirimi başladı")
        )) {
            // Notifications come last. A push is delivered first, and the unread count must reach
            // 1 before the list opens, so the drop to 0 afterwards can be seen.
            if (screen == NotificationListFragment::class.java) {
                deliverPush()
                waitFor { Config.unreadNotificationCount == 1 }
            }
            openRow(title)
            waitFor { activity.supportFragmentManager.fragments.any { screen.isInstance(it) && texts(it.view).any { shows in it } } }
            if (screen == AboutTheAppFragment::class.java) assertTrue(texts(shown<AboutTheAppFragment>()?.view).contains("Sürüm 4.16.11"))
            // Stops on the notification list without going back, because the steps after the loop
            // tap an entry in it.
            if (screen == NotificationListFragment::class.java) break
            activity.onBackPressed()
            waitFor { activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } }
        }
        // Opening the list marks the pushes read, and the badge clears.
        waitFor { Config.unreadNotificationCount == 0 }
        // A notification with an address opens it in the in-app web view.
        tap(shown<NotificationListFragment>()!!.view, "Yaz indirimi başladı")
        // The Robolectric shadow records the URL that the web view last loaded.
        waitFor { (shown<WebViewFragment>()?.view as? WebView)?.let { shadowOf(it).lastLoadedUrl } == "https://shop.test/kampanya/yaz" }
        // One back leaves the web view and the next leaves the notification list.
        activity.onBackPressed()
        activity.onBackPressed()
        waitFor { activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } }
        openRow(R.string.our_stores)
        waitFor { started(OurStoresActivity::class.java) != null }
        // The stores screen is built from its captured intent, and its texts are read from the
        // whole window.
        val stores = Robolectric.buildActivity(OurStoresActivity::class.java, started(OurStoresActivity::class.java)).setup().get()
        waitFor { "Kadıköy Mağazası" in texts(stores.window.decorView) }
    }

    @Test
    fun aContentPageLinkOpensThePageWhoseLinksOpenAProductOrTheWebView() {
        // The deep link arrives as a new intent on the running MainActivity and points at a
        // content page on the backend's host.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("deep_link", backend.url() + "icerik/teslimat-ve-iade"))
        waitFor { started(ContentHtmlWebActivity::class.java) != null }
        val page = Robolectric.buildActivity(ContentHtmlWebActivity::class.java, started(ContentHtmlWebActivity::class.java)).setup().get()
        // Finds the first WebView under a view, depth first.
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val view = web(page.window.decorView)!!
        // The page HTML is loaded with a base URL. The wait holds until that data contains the
        // expected text and the page title shows as a TextView.
        waitFor { shadowOf(view).lastLoadDataWithBaseURL?.data?.contains("30 gün") == true && find(page.window.decorView, "Teslimat ve İade") != null }
        // Calls the page's WebViewClient directly, as a tapped link would reach it, with a
        // main-frame GET request that carries a gesture.
        fun open(url: String) = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // A product link on the shop's host opens product detail with product id 1005.
        open("https://shop.test/urun/yun-atki")
        waitFor { started(ProductDetailActivity::class.java)?.getStringExtra("product_id") == "1005" }
        // An unknown path on the backend host is left to the web view, which loads it itself.
        open(backend.url() + "bilinmeyen-sayfa")
        waitFor { shadowOf(view).lastLoadedUrl == backend.url() + "bilinmeyen-sayfa" }
        // A content link on the shop's host opens the viewer fragment in this activity under its
        // tag.
        open("https://shop.test/icerik/hakkimizda")
        waitFor { page.supportFragmentManager.findFragmentByTag("VelvaniaSettingViewerFragment") != null }
        // The content viewer (nothing in the app opens it yet) shows a page by its id, or a warning for an unknown id.
        for ((id, title) in listOf("8" to "Kargo ve Teslimat", "0" to app.getString(R.string.warning))) {
            // Each viewer is added in turn, and the newest fragment's title must match: the page
            // title for id 8 and the warning string for id 0.
            page.supportFragmentManager.addFragment(ContentViewerFragment.newInstance(id), "ContentViewerFragment")
            waitFor { page.supportFragmentManager.fragments.lastOrNull()?.view?.findViewById<TextView>(R.id.title)?.text?.toString() == title }
        }
    }
}
