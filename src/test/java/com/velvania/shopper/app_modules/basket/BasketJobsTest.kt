/*
 * Runs basket, favourites, address and delivery flows through the real MainActivity against a
 * Backend, asserting both on the screens and on the backend's JSON data. Every test starts as a
 * guest; logIn copies the backend customer's id and token into CustomerValues. The cart,
 * favourites and addresses for that customer live under the key "501" in backend.data, and the
 * helpers read and edit those live JSON objects directly. Screens are reached by selecting a
 * bottom-bar tab and are read by walking view trees, scrolling the RecyclerView row by row, since
 * only laid-out rows exist as views. Static app state outlives a test, so @After closes activities
 * and resets it.
 */
package com.velvania.shopper.app_modules.basket

import com.velvania.shopper.startAppBackend
import com.velvania.shopper.waitFor
import com.velvania.shopper.StartedActivities
import com.velvania.shopper.withSegmentify
import com.velvania.shopper.closeActivities
import com.velvania.shopper.openActivity
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.ListView
import android.widget.Spinner
import com.velvania.model.data.KuponYagmuru
import com.velvania.shopper.Config
import com.velvania.shopper.app_modules.address.AddressDetailFragment
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragment
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryAddressAreaFragment
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryTimeFragment
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import hopi.connect.HopiConnectActivity
import java.io.ByteArrayInputStream
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowSensor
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

