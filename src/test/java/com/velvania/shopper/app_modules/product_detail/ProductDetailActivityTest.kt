/*
 * Drives ProductDetailActivity and the screens it opens through Robolectric against a Backend
 * started for each test. These cover showcase rows, favourites, sharing, personalization uploads,
 * the which-store dialog, comments and the 3D/AR viewer. Tests check what the backend then holds
 * as well as views, toasts, dialogs and started intents. open() waits until the asked product has
 * loaded, and settle() advances the main looper 50 ms per check so delayed posts, layouts and
 * Compose frames run. Teardown resets the static navigation item, customer id, token and ArCoreApk
 * availability, and empties the last-viewed and favourite tables, so no test inherits another's
 * state.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.startAppBackend
import com.velvania.shopper.StartedActivities
import com.velvania.shopper.freeComposeDispatcher
import com.velvania.shopper.waitFor
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import backend.Backend
import org.robolectric.shadows.ShadowAlertDialog
import com.google.ar.core.ArCoreApk
import com.velvania.anlytics.PreviousPage
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.product_ar.ProductObjeActivity
import com.velvania.shopper.app_modules.product_comment.CommentPopupFragment
import com.velvania.shopper.app_modules.product_detail.slidable.comment.CommentListFragment
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** The product detail jobs, each walked through the app's own screens against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailActivityTest {

    /**
     * A var because the comment test restarts the server on its old port and replaces this
     * reference.
     */
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Called as started(SomeActivity::class.java) to get the Intent a tap started for that class,
     * so that screen can be built from it.
     */
    private val started = StartedActivities()
    /**
     * Kept so teardown can take MainActivity through pause, stop and destroy; null in tests that
     * never open it.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun startBackend() {
        freeComposeDispatcher()
        backend = startAppBackend()
        // Static, so it is set here and again in teardown to start every test from the home item.
        Config.lastSelectedNavigationItemId = R.id.home
    }

    @After
    fun stopBackend() {
        main?.pause()?.stop()?.destroy()
        backend.stop()
        Thread {
            // The clearing runs on its own thread, which is joined, so both tables are empty
            // before the next test starts.
            AppDataBase.getInstance(app).lastViewedProductsDaoAccess().deleteTable()
            AppDataBase.getInstance(app).favoriteDaoAccess().deleteAll()
        }.apply { start(); join() }
        Config.lastSelectedNavigationItemId = R.id.home
        CustomerValues.customerId = ""
        CustomerValues.mobileToken = ""
        // The AR test changes this static; putting back the not-capable value gives every test the
        // same device answer.
        ArCoreApk.availability = ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE
    }

    /** waitFor that also lets the main looper's clock run, for layout passes and Compose frames. */
    private fun settle(condition: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

    private fun open(id: String): ProductDetailActivity {
        // intentData returns null for a blank id (see the first test), so open() is only used with
        // real ids.
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, ProductDetailActivity.intentData(app, id, PreviousPage.index)).setup().get()
        // setup() returns before the product arrives from the backend; waiting on the id keeps
        // tests from reading an empty or earlier item.
        settle { activity.productItem.id == id }
        return activity
    }

    private fun signIn() {
        // Sets the session statics directly, without the login flow; later backend calls go as
        // customer 501, whose favourites and comments the tests check.
        CustomerValues.customerId = "501"
        CustomerValues.mobileToken = "mt-501-7f3c9a"
    }

    /**
     * Collects the text of each shown TextView under the view, depth first; hidden ones are
     * skipped so only what is on screen is compared.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Null when no toast has been shown yet.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    private fun RecyclerView.row(position: Int): View {
        // findViewHolderForAdapterPosition is null until the row is laid out, so this waits for
        // it.
        settle { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Counts the backend's stored comments for the product, so a successful send shows as one
     * more.
     */
    private fun comments(productId: String) = backend.list("comments").count { it.get("productId").asString == productId }

    @Test
    fun aProductTappedInAListOpensWithShowcaseRowsThatLeaveItOutAndAFailedRowIsCleared() {
        // A blank id yields no intent at all.
        assertNull(ProductDetailActivity.intentData(app, " ", PreviousPage.index))
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        val fragments = main!!.get().supportFragmentManager
        // The home showcase must be attached before the gallery is pushed onto the same fragment
        // manager.
        settle { fragments.fragments.any { it is ShowcaseFragment && it.view != null } }
        // Navigation goes through the event bus, as in the app, to a gallery filtered by category
        // 11.
        RxBus.publish(Events.NavigateToFragment(ProductGalleryFragment.newInstance(null, null, "Liste", "", PreviousPage.categories, hashMapOf("category" to "11"))))
        // The gallery is the last ProductGalleryFragment; the wait ends once its grid holds
        // exactly one product.
        settle { fragments.fragments.lastOrNull { it is ProductGalleryFragment }?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) // the grid gets its adapter back 200 ms after the products
        val list = fragments.fragments.last { it is ProductGalleryFragment }.requireView().requireViewById<RecyclerView>(R.id.recycler_view)
        list.row(0).requireViewById<View>(R.id.product_container).performClick()
        // The click only records the start intent; the detail screen is built from that same
        // intent so it gets what the list sent.
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, started(ProductDetailActivity::class.java)).setup().get()

        // The isNotEmpty check matters because all() is true on an empty list.
        waitFor { activity.showcaseList?.all { it.ready } == true && activity.showcaseList?.isNotEmpty() == true }
        assertEquals("1001", activity.productItem.id)
        val db = AppDataBase.getInstance(app).openHelper.readableDatabase
        // Polls until the viewed product is stored in last_viewed_products under the title the
        // screen shows.
        waitFor { db.query("SELECT title FROM last_viewed_products WHERE productId = '1001'").use { it.moveToFirst() && it.getString(0) == activity.productItem.title } }
        val rows = activity.showcaseList!!
        assertEquals(listOf("Benzer Ürünler", "Aynı Markadan"), rows.map { it.title })
        // The product on screen appears in none of its own showcase rows.
        assertTrue(rows.all { row -> row.list.none { it.id == "1001" } })
        assertTrue(rows[1].list.isNotEmpty())

        // Loads slot 1 from a list the backend does not have; the row must then be empty yet
        // ready, and the screen's empty layout stays hidden.
        activity.lifecycleScope.launch { activity.loadShowcaseSlot("no/such/list", hashMapOf(), 1) }
        waitFor { rows[1].list.isEmpty() }
        assertTrue(rows[1].ready)
        assertFalse(activity.childBinding!!.emptyLayout.isShown)
    }

    @Test
    fun guestsGoToLoginTheShareHoldsTheShopAddressAndTheFavouriteFollowsTheBackend() {
        var activity = open("1001")
        // Taps whichever add-to-cart button is shown, the plain price bar's or the counted one's;
        // as a guest this opens the login sheet.
        activity.childBinding!!.let { if (it.priceBar.root.isShown) it.priceBar.priceBarAddToCart else it.priceBarWithCount.countAddToCart }.performClick()
        settle { activity.supportFragmentManager.findFragmentByTag("LoginBottomSheet") is LoginBottomSheet }
        activity.childBinding!!.shareButtonOnToolbar.performClick()
        // The share goes out as a chooser, so the text is read from the intent wrapped in
        // EXTRA_INTENT; it must end with the backend URL and the product's path.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.endsWith(" " + backend.url() + "urun/pamuklu-basic-tisort"))

        signIn()
        val favourites = { backend.data.getAsJsonObject("favorites").getAsJsonArray("501")?.map { it.asString }.orEmpty() }
        // The favourite is stored on the backend before the activity opens again, so
        // favoriteActive can only come from the backend's answer.
        backend.data.getAsJsonObject("favorites").add("501", com.google.gson.JsonArray().apply { add("1001") })
        activity = open("1001")
        settle { activity.productItem.favoriteActive }
        // Each tap must change both the backend's list for 501 and favoriteActive; the second tap
        // puts 1001 back.
        activity.childBinding!!.richBar.richBarFavorite.performClick()
        settle { favourites().isEmpty() && !activity.productItem.favoriteActive }
        activity.childBinding!!.richBar.richBarFavorite.performClick()
        settle { favourites() == listOf("1001") && activity.productItem.favoriteActive }
    }

    /** The cards shown in a showcase row of the list; 0 while the row or its cards are not there. */
    private fun cards(list: RecyclerView, row: Int) = list.findViewHolderForAdapterPosition(row)?.itemView
        ?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.adapter != null }?.childCount ?: 0

    /** The global layout listeners registered in the view's window (the framework gives no count of its own). */
    private fun layoutListeners(view: View): Int {
        // Reads the framework's private listener list by reflection; a null field means none were
        // added and gives 0.
        val listeners = ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners").apply { isAccessible = true }.get(view.viewTreeObserver) ?: return 0
        // size is looked up on the list's runtime class and invoked reflectively.
        return listeners.javaClass.getDeclaredMethod("size").apply { isAccessible = true }.invoke(listeners) as Int
    }

    @Test
    fun showcaseRowsLeaveNoLayoutListenersBehindAndKeepTheirCardsWhenScrolledBack() {
        val activity = open("1006")
        val rows = activity.childBinding!!.showcaseRecyclerView
        // Product 1006 shows one card in its first row and two in its second.
        settle { cards(rows, 0) == 1 && cards(rows, 1) == 2 }
        // Layout passes of the window, which run the cards' layout listeners (a row lays its own cards out between them).
        fun relayout() = repeat(3) { rows.requestLayout(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        relayout()
        // The count after settled layouts is the baseline that rebinding must not raise.
        val listeners = layoutListeners(rows)
        // Each rebind of a row binds its cards anew; a card's layout listener goes once it has run.
        repeat(3) {
            // Rebinds row 1, which binds its two cards again and registers their layout listeners
            // anew.
            activity.showcaseAdapter!!.notifyItemChanged(1)
            settle { cards(rows, 1) == 2 }
        }
        relayout()
        // Equal counts mean each card's listener removed itself after running instead of piling up
        // over the three rebinds.
        assertEquals(listeners, layoutListeners(rows))

        // In a list shorter than its rows, the first row scrolls out into the view cache and comes back unbound.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A second list on the same showcase data, only 100 px tall, so a row can scroll fully
        // out.
        val short = RecyclerView(screen).apply {
            layoutManager = LinearLayoutManager(screen)
            // The lambda is the card click callback, empty as no card is tapped here.
            adapter = ProductDetailShowcaseParentAdapter(activity.showcaseList!!) {}
        }
        screen.setContentView(short, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100))
        settle { cards(short, 0) == 1 }
        // Scrolling far past the end takes row 0 off screen; the wait below ends once it has no
        // holder at that position.
        short.scrollBy(0, 10_000)
        settle { short.findViewHolderForAdapterPosition(0) == null }
        short.scrollBy(0, -10_000)
        // A holder returned from the view cache is not bound again, so its card must still be
        // there from the first binding.
        settle { cards(short, 0) == 1 }
    }

    /** Answers the type of a picked image, as the device's picker does. */
    class PickedImages : ContentProvider() {
        override fun onCreate() = true
        /**
         * Reports image/png for every uri, so picked content is typed as an image whatever its
         * path; the other operations return null or 0.
         */
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aPickedImageIsUploadedForItsFieldAndShownOrTheRefusalToasted() {
        val activity = open("1003")
        fun pick(uri: Uri) {
            // Row 1 is the field that takes an image; its upload button starts the picker for a
            // result.
            activity.childBinding!!.personalizationRecyclerview.row(1).requireViewById<View>(R.id.personalization_item_upload).performClick()
            val picker = shadowOf(activity).nextStartedActivityForResult
            // The picker's answer is fed back as if the user had chosen this uri.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
        // A text file from the cache dir is refused with a toast naming the allowed formats.
        pick(Uri.fromFile(File(app.cacheDir, "notes.txt").apply { writeText("not an image") }))
        settle { toast() == "Yalnızca JPEG veya PNG resim yüklenebilir." }

        Robolectric.setupContentProvider(PickedImages::class.java, "picked")
        val photo = Uri.parse("content://picked/photo")
        // The resolver returns these bytes for the uri, while its type comes from the provider
        // above.
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(-119, 80, 78, 71)))
        pick(photo)
        // Only field 1 gets a value, ending in .png; field 0 stays null.
        settle { activity.personalizationData!![1].value?.endsWith(".png") == true }
        val shown = activity.childBinding!!.personalizationRecyclerview.row(1).requireViewById<TextView>(R.id.personalization_item_image)
        // The row shows the uploaded image's address under the product's personalization path.
        settle { shown.text.startsWith("https://cdn.shop.test/personalization/1003/") }
        assertNull(activity.personalizationData!![0].value)
    }

    @Test
    fun whichStoreListsTheStoresWithStockOrSaysNoStoreHasIt() {
        fun stores(id: String): WhichStoreDialog {
            // The earlier dialog is kept so the wait ends only on a new WhichStoreDialog, not the
            // one from the previous call.
            val before = ShadowDialog.getLatestDialog()
            open(id).childBinding!!.includeWhichStore.whichStoreButton.performClick()
            settle { ShadowDialog.getLatestDialog().let { it is WhichStoreDialog && it !== before } }
            return ShadowDialog.getLatestDialog() as WhichStoreDialog
        }
        // Product 1005 is in stock in no store.
        assertEquals("No available stores for this product", stores("1005").binding.whichStoreMessage.text.toString())
        val dialog = stores("1001")
        settle { texts(dialog.binding.whichStoreList).isNotEmpty() }
        val shown = texts(dialog.binding.whichStoreList)
        assertTrue(shown.containsAll(listOf("Kadıköy Mağazası", "Alsancak Mağazası")))
        // A store with no stock of 1001 is left out.
        assertFalse(shown.contains("Çankaya Mağazası"))
    }

    @Test
    fun theCommentListRetriesAFailedLoadShowsAverageAndStarsFiltersSendsAndReports() {
        val activity = open("1001")
        // The port is kept so the backend can come back on the address the app already uses.
        val port = backend.port()
        backend.stop()
        // With the backend down, opening the comments fails and an alert offers a retry.
        activity.childBinding!!.commentsLinearLayout.root.performClick()
        settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        backend = Backend.start(port)
        // The positive button retries now that the backend is up again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { activity.supportFragmentManager.fragments.any { it is CommentListFragment && it.view != null } }
        val screen = activity.supportFragmentManager.fragments.first { it is CommentListFragment }
        val view = screen.requireView()
        val list = view.requireViewById<RecyclerView>(R.id.comment_recycler_view)
        settle { list.adapter?.itemCount == 4 }
        assertEquals("4.0", view.requireViewById<TextView>(R.id.tv_average_rating).text.toString())
        val stars = view.requireViewById<ViewGroup>(R.id.rating_distribution)
        // If the rows run from five stars down, 5×1 + 4×2 + 3×1 = 16 over 4 comments gives the 4.0
        // above.
        assertEquals(listOf("1", "2", "1", "0", "0"), (0 until 5).map { stars.getChildAt(it).requireViewById<TextView>(R.id.tvCount).text.toString() })
        // Tapping the third row keeps its single comment; the clear button brings back all four.
        stars.getChildAt(2).performClick()
        assertEquals(1, list.adapter!!.itemCount)
        view.requireViewById<View>(R.id.clear_filter_button).performClick()
        assertEquals(4, list.adapter!!.itemCount)

        list.row(0).requireViewById<View>(R.id.report_comment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the started intents and keeps the last, the report's mail intent.
        val mail = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_SENDTO to "mailto:destek@shop.test", mail.action to mail.data.toString())
        assertEquals("Kumaşı yumuşak, tam beden.", mail.getStringExtra(Intent.EXTRA_TEXT))

        // A guest's filled form opens the login sheet and sends nothing; signed in, a blank title is refused and the
        // filled form is kept, with the name shown as the switch asks.
        val send = view.requireViewById<View>(R.id.send)
        val title = view.requireViewById<EditText>(R.id.edt_title)
        title.setText("Yine alırım")
        view.requireViewById<EditText>(R.id.edt_comment).setText("Rengi solmadı.")
        view.requireViewById<RatingBar>(R.id.rating_bar).rating = 5f
        view.requireViewById<CompoundButton>(R.id.switch_show_name).isChecked = true
        // Count before sending: the blank-title toast and the thanks add two, so the guest's
        // attempt must toast nothing.
        val toasts = ShadowToast.shownToastCount()
        send.performClick()
        settle { screen.childFragmentManager.findFragmentByTag("LoginPage") is LoginBottomSheet }
        signIn()
        // A title of a single space counts as empty.
        title.setText(" ")
        send.performClick()
        assertEquals(app.getString(R.string.fill_all_fields), toast())
        title.setText("Yine alırım")
        send.performClick()
        settle { toast() == "Yorumunuz için teşekkürler." }
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        // One more than the four listed.
        assertEquals(5, comments("1001"))
        // The stored name is the signed-in customer's, as the show-name switch is on.
        assertEquals("Deniz Aksoy", backend.list("comments").last().get("name").asString)
    }

    @Test
    fun theFirstCommentIsSentFromThePopupOnceSignedInAndFilled() {
        val activity = open("1005")
        // Shown for 1005, which has no comments until this test sends one.
        val first = activity.childBinding!!.makeFirstComment
        settle { first.visibility == View.VISIBLE }
        first.performClick()
        settle { (activity.supportFragmentManager.findFragmentByTag("CommentPopup") as? CommentPopupFragment)?.view != null }
        val popup = activity.supportFragmentManager.findFragmentByTag("CommentPopup")!!.requireView()
        val send = popup.requireViewById<View>(R.id.popup_send)
        // Unlike the comment list, a guest here gets a toast rather than the login sheet.
        send.performClick()
        assertEquals(app.getString(R.string.must_login_to_this_feature), toast())
        signIn()
        send.performClick()
        assertEquals(app.getString(R.string.fill_all_fields), toast())
        popup.requireViewById<EditText>(R.id.popup_title).setText("Sıcak tutuyor")
        popup.requireViewById<EditText>(R.id.popup_comment).setText("Kışın vazgeçilmezim.")
        popup.requireViewById<RatingBar>(R.id.popup_rating_bar).rating = 4f
        popup.requireViewById<CompoundButton>(R.id.popup_show_name).isChecked = true
        send.performClick()
        settle { toast() == "Yorumunuz için teşekkürler." }
        // After the thanks the popup fragment is removed.
        settle { activity.supportFragmentManager.findFragmentByTag("CommentPopup") == null }
        assertEquals(1, comments("1005"))
        assertEquals("Deniz Aksoy", backend.list("comments").last().get("name").asString)
    }

    /** The Compose texts of the activity's window and of the dialog over it. */
    private fun composeNodes(activity: Activity) =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            .flatMap { roots(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /**
     * Finds every Compose root under the view; composeNodes searches each root's semantics tree.
     */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(activity: Activity) =
        composeNodes(activity).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Runs the click action of the first node with exactly this text that has one; throws if none.
     */
    private fun tap(activity: Activity, text: String) = composeNodes(activity)
        .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && node.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Drains the started-intent queue, so each call returns only intents started since the last.
     */
    private fun startedIntents() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun theViewerLoadsTheProductsModelOrSaysItFailedAndTheArTabChecksTheDevice() {
        val product = open("1006")
        product.childBinding!!.tryInYourRoom.performClick()
        // The viewer is started with the model's URL in the glb extra.
        val intent = started(ProductObjeActivity::class.java)!!
        val glb = backend.url() + "model/seramik-kupa-seti.glb"
        assertEquals(glb, intent.getStringExtra("glb"))
        val viewer = Robolectric.buildActivity(ProductObjeActivity::class.java, intent).setup().get()
        // The 3D tab labels itself with the model URL.
        settle { composeTexts(viewer).contains("3D: $glb") }

        tap(viewer, "AR")
        // With the default not-capable availability, AR shows the unsupported message; OK returns
        // to the 3D tab.
        settle { composeTexts(viewer).contains(app.getString(R.string.unsupported_device_not_capable)) }
        tap(viewer, app.getString(R.string.ok))
        settle { composeTexts(viewer).contains("3D: $glb") }

        // A check still running is asked again until it answers, and the device is not called unsupported meanwhile;
        // the camera's frames then place one model, however many of them pass while it loads.
        ArCoreApk.availability = ArCoreApk.Availability.UNKNOWN_CHECKING
        tap(viewer, "AR")
        // Half a second passes with the check pending, and no unsupported message may appear in
        // that time.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertFalse(composeTexts(viewer).contains(app.getString(R.string.unsupported_device_not_capable)))
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED
        settle { composeTexts(viewer).contains("Model başarıyla yerleştirildi") }
        // More frames pass after placing, yet only one AR label is shown.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        assertEquals(listOf("AR: $glb"), composeTexts(viewer).filter { it.startsWith("AR:") })

        // Without ARCore the store is opened once and the viewer goes back to the model.
        tap(viewer, "OBJE")
        settle { composeTexts(viewer).contains("3D: $glb") }
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED
        // Empties the queue so only intents from the next tap are counted.
        startedIntents()
        tap(viewer, "AR")
        val store = mutableListOf<Intent>()
        // Each call drains the queue, so intents are gathered while waiting.
        settle { store += startedIntents(); store.isNotEmpty() && composeTexts(viewer).contains("3D: $glb") }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        store += startedIntents()
        // Exactly one store intent, for the ARCore listing, however long the tab is left.
        assertEquals(listOf("https://play.google.com/store/apps/details?id=com.google.ar.core"), store.map { it.dataString })
        assertTrue(composeTexts(viewer).none { it.startsWith("AR:") })

        // A model that cannot be loaded is placed nowhere in the AR tab, and the app goes on.
        val broken = Robolectric.buildActivity(ProductObjeActivity::class.java, Intent(app, ProductObjeActivity::class.java).putExtra("glb", backend.url() + "model/yok.glb")).setup().get()
        // The backend has no such model, so loading fails and the viewer says so.
        settle { composeTexts(broken).contains("Model yüklenemedi") }
        ArCoreApk.availability = ArCoreApk.Availability.SUPPORTED_INSTALLED
        tap(broken, "AR")
        settle { composeTexts(broken).contains("Yüzeyi tarayın ve modeli yerleştirmek için dokunun") }
        // The AR label ends after its prefix because no model was placed.
        assertEquals(listOf("AR: "), composeTexts(broken).filter { it.startsWith("AR:") })
    }
}
