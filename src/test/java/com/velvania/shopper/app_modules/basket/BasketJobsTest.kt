package com.velvania.shopper.app_modules.basket

import com.velvania.shopper.waitFor
import com.velvania.shopper.StartedActivities
import com.velvania.shopper.closeActivities
import com.velvania.shopper.openActivity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.velvania.shopper.ApplicationsManager
import com.velvania.model.CommonPageItem
import com.velvania.model.Translation
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.address.AddressListFragment
import com.velvania.shopper.app_modules.favorite.FavoritesFragment
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.custom_views.DeleteDialogFragment
import com.velvania.shopper.main.MainActivity
import com.velvania.anlytics.PreviousPage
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The basket jobs run from the app's tabs against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BasketJobsTest {

    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        ApplicationsManager.appConfig().host = backend.url()
        ApplicationsManager.appConfig().logHost = backend.url() + "rest/v1/"
        CustomerValues.clearCustomerInformations()
    }

    private val started = StartedActivities()

    @After
    fun stopBackend() {
        closeActivities()
        backend.stop()
    }

    private fun logIn() {
        val customer = backend.data.getAsJsonObject("customer")
        CustomerValues.customerId = customer.get("id").asString
        CustomerValues.mobileToken = customer.get("token").asString
    }

    /** Cart lines of the logged-in customer, as the backend keeps them. */
    private fun lines(): JsonArray {
        val carts = backend.data.getAsJsonObject("carts")
        if (!carts.has("501")) carts.add("501", JsonObject().apply { add("lines", JsonArray()) })
        return carts.getAsJsonObject("501").getAsJsonArray("lines")
    }

    private fun seedCart(vararg productAndCount: Pair<String, Double>) = productAndCount.forEachIndexed { i, (id, count) ->
        lines().add(JsonObject().apply {
            addProperty("cart_index", i); addProperty("id", id); addProperty("variant_id", 0); addProperty("count", count)
        })
    }

    private fun favorites(): JsonArray {
        val all = backend.data.getAsJsonObject("favorites")
        if (!all.has("501")) all.add("501", JsonArray())
        return all.getAsJsonArray("501")
    }

    private fun launchTab(tab: Int): MainActivity {
        val activity = openActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).get()
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = tab
        return activity
    }

    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }

    private fun basket(activity: MainActivity): View {
        waitFor { activity.shown<BasketFragment>() != null }
        return activity.shown<BasketFragment>()!!.requireView()
    }

    private fun views(root: View, id: Int): List<View> = listOfNotNull(root.takeIf { it.id == id }) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun toast(): String = ShadowToast.getLatestToast()?.view?.let { v ->
        fun all(x: View): List<String> = (x as? TextView)?.let { listOf(it.text.toString()) }
            ?: (x as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        all(v).joinToString(" ")
    } ?: ShadowToast.getTextOfLatestToast() ?: ""

    private fun count(productId: String) = lines().map { it.asJsonObject }.firstOrNull { it.get("id").asString == productId }?.get("count")?.asDouble

    @Test
    fun b1GuestsAreAskedToSignInAndCustomersSeeTheCartWithTotalsAndTheFreeShippingBanner() {
        var view = basket(launchTab(R.id.basket))
        waitFor { view.requireViewById<View>(R.id.login_button).isShown }
        assertTrue(texts(view).contains(app.getString(R.string.login_to_continue)))

        logIn()
        seedCart("1001" to 2.0)
        view = basket(launchTab(R.id.basket))
        waitFor { texts(view).any { it.contains("Pamuklu") } }
        assertTrue(view.requireViewById<TextView>(R.id.price_general).text.contains("389,66"))
        assertTrue(view.requireViewById<View>(R.id.free_shipping_limit_linear_layout).isShown)
        val banner = shadowOf(view.requireViewById<WebView>(R.id.free_shipping_limit)).lastLoadDataWithBaseURL.data
        assertTrue(banner, banner.contains("140,24"))
    }

    @Test
    fun b2CountsStepWithPlusAndMinusOrAreTypedAndTextIsRefused() {
        logIn()
        seedCart("1001" to 2.0)
        val view = basket(launchTab(R.id.basket))
        waitFor { views(view, R.id.cart_item_plus).isNotEmpty() }
        views(view, R.id.cart_item_plus).single().performClick()
        waitFor { count("1001") == 3.0 }
        waitFor { views(view, R.id.cart_item_count).single().let { (it as TextView).text.startsWith("3") } }
        views(view, R.id.cart_item_minus).single().performClick()
        waitFor { count("1001") == 2.0 }

        fun type(text: String) {
            waitFor { views(view, R.id.cart_item_count).single().let { (it as TextView).text.startsWith("2") || text == "abc" } }
            views(view, R.id.cart_item_count).single().performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.requireViewById<EditText>(R.id.edit_text).setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        type("abc")
        assertEquals(app.getString(R.string.incorrect_format), toast())
        type("5")
        waitFor { count("1001") == 5.0 }
    }

    @Test
    fun b3AnItemIsDeletedOrDeletedAndMovedToTheFavourites() {
        logIn()
        seedCart("1001" to 1.0, "1002" to 1.0)
        val activity = launchTab(R.id.basket)
        val view = basket(activity)
        fun remove(button: Int) {
            waitFor { views(view, R.id.cart_item_remove).size == lines().size() }
            views(view, R.id.cart_item_remove).first().performClick()
            waitFor { activity.supportFragmentManager.findFragmentByTag("DeleteBasketItemSuggestionFragment")?.isResumed == true }
            activity.supportFragmentManager.findFragmentByTag("DeleteBasketItemSuggestionFragment")!!.requireView().requireViewById<View>(button).performClick()
        }
        remove(R.id.delete_and_favorite_button)
        waitFor { count("1001") == null && favorites().contains(JsonPrimitive("1001")) }
        remove(R.id.delete_only_button)
        waitFor { lines().size() == 0 }
        assertEquals(1, favorites().size())
    }

    @Test
    fun b4EmptyingTheCartLeavesTheEmptyState() {
        logIn()
        seedCart("1001" to 1.0, "1002" to 1.0)
        val activity = launchTab(R.id.basket)
        val view = basket(activity)
        waitFor { view.requireViewById<View>(R.id.empty_cart).isShown }
        view.requireViewById<View>(R.id.empty_cart).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DeleteAllCartItemsActionDialogFragment")?.isResumed == true }
        activity.supportFragmentManager.findFragmentByTag("DeleteAllCartItemsActionDialogFragment")!!.requireView().requireViewById<View>(R.id.yes_button).performClick()
        waitFor { lines().size() == 0 }
        waitFor { view.requireViewById<View>(R.id.empty_cart_linear_layout).isShown }
        assertTrue(!view.requireViewById<View>(R.id.bottom_linear).isShown)
    }

    @Test
    fun b5ADiscountCouponCodeIsAppliedFromItsDialog() {
        logIn()
        seedCart("1001" to 1.0)
        val activity = launchTab(R.id.basket)
        val view = basket(activity)
        waitFor { views(view, R.id.cart_item_plus).isNotEmpty() }
        view.requireViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(1)
        waitFor { views(view, R.id.row_button).any { it.isShown } }
        views(view, R.id.row_button).single().performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DiscountCouponDialogFragment")?.isResumed == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("DiscountCouponDialogFragment")!!.requireView()
        dialog.requireViewById<EditText>(R.id.coupon_code).setText("INDIRIM50")
        dialog.requireViewById<View>(R.id.apply_coupon_button).performClick()
        waitFor { backend.data.getAsJsonObject("carts").getAsJsonObject("501").has("coupon") }
        waitFor { view.requireViewById<View>(R.id.coupon_layout).isShown }
    }

    @Test
    fun b6AGiftAndOrderNoteAreSavedOnTheLine() {
        logIn()
        seedCart("1001" to 1.0)
        val view = basket(launchTab(R.id.basket))
        waitFor { views(view, R.id.cart_item_save_note).isNotEmpty() }
        views(view, R.id.cart_item_gift).single().performClick()
        (views(view, R.id.cart_item_gift_note).single() as EditText).setText("Iyi ki dogdun")
        (views(view, R.id.cart_item_order_note).single() as EditText).setText("Kapiya birakin")
        views(view, R.id.cart_item_save_note).single().performClick()
        waitFor { lines()[0].asJsonObject.let { it.has("is_gift") && it.get("is_gift").asBoolean } }
        val line = lines()[0].asJsonObject
        assertEquals(setOf("Iyi ki dogdun", "Kapiya birakin"), setOf(line.get("gift_message").asString, line.get("order_note").asString))
    }

    @Test
    fun b8CheckoutEndsAtTheDemoNotice() {
        logIn()
        seedCart("1001" to 2.0)
        val view = basket(launchTab(R.id.basket))
        waitFor { texts(view).any { it.contains("Pamuklu") } }
        view.requireViewById<View>(R.id.buy_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.demo_app_not_available_purchase), toast())
        assertEquals(null, started(BuyWebviewActivity::class.java))
    }

    @Test
    fun b11AddressesAreChosenForCheckoutAndDeletingTheLastShowsTheEmptyState() {
        logIn()
        val activity = launchTab(R.id.basket)
        basket(activity)
        activity.supportFragmentManager.addFragment(AddressListFragment.newInstance(PreviousPage.cart, backend.url() + "payment"), "NewAddressListFragment")
        waitFor { activity.shown<AddressListFragment>()?.view?.let { texts(it).contains("Ev") } == true }
        val view = activity.shown<AddressListFragment>()!!.requireView()
        waitFor { view.requireViewById<View>(R.id.rlApply).isShown }
        views(view, R.id.delivery_check).single().performClick()
        view.requireViewById<View>(R.id.rlApply).performClick()
        waitFor { started(BuyWebviewActivity::class.java)?.getStringExtra("url") == backend.url() + "payment" }
        waitFor { activity.supportFragmentManager.fragments.none { it is AddressListFragment } }

        activity.supportFragmentManager.addFragment(AddressListFragment.newInstance(PreviousPage.cart, null), "NewAddressListFragment")
        waitFor { activity.shown<AddressListFragment>()?.view?.let { texts(it).contains("Ev") } == true }
        val list = activity.shown<AddressListFragment>()!!.requireView()
        views(list, R.id.address_menu).single().performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.address_delete))
        waitFor { activity.supportFragmentManager.findFragmentByTag("DeleteDialogFragment")?.isResumed == true }
        (activity.supportFragmentManager.findFragmentByTag("DeleteDialogFragment") as DeleteDialogFragment).requireView().requireViewById<View>(R.id.deleteButton).performClick()
        waitFor { backend.data.getAsJsonObject("addresses").getAsJsonArray("501").size() == 0 }
        waitFor { list.requireViewById<View>(R.id.addressNotFoundTextView).isShown }
    }

    @Test
    fun b12FavouritesAreListedAddedToTheCartAndRemoved() {
        logIn()
        favorites().add("1001")
        val activity = launchTab(R.id.favorites)
        waitFor { activity.shown<FavoritesFragment>()?.view?.let { texts(it).any { t -> t.contains("Pamuklu") } } == true }
        val view = activity.shown<FavoritesFragment>()!!.requireView()
        views(view, R.id.favorite_add_to_cart).single().performClick()
        waitFor { count("1001") == 1.0 }
        views(view, R.id.favorite_remove).single().performClick()
        waitFor { favorites().size() == 0 && view.requireViewById<View>(R.id.favorites_empty).isShown }
        assertTrue(texts(view).contains(app.getString(R.string.empty_favorites)))
    }
}
