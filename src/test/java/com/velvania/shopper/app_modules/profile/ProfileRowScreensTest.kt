package com.velvania.shopper.app_modules.profile

import com.velvania.shopper.waitFor
import com.velvania.shopper.StartedActivities
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.alarm.price.PriceAlarmFragment
import com.velvania.shopper.app_modules.app_info.aboutapp.AboutTheAppFragment
import com.velvania.shopper.app_modules.app_info.contactUs.ContactUsFragment
import com.velvania.shopper.app_modules.coupon.CouponListFragment
import com.velvania.shopper.app_modules.my_messages.MyMessagesFragment
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.order.OrderDetailFragment
import com.velvania.shopper.app_modules.points.PointsFragment
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The signed-in customer's profile rows (A9-A13) open their screens, fed by the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileRowScreensTest {

    private lateinit var backend: Backend
    private lateinit var activity: MainActivity
    private val app get() = RuntimeEnvironment.getApplication()
    private val started = StartedActivities()

    @Before
    fun start() {
        backend = Backend.start(0)
        ApplicationsManager.appConfig().host = backend.url()
        ApplicationsManager.appConfig().logHost = backend.url() + "rest/v1/"
        val customer = backend.data.getAsJsonObject("customer")
        CustomerValues.customerId = customer.get("id").asString
        CustomerValues.mobileToken = customer.get("token").asString
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.profile
        waitFor { activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } }
    }

    @After
    fun stop() {
        backend.stop()
        CustomerValues.customerId = ""
        CustomerValues.mobileToken = ""
    }

    private fun find(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the profile row titled with this string, as a customer does. */
    private fun openRow(title: Int) {
        val profile = activity.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView()
        val text = activity.getString(title)
        var found = find(profile, text)
        fun lists(v: View): List<View> = if (v is RecyclerView) listOf(v) else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList()
        for (list in lists(profile).map { it as RecyclerView }) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (found != null) break
                list.scrollToPosition(i)
                (list.parent?.parent as? androidx.core.widget.NestedScrollView)?.scrollTo(0, list.top)
                shadowOf(Looper.getMainLooper()).idle()
                found = find(profile, text)
            }
        }
        var row: View = checkNotNull(found) { "no row $text" }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    private fun listed(fragment: Fragment?): Int {
        fun first(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { first(g.getChildAt(it)) } }
        return fragment?.view?.let { first(it) }?.adapter?.itemCount ?: 0
    }

    private inline fun <reified T : Fragment> shown(): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun theOrdersRowListsTheOrdersAndOneOpensItsDetail() {
        openRow(R.string.my_orders)
        waitFor { started(NewGetOrderActivity::class.java) != null }
        val orders = Robolectric.buildActivity(NewGetOrderActivity::class.java, started(NewGetOrderActivity::class.java)).setup().get()
        val list = orders.requireViewById<RecyclerView>(R.id.recyclerviewOrders)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { orders.supportFragmentManager.fragments.any { it is OrderDetailFragment } }
    }

    @Test
    fun theMessagesAndAlarmRowsShowTheCustomersTicketsAndAlarms() {
        openRow(R.string.my_messages)
        waitFor { listed(shown<MyMessagesFragment>()) > 0 }
        activity.supportFragmentManager.popBackStackImmediate()
        openRow(R.string.price_alarm_list_title)
        waitFor { shown<PriceAlarmFragment>()?.isVisible == true }
    }

    @Test
    fun theShopRowsOpenNotificationsCouponsPointsContactAboutAndStores() {
        for ((title, screen) in listOf(
            R.string.notifications to NotificationListFragment::class.java,
            R.string.my_gift_vounchers to CouponListFragment::class.java,
            R.string.my_points to PointsFragment::class.java,
            R.string.contact_us to ContactUsFragment::class.java,
            R.string.about_the_app to AboutTheAppFragment::class.java
        )) {
            openRow(title)
            waitFor { activity.supportFragmentManager.fragments.any { screen.isInstance(it) && it.isVisible } }
            activity.onBackPressed()
            waitFor { activity.supportFragmentManager.fragments.any { it is ProfileFragment && it.isVisible } }
        }
        openRow(R.string.our_stores)
        waitFor { started(OurStoresActivity::class.java) != null }
    }
}