/** The basket jobs run from the app's tabs against the stand-in backend, on a phone-sized screen (the cart under its bottom bar). */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class BasketJobsTest {

    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // startAppBackend redirects the app's hosts to this backend; clearing customer data makes
        // every test begin signed out.
        backend = startAppBackend()
        CustomerValues.clearCustomerInformations()
    }

    /**
     * JUnit builds a new test instance per test, so the list of seen activity starts is also fresh
     * each time.
     */
    private val started = StartedActivities()

    @After
    fun stopBackend() {
        // Activities are destroyed before the backend stops; the lines after reset singletons
        // (selected tab, customer, coupon rain, delivery selections) that would otherwise leak
        // into the next test.
        closeActivities()
        backend.stop()
        Config.lastSelectedNavigationItemId = R.id.home
        CustomerValues.customerId = ""
        CustomerValues.mobileToken = ""
        InitConstants.kuponYagmuru = KuponYagmuru()
        CustomerValues.clearLocationBasedShippingSelections()
    }

    /**
     * Only sets client-side values; the backend already knows this customer and token.
     */
    private fun logIn() {
        val customer = backend.data.getAsJsonObject("customer")
        CustomerValues.customerId = customer.get("id").asString
        CustomerValues.mobileToken = customer.get("token").asString
        // Approved KVKK since its last change, so the start does not ask again.
        CustomerValues.isKvkkApproved = true
        CustomerValues.kvkkCustomerLastApproval = System.currentTimeMillis()
    }

    /** Cart lines of the logged-in customer, as the backend keeps them. */
    private fun lines(): JsonArray {
        // Creates an empty cart under "501" when missing; the returned array is the backend's own,
        // so adding to it seeds the cart the server will answer with.
        val carts = backend.data.getAsJsonObject("carts")
        if (!carts.has("501")) carts.add("501", JsonObject().apply { add("lines", JsonArray()) })
        return carts.getAsJsonObject("501").getAsJsonArray("lines")
    }

    /**
     * cart_index follows argument order and variant_id is 0, so seedCart("1001" to 2.0) gives a
     * single line of product 1001 with count 2.
     */
    private fun seedCart(vararg productAndCount: Pair<String, Double>) = productAndCount.forEachIndexed { i, (id, count) ->
        lines().add(JsonObject().apply {
            addProperty("cart_index", i); addProperty("id", id); addProperty("variant_id", 0); addProperty("count", count)
        })
    }

    /**
     * Same lazy creation as lines(), for the customer's list of favourite product ids.
     */
    private fun favorites(): JsonArray {
        val all = backend.data.getAsJsonObject("favorites")
        if (!all.has("501")) all.add("501", JsonArray())
        return all.getAsJsonArray("501")
    }

    /**
     * Opens the app from its launcher intent, then picks the tab the same way a tap on the bottom
     * bar would.
     */
    private fun launchTab(tab: Int): MainActivity {
        val activity = openActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).get()
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = tab
        return activity
    }

    /**
     * Hidden fragments of other tabs stay in the fragment manager, so only a visible one counts.
     */
    private inline fun <reified T : Fragment> MainActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }

    private fun basket(activity: MainActivity): View {
        // The basket tab loads its fragment asynchronously, so the view is not read until the
        // fragment is visible.
        waitFor { activity.shown<BasketFragment>() != null }
        return activity.shown<BasketFragment>()!!.requireView()
    }

    /**
     * Depth-first search that includes root itself; several rows can share an id, so it returns
     * every match.
     */
    private fun views(root: View, id: Int): List<View> = listOfNotNull(root.takeIf { it.id == id }) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

    /**
     * Skips views that are not shown, so text from hidden layouts does not satisfy the checks.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Joins the texts of a custom toast view, falls back to a plain toast's text, and gives ""
     * when no toast was shown.
     */
    private fun toast(): String = ShadowToast.getLatestToast()?.view?.let { v ->
        fun all(x: View): List<String> = (x as? TextView)?.let { listOf(it.text.toString()) }
            ?: (x as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        all(v).joinToString(" ")
    } ?: ShadowToast.getTextOfLatestToast() ?: ""

    /** The first laid-out view with the id that matches, scrolling the basket list row by row. */
    private fun row(view: View, id: Int, match: (View) -> Boolean = { true }): View? {
        val list = view.requireViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            views(view, id).firstOrNull(match)?.let { return it }
        }
        return null
    }

    /** The basket row button showing this text, once the list has laid it out. */
    private fun button(view: View, text: Int) = row(view, R.id.row_button) { (it as TextView).text == app.getString(text) }

    private fun cartState() = backend.data.getAsJsonObject("carts").getAsJsonObject("501")

    /**
     * null when the product has no line, which the delete tests use to see that a line is gone.
     */
    private fun count(productId: String) = lines().map { it.asJsonObject }.firstOrNull { it.get("id").asString == productId }?.get("count")?.asDouble

    @Test
    fun guestsAreAskedToSignInAndCustomersSeeTheCartWithTotalsTheFreeShippingBannerAndRecommendations() {
        // A signed-out visit must show the login prompt instead of a cart.
        var view = basket(launchTab(R.id.basket))
        waitFor { view.requireViewById<View>(R.id.login_button).isShown }
        assertTrue(texts(view).contains(app.getString(R.string.login_to_continue)))

        logIn()
        seedCart("1001" to 2.0)
        view = basket(launchTab(R.id.basket))
        waitFor { texts(view).any { it.contains("Pamuklu") } }
        // The totals and free-shipping banner are the backend's figures for the seeded cart,
        // checked as formatted text.
        assertTrue(view.requireViewById<TextView>(R.id.price_general).text.contains("389,66"))
        assertTrue(view.requireViewById<View>(R.id.free_shipping_limit_linear_layout).isShown)
        // The banner is HTML loaded into a WebView, so its text is read from the last
        // loadDataWithBaseURL call rather than from a view.
        val banner = shadowOf(view.requireViewById<WebView>(R.id.free_shipping_limit)).lastLoadDataWithBaseURL.data
        assertTrue(banner, banner.contains("140,24"))

        // With Segmentify on, its recommendations for the cart join it as a product row (view type 6: segmentify_widget).
        withSegmentify(backend.url()) {
            val list = basket(launchTab(R.id.basket)).requireViewById<RecyclerView>(R.id.recycler_view)
            // Waits for any adapter position with that view type; withSegmentify clears the
            // Segmentify state again afterwards.
            waitFor { list.adapter?.let { a -> (0 until a.itemCount).any { a.getItemViewType(it) == 6 } } == true }
        }
    }

    @Test
    fun countsStepWithPlusAndMinusOrAreTypedAndTextIsRefused() {
        logIn()
        seedCart("1001" to 2.0)
        val view = basket(launchTab(R.id.basket))
        waitFor { views(view, R.id.cart_item_plus).isNotEmpty() }
        // Plus raises the backend count from 2 to 3; the test then waits for the row to show it,
        // so minus acts on the refreshed line and brings it back to 2.
        views(view, R.id.cart_item_plus).single().performClick()
        waitFor { count("1001") == 3.0 }
        waitFor { views(view, R.id.cart_item_count).singleOrNull()?.let { (it as TextView).text.startsWith("3") } == true }
        views(view, R.id.cart_item_minus).single().performClick()
        waitFor { count("1001") == 2.0 }

        // For "abc" the wait passes at once; for "5" it waits for a count starting with "2", which
        // holds since the refused "abc" left the line at 2.
        fun type(text: String) {
            waitFor { views(view, R.id.cart_item_count).singleOrNull()?.let { (it as TextView).text.startsWith("2") || text == "abc" } == true }
            views(view, R.id.cart_item_count).single().performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.requireViewById<EditText>(R.id.edit_text).setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        type("abc")
        // Non-numeric input is refused with this toast and no request is made.
        assertEquals(app.getString(R.string.incorrect_format), toast())
        type("5")
        waitFor { count("1001") == 5.0 }
    }

    @Test
    fun anItemIsDeletedOrDeletedAndMovedToTheFavourites() {
        logIn()
        seedCart("1001" to 1.0, "1002" to 1.0)
        val activity = launchTab(R.id.basket)
        val view = basket(activity)
        fun remove(button: Int) {
            // Waits until one remove button exists per backend line, so first() is the current
            // first line and not a row still being removed.
            waitFor { views(view, R.id.cart_item_remove).size == lines().size() }
            views(view, R.id.cart_item_remove).first().performClick()
            waitFor { activity.supportFragmentManager.findFragmentByTag("DeleteBasketItemSuggestionFragment")?.isResumed == true }
            activity.supportFragmentManager.findFragmentByTag("DeleteBasketItemSuggestionFragment")!!.requireView().requireViewById<View>(button).performClick()
        }
        remove(R.id.delete_and_favorite_button)
        // The first removal deletes 1001 and adds it to favourites; the second deletes 1002 only,
        // leaving no lines and one favourite.
        waitFor { count("1001") == null && favorites().contains(JsonPrimitive("1001")) }
        remove(R.id.delete_only_button)
        waitFor { lines().size() == 0 }
        assertEquals(1, favorites().size())
    }

    @Test
    fun emptyingTheCartLeavesTheEmptyState() {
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
        // With no lines the bottom bar holding the totals and buy button is hidden.
        assertTrue(!view.requireViewById<View>(R.id.bottom_linear).isShown)
    }

    @Test
    fun aDiscountCouponCodeIsAppliedFromItsDialog() {
        logIn()
        seedCart("1001" to 1.0)
        val activity = launchTab(R.id.basket)
        val view = basket(activity)
        waitFor { views(view, R.id.cart_item_plus).isNotEmpty() }
        // Row buttons are found by their text, since several rows share the row_button id.
        waitFor { button(view, R.string.enter_discount_coupon) != null }
        button(view, R.string.enter_discount_coupon)!!.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("DiscountCouponDialogFragment")?.isResumed == true }
        val dialog = activity.supportFragmentManager.findFragmentByTag("DiscountCouponDialogFragment")!!.requireView()
        dialog.requireViewById<EditText>(R.id.coupon_code).setText("INDIRIM50")
        dialog.requireViewById<View>(R.id.apply_coupon_button).performClick()
        // The applied code is kept on the backend cart, so its presence shows the request went
        // through.
        waitFor { backend.data.getAsJsonObject("carts").getAsJsonObject("501").has("coupon") }
        waitFor { view.requireViewById<View>(R.id.coupon_layout).isShown }
    }

    @Test
    fun aGiftAndOrderNoteAreSavedOnTheLine() {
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
        // Opened again, the line shows what it holds.
        val reopened = basket(launchTab(R.id.basket))
        waitFor { (views(reopened, R.id.cart_item_gift).singleOrNull() as? CheckBox)?.isChecked == true }
        assertEquals(listOf("Iyi ki dogdun", "Kapiya birakin"),
            listOf(R.id.cart_item_gift_note, R.id.cart_item_order_note).map { (views(reopened, it).single() as EditText).text.toString() })
    }

    @Test
    fun aWrongCodeIsRefusedAndTheFavourCouponIsAppliedAndRemoved() {
        logIn()
        seedCart("1001" to 1.0)
        val activity = launchTab(R.id.basket)
        val view = basket(activity)
        waitFor { views(view, R.id.cart_item_plus).isNotEmpty() }
        fun dialog(): View {
            waitFor { activity.supportFragmentManager.findFragmentByTag("DiscountCouponDialogFragment")?.isResumed == true }
            return activity.supportFragmentManager.findFragmentByTag("DiscountCouponDialogFragment")!!.requireView()
        }
        // The favour coupon button is waited for, as it is asserted on after the discount dialog
        // is used.
        waitFor { button(view, R.string.use_favor_coupon) != null }
        button(view, R.string.enter_discount_coupon)!!.performClick()
        dialog().requireViewById<EditText>(R.id.coupon_code).setText("YANLIS")
        dialog().requireViewById<View>(R.id.apply_coupon_button).performClick()
        // A wrong code leaves the cart without a coupon and closes the dialog.
        waitFor { !cartState().has("coupon") && activity.supportFragmentManager.findFragmentByTag("DiscountCouponDialogFragment") == null }
        // The refusal's dialog is Compose content set on the basket's compose view.
        waitFor { view.requireViewById<ViewGroup>(R.id.basketComposeView).childCount > 0 }

        button(view, R.string.use_favor_coupon)!!.performClick()
        // The favour coupon dialog opens with its code already filled in.
        assertEquals("SADIK10", dialog().requireViewById<EditText>(R.id.coupon_code).text.toString())
        dialog().requireViewById<View>(R.id.apply_coupon_button).performClick()
        waitFor { cartState().has("coupon") && button(view, R.string.remove_coupon) != null }
        assertEquals("SADIK10", cartState().get("coupon").asString)
        button(view, R.string.remove_coupon)!!.performClick()
        waitFor { !cartState().has("coupon") }
    }

    @Test
    fun aShakeWinsTheCouponRainCodeWhichAppliesAndIsClearedAfterADay() {
        // Without an accelerometer the basket would have no sensor to listen to for a shake.
        val sensors = app.getSystemService(SensorManager::class.java)!!
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        logIn()
        seedCart("1001" to 1.0)
        var view = basket(launchTab(R.id.basket))
        waitFor { views(view, R.id.row_button).any { (it as TextView).text == app.getString(R.string.coupon_rain_shake) } }
        view.requireViewById<View>(R.id.set_item_order).performClick()
        // One event with these readings is enough for the app to count a shake and give the coupon
        // rain code.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!)
            .setValues(floatArrayOf(30f, 9.8f, 20f)).build())
        // A lambda, because the won text depends on a code that only exists after the shake.
        val won = { InitConstants.kuponYagmuru.couponCode?.let { app.getString(R.string.coupon_rain_won, it) } }
        waitFor { views(view, R.id.row_button).any { (it as TextView).text == won() } }
        val code = InitConstants.kuponYagmuru.couponCode
        views(view, R.id.row_button).single { (it as TextView).text == won() }.performClick()
        waitFor { cartState().has("coupon") }
        assertEquals(code, cartState().get("coupon").asString)

        // 25 × 3,600,000 ms = 90,000,000 ms, more than a day ago, so the next basket load drops
        // the code and shows the shake prompt again.
        InitConstants.kuponYagmuru = InitConstants.kuponYagmuru.apply { createTimestamp = System.currentTimeMillis() - 25 * 3_600_000L }
        view = basket(launchTab(R.id.basket))
        waitFor { views(view, R.id.row_button).any { (it as TextView).text == app.getString(R.string.coupon_rain_shake) } }
        assertEquals(null, InitConstants.kuponYagmuru.couponCode)
    }

    @Test
    fun aCartCampaignIsSelectedAndDeselectedFromTheCampaignList() {
        logIn()
        seedCart("1001" to 2.0)
        val view = basket(launchTab(R.id.basket))
        waitFor { views(view, R.id.cart_item_plus).isNotEmpty() }
        // The campaign row is the one holding a checkbox; its parent is the clickable row.
        fun campaign() = row(view, R.id.checkbox) as CheckBox?
        waitFor { campaign() != null }
        assertEquals("Sepette %5 indirim", (campaign()!!.parent as View).requireViewById<TextView>(R.id.title).text.toString())
        (campaign()!!.parent as View).performClick()
        waitFor { cartState().has("campaign") && campaign()?.isChecked == true }
        // The selected campaign is stored on the backend cart by its id, and a second click
        // removes it.
        assertEquals("7", cartState().get("campaign").asString)
        (campaign()!!.parent as View).performClick()
        waitFor { !cartState().has("campaign") && campaign()?.isChecked == false }
    }

    @Test
    fun personalizationNeedsItsFieldsAndTakesAnUploadedImage() {
        logIn()
        seedCart("1003" to 1.0)
        val activity = launchTab(R.id.basket)
        val view = basket(activity)
        // Product 1003 is seeded because its line offers personalization, with two fields.
        waitFor { views(view, R.id.cart_item_personalization_edit).any { it.isShown } }
        views(view, R.id.cart_item_personalization_edit).single().performClick()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor { views(sheet, R.id.personalization_item_input).size == 2 }
        // Saving with the fields empty is refused with the required-field toast.
        sheet.requireViewById<View>(R.id.save_personalization).performClick()
        assertEquals(app.getString(R.string.required_field_cannot_be_empty), toast())

        (views(sheet, R.id.personalization_item_input)[0] as EditText).setText("Ada")
        views(sheet, R.id.personalization_item_upload)[1].performClick()
        // Uploading starts a picker for a result; the test then answers it itself.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val image = Uri.parse("content://basket.test/mug.png")
        // The stream, provider and MIME mapping let the app open the picked content URI and see it
        // as a PNG with a .png name.
        shadowOf(app.contentResolver).registerInputStream(image, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        ShadowContentResolver.registerProviderInternal("basket.test", object : ContentProvider() {
            override fun getType(uri: Uri) = "image/png"
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        // The second field shows the file name once the picked image has been taken in.
        waitFor { (views(sheet, R.id.personalization_item_image).getOrNull(1) as? TextView)?.text?.endsWith(".png") == true }
        sheet.requireViewById<View>(R.id.save_personalization).performClick()
        waitFor { lines()[0].asJsonObject.has("personalization_values") }
        val values = lines()[0].asJsonObject.getAsJsonArray("personalization_values").map { it.asJsonObject.get("value").asString }
        assertEquals("Ada", values[0])
        // The second value is the address the backend gave the upload, under the product's path.
        assertTrue(values[1], values[1].startsWith("https://cdn.shop.test/personalization/1003/"))
    }

    @Test
    fun checkoutEndsAtTheDemoNotice() {
        logIn()
        seedCart("1001" to 2.0)
        val view = basket(launchTab(R.id.basket))
        waitFor { texts(view).any { it.contains("Pamuklu") } }
        view.requireViewById<View>(R.id.buy_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Buying only shows the demo notice; no payment web view is opened.
        assertEquals(app.getString(R.string.demo_app_not_available_purchase), toast())
        assertEquals(null, started(BuyWebviewActivity::class.java))
    }

    @Test
    fun addressesAreChosenForCheckoutAndDeletingTheLastShowsTheEmptyState() {
        logIn()
        val activity = launchTab(R.id.basket)
        basket(activity)
        // Opened with a payment url, choosing an address and applying opens BuyWebviewActivity
        // with that url and removes the list.
        activity.supportFragmentManager.addFragment(AddressListFragment.newInstance(PreviousPage.cart, backend.url() + "payment"), "NewAddressListFragment")
        waitFor { activity.shown<AddressListFragment>()?.view?.let { texts(it).contains("Ev") } == true }
        val view = activity.shown<AddressListFragment>()!!.requireView()
        waitFor { view.requireViewById<View>(R.id.rlApply).isShown }
        views(view, R.id.delivery_check).single().performClick()
        view.requireViewById<View>(R.id.rlApply).performClick()
        waitFor { started(BuyWebviewActivity::class.java)?.getStringExtra("url") == backend.url() + "payment" }
        waitFor { activity.supportFragmentManager.fragments.none { it is AddressListFragment } }

        // Opened again with no url, only to delete the one address.
        activity.supportFragmentManager.addFragment(AddressListFragment.newInstance(PreviousPage.cart, null), "NewAddressListFragment")
        waitFor { activity.shown<AddressListFragment>()?.view?.let { texts(it).contains("Ev") } == true }
        val list = activity.shown<AddressListFragment>()!!.requireView()
        views(list, R.id.address_menu).single().performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the delete item, as a tap on it would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.address_delete))
        waitFor { activity.supportFragmentManager.findFragmentByTag("DeleteDialogFragment")?.isResumed == true }
        (activity.supportFragmentManager.findFragmentByTag("DeleteDialogFragment") as DeleteDialogFragment).requireView().requireViewById<View>(R.id.deleteButton).performClick()
        waitFor { backend.data.getAsJsonObject("addresses").getAsJsonArray("501").size() == 0 }
        // Deleting the last address shows the empty state text.
        waitFor { list.requireViewById<View>(R.id.addressNotFoundTextView).isShown }
    }

    @Test
    fun hopiConnectsThenACampaignIsSelectedRemovedAndChanged() {
        logIn()
        seedCart("1001" to 1.0)
        val activity = launchTab(R.id.basket)
        val view = basket(activity)
        // Chooses a campaign by its title, whose row is two levels up, then confirms and waits for
        // the backend cart and the basket label to agree.
        fun pick() {
            waitFor { activity.shown<HopiSelectCampaignFragment>()?.view?.let { texts(it).contains("Paracık 5") } == true }
            val picker = activity.shown<HopiSelectCampaignFragment>()!!.requireView()
            (views(picker, R.id.title).single { (it as TextView).text == "Paracık 5" }.parent.parent as View).performClick()
            picker.requireViewById<View>(R.id.select_campaign_button).performClick()
            waitFor { cartState().has("hopiCampaign") && view.requireViewById<TextView>(R.id.hopi_campaign_name).text == "Paracık 5" }
        }
        waitFor { view.requireViewById<View>(R.id.hopi_signin_layout).isShown }
        view.requireViewById<View>(R.id.hopi_signin_layout).performClick()
        // Connecting starts HopiConnectActivity for a result; it is built with the same intent and
        // its result is returned to the basket.
        val connect = shadowOf(activity).nextStartedActivityForResult
        val hopi = Robolectric.buildActivity(HopiConnectActivity::class.java, Intent(connect.intent)).setup().get()
        shadowOf(activity).receiveResult(connect.intent, shadowOf(hopi).resultCode, shadowOf(hopi).resultIntent)
        pick()
        assertEquals("HP5", cartState().get("hopiCampaign").asString)

        view.requireViewById<View>(R.id.remove_hopi_campaign).performClick()
        waitFor { !cartState().has("hopiCampaign") }
        view.requireViewById<View>(R.id.change_hopi_campaign).performClick()
        pick()
        // Drains the remaining started activities and expects none opened by a hopi-scheme link.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.data?.scheme == "hopi" })
    }

    @Test
    fun theHomeDeliveryRowChoosesTheAreaAndThenTheTime() {
        logIn()
        val activity = launchTab(R.id.home)
        fun row() = activity.shown<ShowcaseFragment>()?.view?.let { views(it, R.id.card_view_location).firstOrNull() }
        waitFor { row() != null }
        row()!!.performClick()
        // The district spinner filling with two entries shows the area screen has loaded the
        // default town.
        waitFor { activity.shown<SelectDeliveryAddressAreaFragment>()?.view?.let { views(it, R.id.district_spinner).singleOrNull() as? Spinner }?.adapter?.count == 2 }
        val area = activity.shown<SelectDeliveryAddressAreaFragment>()!!.requireView()
        shadowOf(Looper.getMainLooper()).idle()
        area.requireViewById<View>(R.id.confirm_area_button).performClick()
        waitFor { activity.shown<SelectDeliveryTimeFragment>()?.view?.findViewById<ListView>(R.id.delivery_time_list)?.adapter?.count == 2 }
        // Confirming the area stores the town on the backend cart before a time is picked.
        assertEquals("3401", cartState().get("deliveryTown").asString)
        val times = activity.shown<SelectDeliveryTimeFragment>()!!.requireView().requireViewById<ListView>(R.id.delivery_time_list)
        // Tapping position 1, the second slot, is stored on the cart as time id 2 and closes the
        // time screen.
        times.performItemClick(times.adapter.getView(1, null, times), 1, 1)
        waitFor { activity.shown<SelectDeliveryTimeFragment>() == null && cartState().has("deliveryTime") }
        assertEquals(2, cartState().get("deliveryTime").asInt)
        waitFor { row()?.let { texts(it) }.orEmpty().contains("İstanbul, Kadıköy, Moda") }
        val time = activity.shown<ShowcaseFragment>()!!.requireView().let { views(it, R.id.time_title).first() as TextView }
        assertEquals("2026-12-18 13:00-17:00", time.text.toString())

        // A town without districts keeps no district of the town chosen before.
        row()!!.performClick()
        waitFor { activity.shown<SelectDeliveryAddressAreaFragment>()?.view?.let { views(it, R.id.district_spinner).singleOrNull() as? Spinner }?.adapter?.count == 2 }
        // Choosing the second town, which has no districts, empties the district spinner.
        activity.shown<SelectDeliveryAddressAreaFragment>()!!.requireView().requireViewById<Spinner>(R.id.town_spinner).setSelection(1)
        waitFor { activity.shown<SelectDeliveryAddressAreaFragment>()?.view?.findViewById<Spinner>(R.id.district_spinner)?.adapter?.count == 0 }
        activity.shown<SelectDeliveryAddressAreaFragment>()!!.requireView().requireViewById<View>(R.id.confirm_area_button).performClick()
        waitFor { row()?.let { texts(it) }.orEmpty().contains("İstanbul, Beşiktaş") }
        // The earlier district code is cleared, not carried over to the new town.
        assertEquals("", CustomerValues.selectedDistrictCode)
        // The new area drops the earlier slot, so the card asks for a time again.
        assertTrue(!cartState().has("deliveryTime"))
        waitFor { activity.shown<ShowcaseFragment>()?.view?.let { views(it, R.id.time_title).firstOrNull() as? TextView }?.text?.toString() == app.getString(R.string.delivery_time_two_lines) }
    }

    @Test
    fun anAddressIsAddedWithItsRequiredFieldsAndEdited() {
        logIn()
        val activity = launchTab(R.id.basket)
        basket(activity)
        activity.supportFragmentManager.addFragment(AddressListFragment.newInstance(PreviousPage.cart, null), "NewAddressListFragment")
        waitFor { activity.shown<AddressListFragment>()?.view?.let { texts(it).contains("Ev") } == true }
        val list = activity.shown<AddressListFragment>()!!.requireView()
        fun form(): View {
            waitFor { activity.shown<AddressDetailFragment>()?.view?.let { views(it, R.id.town_spinner).singleOrNull() as? Spinner }?.adapter?.count == 2 }
            return activity.shown<AddressDetailFragment>()!!.requireView()
        }
        list.requireViewById<View>(R.id.addAddressMCV).performClick()
        // Saving the empty form is refused with the required-field toast.
        form().requireViewById<View>(R.id.save_address_button).performClick()
        assertEquals(app.getString(R.string.required_field_cannot_be_empty), toast())
        mapOf(R.id.address_title_input to "İş", R.id.name_input to "Deniz", R.id.surname_input to "Aksoy",
            R.id.phone_input to "05321234567", R.id.address_input to "Bağdat Cad. 5").forEach { (id, text) -> form().requireViewById<EditText>(id).setText(text) }
        form().requireViewById<View>(R.id.save_address_button).performClick()
        // After saving, the form closes and the new address joins the list, stored second on the
        // backend with the default town.
        waitFor { activity.shown<AddressDetailFragment>() == null && texts(list).contains("İş") }
        val saved = backend.data.getAsJsonObject("addresses").getAsJsonArray("501").map { it.asJsonObject }
        assertEquals(listOf("Ev", "İş"), saved.map { it.get("title").asString })
        assertEquals("3401", saved[1].get("town_code").asString)

        views(list, R.id.address_menu).first().performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Editing opens the form filled with the first address, whose new title is saved in place.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.address_edit))
        assertEquals("Ev", form().requireViewById<EditText>(R.id.address_title_input).text.toString())
        form().requireViewById<EditText>(R.id.address_title_input).setText("Yazlık")
        form().requireViewById<View>(R.id.save_address_button).performClick()
        waitFor { texts(list).contains("Yazlık") }
        assertEquals("Yazlık", backend.data.getAsJsonObject("addresses").getAsJsonArray("501")[0].asJsonObject.get("title").asString)
    }

    @Test
    fun favouritesAreListedAddedToTheCartAndRemoved() {
        logIn()
        favorites().add("1001")
        seedCart("1001" to 1.0)
        val activity = launchTab(R.id.favorites)
        waitFor { activity.shown<FavoritesFragment>()?.view?.let { texts(it).any { t -> t.contains("Pamuklu") } } == true }
        val view = activity.shown<FavoritesFragment>()!!.requireView()
        // A product already in the cart gets one more on its line.
        views(view, R.id.favorite_add_to_cart).single().performClick()
        waitFor { count("1001") == 2.0 }
        assertEquals(1, lines().size())
        views(view, R.id.favorite_remove).single().performClick()
        // Removing the only favourite empties the backend list and shows the empty favourites
        // state.
        waitFor { favorites().size() == 0 && view.requireViewById<View>(R.id.favorites_empty).isShown }
        assertTrue(texts(view).contains(app.getString(R.string.empty_favorites)))
    }
}
