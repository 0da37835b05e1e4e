/*
 * Drives sign-in, registration, profile and settings flows through MainActivity under Robolectric
 * against a backend started for each test, checking both the screens and the backend's records.
 * Screens are reached as a user reaches them: profile selects the bottom navigation tab, openSheet
 * clicks a button and waits for LoginBottomSheet, and find searches the whole fragment tree.
 * waitFor repeats a condition until the asynchronous work has caught up. CustomerValues, the app
 * database, the selected navigation item, the currency and the country all outlive a test, so
 * start and stop reset them.
 */
package com.velvania.shopper.app_modules.login_logout

import com.velvania.shopper.startAppBackend
import com.velvania.shopper.waitFor
import com.velvania.shopper.deliverPush
import com.velvania.shopper.withSegmentify
import backend.SegmentifyApi
import com.velvania.shopper.closeActivities
import com.velvania.shopper.openActivity
import com.velvania.shopper.StartedActivities
import java.time.Duration
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.credentials.CredentialManager
import androidx.recyclerview.widget.RecyclerView
import backend.AccountApi
import backend.Backend
import backend.CustomerApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.anlytics.PreviousPage
import com.velvania.shopper.app_modules.kvkk.KvkkApproveWindowFragment
import com.velvania.shopper.app_modules.kvkk.VelvaniaSettingViewerFragment
import com.velvania.shopper.app_modules.login_kvkk.LoginKvkkFragment
import com.velvania.shopper.app_modules.profile.ProfileFragment
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerInformationManagementFragment
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.util.addFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The account's sign-in, profile and settings screens, each walked from the app's start through its real screens. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * Assigned in start before every test and stopped in stop.
     */
    private lateinit var backend: Backend
    /**
     * A getter, so each use reads the current application instance.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Email of the seeded backend customer; the tests sign in with it and the password
     * "deniz1234".
     */
    private val email = "deniz.aksoy@shop.test"

    @Before
    fun start() {
        backend = startAppBackend()
        CustomerValues.clearCustomerInformations()
        // The app's database outlives a test; a product page opened by an earlier one leaves its row.
        sql("DELETE FROM last_viewed_products")
    }

    @After
    fun stop() {
        // Activities are closed before the backend stops, then the global values this class
        // changes are put back.
        closeActivities()
        backend.stop()
        CustomerValues.clearCustomerInformations()
        // The currency test changes appCurrency and countryGeoCode; these lines restore an empty
        // currency and "TR".
        CustomerValues.appCurrency = ""
        CustomerValues.countryGeoCode = "TR"
        // profile and the basket test change the selected tab, so the next launch is set back to
        // home.
        com.velvania.shopper.Config.lastSelectedNavigationItemId = R.id.home
    }

    /**
     * openActivity is given the intent, and get() returns the started MainActivity.
     */
    private fun launch(intent: Intent = Intent(app, MainActivity::class.java)) =
        openActivity(MainActivity::class.java, intent).get()

    /**
     * Depth-first flattening: each fragment comes before its children, so nested fragments and
     * sheets are found too.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Takes the last matching fragment that is added, not being removed, and still has a view. A
     * sheet being dismissed therefore counts as gone, which the waits for == null rely on.
     */
    private inline fun <reified T : Fragment> MainActivity.find(): T? =
        all(supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving && it.view != null }

    private fun profile(activity: MainActivity): ProfileFragment {
        // Setting selectedItemId triggers the navigation listener just as a tap would.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.profile
        waitFor { activity.find<ProfileFragment>() != null }
        return activity.find<ProfileFragment>()!!
    }

    private fun openSheet(activity: MainActivity, from: View): View {
        // Clicking starts the sheet asynchronously, so the sheet is only looked up after waitFor
        // sees it.
        from.performClick()
        waitFor { activity.find<LoginBottomSheet>() != null }
        return activity.find<LoginBottomSheet>()!!.requireView()
    }

    /** Starts the app with the show_login_sheet launch extra; the activity and the sheet's view. */
    private fun launchWithLoginSheet(): Pair<MainActivity, View> {
        val activity = launch(Intent(app, MainActivity::class.java).putExtra("show_login_sheet", true))
        waitFor { activity.find<LoginBottomSheet>() != null }
        return activity to activity.find<LoginBottomSheet>()!!.requireView()
    }

    private fun Fragment.click(id: Int) = requireView().requireViewById<View>(id).performClick()
    private fun View.click(id: Int) = requireViewById<View>(id).performClick()
    private fun View.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    /**
     * Returns null when the field has no error set.
     */
    private fun View.error(id: Int) = requireViewById<EditText>(id).error?.toString()
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString().trim()
    private fun s(id: Int) = app.getString(id)
    /**
     * Returns null unless the latest dialog is still showing, so a dismissed dialog never matches
     * an expected message.
     */
    private fun dialogMessage() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }

    /**
     * Marks the app as signed in without any screen by writing the seeded customer's values; the
     * token from the backend data lets requests authenticate.
     */
    private fun signedInSeedCustomer() {
        CustomerValues.customerId = "501"
        CustomerValues.customerName = "Deniz"
        CustomerValues.customerSurname = "Aksoy"
        CustomerValues.customerEmail = email
        CustomerValues.mobileToken = backend.data.getAsJsonObject("customer").get("token").asString
    }

    /**
     * The vararg array is passed to execSQL as bind values for the ? placeholders.
     */
    private fun sql(statement: String, vararg args: Any) =
        AppDataBase.getInstance(app).openHelper.writableDatabase.execSQL(statement, args)

    /**
     * The cursor is closed by use after the single count row is read.
     */
    private fun lastViewedCount() =
        AppDataBase.getInstance(app).openHelper.readableDatabase.query("SELECT COUNT(*) FROM last_viewed_products").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun emailSignInChecksTheFieldsThenLogsIn() {
        val activity = launch()
        val profile = profile(activity)
        val sheet = openSheet(activity, profile.requireView().requireViewById(R.id.login_button))
        sheet.click(R.id.decision_email_container)
        val passwordLayout = sheet.requireViewById<TextInputLayout>(R.id.password_input_layout)
        // With both fields empty, each gets the required-field error; the password error sits on
        // its TextInputLayout, not on the EditText.
        sheet.click(R.id.active_button)
        assertEquals(s(R.string.error_field_required), sheet.error(R.id.email))
        assertEquals(s(R.string.error_field_required), passwordLayout.error?.toString())
        // A malformed email and a three-character password each get their own format error.
        sheet.type(R.id.email, "deniz.aksoy")
        sheet.type(R.id.password, "abc")
        sheet.click(R.id.active_button)
        assertEquals(s(R.string.error_invalid_email), sheet.error(R.id.email))
        assertEquals(s(R.string.error_invalid_password), passwordLayout.error?.toString())

        sheet.type(R.id.email, email)
        sheet.type(R.id.password, "wrong-password")
        sheet.click(R.id.active_button)
        // The wrong password is refused by the backend and shown as a toast; the app stays signed
        // out.
        waitFor { ShadowToast.getTextOfLatestToast() == "Giriş bilgileri hatalı." }
        assertFalse(CustomerValues.isLogin)

        sheet.type(R.id.password, "deniz1234")
        sheet.click(R.id.active_button)
        // Sign-in is complete only when the flag is set and the sheet has been dismissed.
        waitFor { CustomerValues.isLogin && activity.find<LoginBottomSheet>() == null }
        waitFor { profile.requireView().text(R.id.user_email) == email }
        assertEquals(View.VISIBLE, profile.requireView().requireViewById<View>(R.id.log_out_container).visibility)
    }

    @Test
    fun phoneSignInFromAGuestBasketRefusesAnInvalidNumber() {
        val activity = launch()
        // A guest's basket tab shows its own login button, which opens the same sheet.
        activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.basket
        waitFor { activity.findViewById<View>(R.id.login_button) != null }
        val sheet = openSheet(activity, activity.requireViewById(R.id.login_button))
        // Opened from the basket, the sheet starts on phone entry with country code 90.
        assertEquals(View.VISIBLE, sheet.requireViewById<View>(R.id.phone_container).visibility)
        assertEquals("90", sheet.requireViewById<com.hbb20.CountryCodePicker>(R.id.country_code_picker).selectedCountryCode)
        sheet.type(R.id.phone_edit_text, "532")
        sheet.type(R.id.password, "deniz1234")
        sheet.click(R.id.active_button)
        // The three-digit number is refused locally with a format error.
        assertEquals(s(R.string.incorrect_format), sheet.error(R.id.phone_edit_text))
        sheet.type(R.id.phone_edit_text, "5321234567")
        sheet.click(R.id.active_button)
        waitFor { CustomerValues.isLogin }
        assertEquals("501", CustomerValues.customerId)
        // loginChannel records that the sign-in came through phone.
        assertEquals("phone", CustomerValues.loginChannel)
    }

    @Test
    fun phoneSignInWithTheIraqCountryCodeSendsTheFullNumber() {
        // The customer's phone is replaced by one under code 964, so signing in reaches customer
        // 501 only when the app combines the picked code with the typed digits.
        AccountApi.customer(backend, "501").addProperty("phone", "+964 770 123 4567")
        val activity = launch()
        val sheet = openSheet(activity, profile(activity).requireView().requireViewById(R.id.login_button))
        sheet.requireViewById<com.hbb20.CountryCodePicker>(R.id.country_code_picker).setCountryForPhoneCode(964)
        sheet.type(R.id.phone_edit_text, "7701234567")
        sheet.type(R.id.password, "deniz1234")
        sheet.click(R.id.active_button)
        waitFor { CustomerValues.isLogin }
        assertEquals("501", CustomerValues.customerId)
    }

    // A sheet that names a screen to open after sign-in (the launch extra's, a link's) opens it once signed in.
    @Test
    fun signInOnTheLaunchExtrasSheetGoesOnToItsScreen() {
        val (_, sheet) = launchWithLoginSheet()
        sheet.click(R.id.decision_email_container)
        sheet.type(R.id.email, email)
        sheet.type(R.id.password, "deniz1234")
        sheet.click(R.id.active_button)
        val started = StartedActivities()
        // idleFor moves the main looper clock on by 50 ms on every check, so posts delayed after
        // sign-in run before a MainActivity start is looked for.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); started(MainActivity::class.java) != null }
        assertTrue(CustomerValues.isLogin)
    }

    @Test
    fun forgotPasswordFromTheLaunchExtraShowsFailureThenSuccess() {
        val (activity, sheet) = launchWithLoginSheet()
        sheet.click(R.id.forgot_password)
        sheet.click(R.id.decision_email_container)
        // In forgot-password mode the password field is hidden, and only the email is sent.
        assertEquals(View.GONE, sheet.requireViewById<View>(R.id.password_input_layout).visibility)
        sheet.type(R.id.email, "nobody@shop.test")
        sheet.click(R.id.active_button)
        waitFor { dialogMessage() == "Bu bilgilerle kayıtlı üye bulunamadı." }
        // After the failure the button can be clicked again, allowing a retry.
        assertTrue(sheet.requireViewById<View>(R.id.active_button).isClickable)
        // Dismissing the dialog lets dialogMessage return null until the next dialog appears.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        sheet.type(R.id.email, email)
        sheet.click(R.id.active_button)
        waitFor { dialogMessage() == "Şifre yenileme bağlantısı gönderildi." }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the success dialog the sheet closes, and the customer stays signed out.
        waitFor { activity.find<LoginBottomSheet>() == null }
        assertFalse(CustomerValues.isLogin)
    }

    @Test
    fun registersACustomerAndADealer() {
        val activity = launch()
        val profile = profile(activity)
        openSheet(activity, profile.requireView().requireViewById(R.id.login_button)).click(R.id.sign_up)
        waitFor { activity.find<CustomerInformationManagementFragment>() != null }
        var form = activity.find<CustomerInformationManagementFragment>()!!.requireView()
        // The dealer fields stay hidden in the plain customer form.
        assertEquals(View.GONE, form.requireViewById<View>(R.id.dealer_fields).visibility)
        form.click(R.id.save_button)
        assertEquals(s(R.string.error_field_required), form.error(R.id.name))
        listOf(R.id.name to "Ece", R.id.surname to "Kaya", R.id.email to email, R.id.phone to "05550000001", R.id.password to "ece12345")
            .forEach { (id, text) -> form.type(id, text) }
        form.click(R.id.save_button)
        // Saving without the KVKK box ticked puts the required-field error on the checkbox.
        assertEquals(s(R.string.error_field_required), form.requireViewById<TextView>(R.id.kvkk_check_box).error?.toString())
        form.click(R.id.kvkk_check_box)
        form.click(R.id.save_button)
        // The email belongs to the seeded customer, so the backend refuses it as a duplicate.
        waitFor { ShadowToast.getTextOfLatestToast() == "Bu e-posta adresiyle kayıtlı bir üye var." }
        form.type(R.id.email, "ece.kaya@shop.test")
        form.click(R.id.save_button)
        waitFor { CustomerValues.customerEmail == "ece.kaya@shop.test" && activity.find<CustomerInformationManagementFragment>() == null }
        // The backend confirms that the token stored after registering is signed in.
        assertTrue(CustomerApi.loggedIn(backend, CustomerValues.mobileToken))

        // Local sign-in values are cleared before the sheet is opened again for the dealer form.
        CustomerValues.clearCustomerInformations()
        openSheet(activity, profile.requireView().requireViewById(R.id.login_button)).click(R.id.sign_up_dealer)
        waitFor { activity.find<CustomerInformationManagementFragment>() != null }
        form = activity.find<CustomerInformationManagementFragment>()!!.requireView()
        listOf(R.id.name to "Can", R.id.surname to "Demir", R.id.email to "bayi@shop.test", R.id.phone to "05550000002",
            R.id.password to "bayi12345", R.id.company_name to "Demir Ticaret", R.id.tax_office to "Kadıköy", R.id.tax_number to "1234567890")
            .forEach { (id, text) -> form.type(id, text) }
        form.click(R.id.kvkk_check_box)
        form.click(R.id.save_button)
        waitFor { CustomerValues.isLogin }
        val dealer = AccountApi.customer(backend, CustomerValues.customerId)
        // The dealer record stores isDealer and kvkk as "1", together with the company name that
        // was typed.
        assertEquals("1", dealer.get("isDealer").asString)
        assertEquals("Demir Ticaret", dealer.get("CompanyName").asString)
        assertEquals("1", dealer.get("kvkk").asString)
    }

    @Test
    fun facebookAndGoogleSignInAndGoogleLogOut() {
        val activity = launch()
        val profile = profile(activity)
        openSheet(activity, profile.requireView().requireViewById(R.id.login_button)).click(R.id.facebook)
        waitFor { CustomerValues.isLogin && CustomerValues.isLoginFacebook }
        assertEquals("facebook.test@shop.test", CustomerValues.customerEmail)
        // The backend record keeps the social account id under facebookId.
        assertEquals("fb-10001", AccountApi.customer(backend, CustomerValues.customerId).get("facebookId").asString)
        // A social sign-in without KVKK approval asks for it; the approval also turns notifications on.
        waitFor { activity.find<LoginKvkkFragment>() != null }
        activity.find<LoginKvkkFragment>()!!.click(R.id.approve_button)
        waitFor { CustomerValues.isKvkkApproved && activity.find<LoginKvkkFragment>() == null }
        // The approval turned SMS notifications on for this customer on the backend.
        assertEquals("true", AccountApi.customer(backend, CustomerValues.customerId).get("isSmsNotificationOn").asString)

        profile.click(R.id.log_out_container)
        waitFor { !CustomerValues.isLogin }
        openSheet(activity, profile.requireView().requireViewById(R.id.login_button)).click(R.id.google)
        waitFor { CustomerValues.isLogin && CustomerValues.isLoginGoogle }
        assertEquals("google.test@shop.test", CustomerValues.customerEmail)
        // Google sign-in sets signedInAccount, and logging out must clear it again.
        assertTrue(CredentialManager.signedInAccount != null)
        profile.click(R.id.log_out_container)
        waitFor { CredentialManager.signedInAccount == null && !CustomerValues.isLogin }
    }

    @Test
    fun profileShowsTheCustomerRowsRecentlyViewedAndBadgeThenLogsOut() {
        signedInSeedCustomer()
        // Two rows seed the recently viewed strip, which should then show two items.
        sql("INSERT INTO last_viewed_products (productId) VALUES (?)", "1001")
        sql("INSERT INTO last_viewed_products (productId) VALUES (?)", "1002")
        // Two pushes arrive; Segmentify hears of the one that names its product as a view interaction.
        withSegmentify(backend.url()) {
            deliverPush()
            deliverPush(mapOf("instanceId" to "push_1", "productId" to "1001"))
            waitFor { SegmentifyApi.events(backend).any { it.get("name").asString == "INTERACTION" && it.get("interactionId")?.asString == "1001" } }
        }
        val activity = launch()
        val view = profile(activity).requireView()
        // The header shows the initials of name and surname, separated by a space.
        assertEquals("D A", view.text(R.id.user_profile_name))
        assertEquals("Deniz Aksoy", view.text(R.id.user_name_text_view))
        waitFor { view.requireViewById<RecyclerView>(R.id.recycler_last_viewed).adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.last_viewed_container).visibility)

        // RecyclerView binds only visible rows, so each position is scrolled to and waited for
        // before its title is read.
        val rows = view.requireViewById<RecyclerView>(R.id.rc_v_account)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 && rows.findViewHolderForAdapterPosition(0) != null }
        val titles = (0 until rows.adapter!!.itemCount).map { i ->
            rows.scrollToPosition(i)
            waitFor { rows.findViewHolderForAdapterPosition(i) != null }
            rows.findViewHolderForAdapterPosition(i)!!.itemView.requireViewById<TextView>(R.id.profileItemTitle).text.toString()
        }
        val notifications = titles.indexOf(s(R.string.notifications))
        // The notifications row's badge counts the two pushes delivered above.
        assertEquals("2", rows.findViewHolderForAdapterPosition(notifications)!!.itemView.requireViewById<TextView>(R.id.profileItemNumber).text.toString())

        view.click(R.id.log_out_container)
        waitFor { !CustomerValues.isLogin && view.requireViewById<View>(R.id.welcome_container).visibility == View.VISIBLE }
        // Logging out ends the seeded token's session on the backend as well.
        assertFalse(CustomerApi.loggedIn(backend, backend.data.getAsJsonObject("customer").get("token").asString))
    }

    @Test
    fun aClosedProfileNoLongerHearsNameUpdates() {
        signedInSeedCustomer()
        val activity = launch()
        val view = profile(activity).requireView()
        // The name change reaches the open profile only through the published event.
        CustomerValues.customerName = "Deniz Ece"
        RxBus.publish(Events.UserInfoUpdated())
        waitFor { view.text(R.id.user_name_text_view) == "Deniz Ece" }
        // Once the app's screen is gone, a later update reaches nothing of it.
        closeActivities()
        CustomerValues.customerName = "Ece"
        RxBus.publish(Events.UserInfoUpdated())
        // Idling delivers anything still posted, so the unchanged text shows the closed profile
        // heard nothing.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Deniz Ece", view.text(R.id.user_name_text_view))
    }

    @Test
    fun currencyAndCountryChangesClearRecentlyViewedAndRestartAndPricesFollowTheCurrency() {
        // Prices start in TRY, so seeing USD later proves the currency change took effect.
        CustomerValues.appCurrency = "TRY"
        // Collects the text of every TextView under a view, depth-first.
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
        // Segmentify runs from the start, as the Application starts it, so its session has to follow the new currency.
        withSegmentify(backend.url()) {
            // Each pair is a button and the check its choice must satisfy.
            val pickers = listOf(R.id.currency_button to { CustomerValues.appCurrency == "USD" },
                R.id.ll_country to { CustomerValues.countryGeoCode == "DE" })
            for ((button, changed) in pickers) {
                // INSERT OR REPLACE keeps the insert from failing if a row from the previous round
                // is still there.
                sql("INSERT OR REPLACE INTO last_viewed_products (productId) VALUES (?)", "1001")
                val activity = launch()
                val view = profile(activity).requireView()
                // The shop has one language, so its picker stays hidden.
                assertEquals(View.GONE, view.requireViewById<View>(R.id.language_button).visibility)
                // The || makes the label check apply only to the country round.
                waitFor { view.text(R.id.country_button) == "Türkiye" || button != R.id.ll_country }
                view.click(button)
                waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
                val dialog = ShadowAlertDialog.getLatestAlertDialog()
                // The country picker holds a RecyclerView, while the currency picker is a plain
                // dialog list; both pick position 1.
                if (button == R.id.ll_country) {
                    val list = findRecycler(dialog.window!!.decorView)!!
                    waitFor { list.findViewHolderForAdapterPosition(1) != null }
                    list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
                } else {
                    dialog.listView.performItemClick(null, 1, 1)
                }
                // A change must set the value, empty the recently viewed table and finish the
                // activity.
                waitFor { changed() && lastViewedCount() == 0 && activity.isFinishing }
                // The picker closes with the choice.
                assertFalse(dialog.isShowing)
                // Finishing restarts the app: the next started activity is MainActivity.
                assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            }
            // A product list, Segmentify's strip over it, the product page and its strips now show prices in USD.
            val activity = launch()
            // The gallery is opened through the event bus with category "11" as its filter.
            RxBus.publish(Events.NavigateToFragment(ProductGalleryFragment.newInstance(null, null, "Liste", "", PreviousPage.categories, hashMapOf("category" to "11"))))
            fun list() = activity.find<ProductGalleryFragment>()?.view?.let { texts(it) }.orEmpty()
            waitFor { list().contains("You May Also Like") && list().any { it.contains("USD") } }
            assertTrue(list().none { it.contains("TRY") })
        }
        // The product page is opened after the block, with the new currency still set.
        val page = openActivity(ProductDetailActivity::class.java, ProductDetailActivity.intentData(app, "1001", PreviousPage.categories)).get()
        // Waits until every strip on the page reports ready, so all prices have loaded.
        waitFor { page.showcaseList?.run { isNotEmpty() && all { it.ready } } == true }
        assertTrue(texts(page.window.decorView).any { it.contains("USD") })
        assertTrue(texts(page.window.decorView).none { it.contains("TRY") })
    }

    /**
     * Returns the first RecyclerView found depth-first, or null if there is none.
     */
    private fun findRecycler(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRecycler(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun kvkkWindowOnStartAndTheSettingsViewer() {
        signedInSeedCustomer()
        val activity = launch()
        // A signed-in customer without KVKK approval gets the approval window when the app starts.
        waitFor { activity.find<KvkkApproveWindowFragment>()?.view?.text(R.id.kvkk_text)?.contains("Kişisel verileriniz") == true }
        activity.find<KvkkApproveWindowFragment>()!!.click(R.id.approve_button)
        waitFor { CustomerValues.isKvkkApproved && activity.find<KvkkApproveWindowFragment>() == null }
        // Approving stores kvkk as "1" on the backend.
        assertEquals("1", AccountApi.customer(backend, "501").get("kvkk").asString)

        // Opened with "kvkk" as its second argument, the viewer shows the content page of that id.
        activity.supportFragmentManager.addFragment(VelvaniaSettingViewerFragment.newInstance("", "kvkk", "", "", false, true), "VelvaniaSettingViewerFragment")
        waitFor { activity.find<VelvaniaSettingViewerFragment>()?.view?.text(R.id.title) == "KVKK Aydınlatma Metni" }
        activity.find<VelvaniaSettingViewerFragment>()!!.click(R.id.close_button)
        waitFor { activity.find<VelvaniaSettingViewerFragment>() == null }
        // The second viewer is given a title and the about_app key; the view shows that title and
        // the body text.
        activity.supportFragmentManager.addFragment(VelvaniaSettingViewerFragment.newInstance("Hakkında", "", "about_app", "", true, false), "VelvaniaSettingViewerFragment")
        waitFor { activity.find<VelvaniaSettingViewerFragment>()?.view?.text(R.id.body) == "Velvania ile alışveriş cebinizde." }
        assertEquals("Hakkında", activity.find<VelvaniaSettingViewerFragment>()!!.requireView().text(R.id.title))
    }
}
