/*
 * Drives the app's catalogue screens under Robolectric from a launched MainActivity. Tests move
 * between screens by clicks, bottom-navigation selection, RxBus navigation events, deep links and
 * activity results, then compare what the top product list shows with the backend's products
 * filtered the same way. The helpers share mutable state. start sets controller and activity, and
 * top, gallery and shownIds read the fragment manager of that activity. backend is replaced when a
 * test restarts it on the same port. waitFor advances the main looper's clock in small steps while
 * background loads finish, and stopBackend undoes what outlives a test: the activity, list flags,
 * brand list, database rows and signed-in customer.
 */
package com.velvania.shopper.app_modules.product_gallery

import com.velvania.shopper.startAppBackend
import com.velvania.shopper.StartedActivities
import com.velvania.shopper.freeComposeDispatcher
import com.velvania.shopper.withSegmentify
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.velvania.anlytics.PreviousPage
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.brands.BrandsFragment
import com.velvania.shopper.app_modules.categories.CategoriesFragment
import com.velvania.shopper.app_modules.last_viewed_products.LastViewedProductsFragment
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.related_products.RelatedProductsBottomSheet
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.refactoring.core.ResResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The catalogue jobs, each walked from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest {

    /**
     * The retry test replaces this instance, so stopBackend stops whichever backend is current.
     */
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by start or by tests that build MainActivity themselves. The fragment helpers always
     * look at the activity built last.
     */
    private lateinit var activity: MainActivity

    @Before
    fun startBackend() {
        // Started before the app, so the first home loads already reach it.
        backend = startAppBackend()
        // The tab last chosen is kept for the process; each test starts the app afresh on home.
        Config.lastSelectedNavigationItemId = R.id.home
        freeComposeDispatcher()
    }

    @After
    fun stopBackend() {
        // A live MainActivity keeps hearing RxBus navigation: close it, as leaving the app would.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Stopped only after the activity is destroyed, so the closing activity does not make new
        // requests to a dead server.
        backend.stop()
        // The add-to-cart test sets both list flags as well. Restoring them to true here gives
        // every test the same list row layout.
        InitConstants.showAddCartInList = true
        InitConstants.showQuantityCustomizationInProductList = true
        // Cleared so the brand list is loaded fresh in the next test.
        CustomerValues.brandList = null
        // The database instance outlives the test too; a favourite left there marks the list's row.
        Thread {
            // The database calls run on their own thread, and join waits for them, so both tables
            // are empty before the next test starts.
            AppDataBase.getInstance(app).lastViewedProductsDaoAccess().deleteTable()
            AppDataBase.getInstance(app).favoriteDaoAccess().deleteAll()
        }.apply { start(); join() }
        // The customer is kept in stored settings that outlive the test: sign out again.
        CustomerValues.customerId = ""
        // Both id and token are cleared because signIn sets both.
        CustomerValues.mobileToken = ""
    }

    private fun waitFor(condition: () -> Boolean) {
        // The 30-second deadline allows for full-screen loads and paging.
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Moves the main looper's clock too, for the screens' delayed posts and Compose frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short real-time sleep lets network threads run between looper steps.
            Thread.sleep(10)
        }
        // Fails the test if the condition did not become true before the deadline.
        assertTrue(condition())
    }

    /**
     * stopBackend checks isInitialized so that a test failing before any activity is built does
     * not throw a second error there.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** The app from its launcher, once home has settled (a screen opened before that is replaced by home). */
    private fun start(): MainActivity {
        // setup() takes the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        activity = controller.get()
        // Home counts as settled once the showcase fragment has a view.
        waitFor { top<ShowcaseFragment>()?.view != null }
        return activity
    }

    private fun signIn() {
        // Copies the id and token of the backend's customer record into CustomerValues, which the
        // app reads as the signed-in customer. No login screen is used.
        val customer = backend.data.getAsJsonObject("customer")
        CustomerValues.customerId = customer.get("id").asString
        CustomerValues.mobileToken = customer.get("token").asString
    }

    /**
     * Called with an activity class. Tests read extras from the result, or compare it with null
     * when nothing of that class was started.
     */
    private val started = StartedActivities()

    /**
     * Returns the last added fragment of type T in the manager's list, so a newer screen of the
     * same type wins over one beneath it. Returns null when none is added.
     */
    private inline fun <reified T : Fragment> top(): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded }

    /**
     * Throws instead of returning null when the fragment has no view or no list with that id.
     */
    private fun Fragment.list(id: Int = R.id.recycler_view): RecyclerView = requireView().requireViewById(id)

    /** Clicks the row at position once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View {
        // A row only has a view holder once the list has bound it, so this waits for that before
        // returning the item view for the caller to click.
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * A getter, re-read on each use, because every navigation can put a new ProductGalleryFragment
     * on top.
     */
    private val gallery get() = top<ProductGalleryFragment>()

    /** The product ids the top product list shows. */
    private fun shownIds(): List<String> =
        (gallery?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ProductGalleryAdapter)?.data?.map { it.id }.orEmpty()

    /**
     * Each pair becomes a query field of the new list, for example "perpage" to 3 or "category" to
     * "11".
     */
    private fun openList(vararg fields: Pair<String, Any>): ProductGalleryFragment {
        RxBus.publish(Events.NavigateToFragment(
            ProductGalleryFragment.newInstance(null, null, "Liste", "", PreviousPage.categories, hashMapOf(*fields))
        ))
        // Waits for both the fragment and its first products, so callers never see an empty list.
        waitFor { gallery != null && shownIds().isNotEmpty() }
        // Lets the delayed adapter swap happen before callers scroll or tap rows.
        settleList()
        return gallery!!
    }

    /** The list puts its adapter back on the grid 200 ms after the products arrive. */
    private fun settleList() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Keeps the backend's list order, so an equality check against shownIds also checks the order
     * of products.
     */
    private fun products(filter: (com.google.gson.JsonObject) -> Boolean) =
        backend.list("products").filter(filter).map { it.get("id").asString }

    /**
     * Returns null when no toast has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun theCategoriesTabOpensALevelThenItsCategorysProductList() {
        // Selecting the menu item on the BottomNavigationView switches to the categories tab.
        start().requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.categories
        // The first level is ready when it shows one row per backend category.
        waitFor { top<CategoriesFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == backend.list("categories").size }
        top<CategoriesFragment>()!!.list().row(0).performClick()
        // A second CategoriesFragment is the sub-level opened by the first row.
        waitFor { activity.supportFragmentManager.fragments.count { it is CategoriesFragment } == 2 }
        top<CategoriesFragment>()!!.list().row(0).performClick()
        waitFor { shownIds().isNotEmpty() }
        // Compares in order: the list must hold category 11's products in the backend's order.
        assertEquals(products { it.get("category_id").asString == "11" }, shownIds())
    }

    @Test
    fun theListPagesToTheServerTotalTogglesColumnsGoesUpAndShowsEmptyAndRetry() {
        start()
        // A page size of 3 makes the first page three products.
        val list = openList("perpage" to 3).list()
        assertEquals(3, shownIds().size)
        // Scrolling down loads the next pages until the server's total.
        while (shownIds().size < backend.list("products").size) {
            val before = shownIds().size
            list.scrollBy(0, 10_000)
            waitFor { shownIds().size > before }
            settleList()
        }
        // Compared as sets, so only completeness is checked here, not order.
        assertEquals(products { true }.toSet(), shownIds().toSet())
        // A move back up far enough shows the page-up button, which goes to the top.
        list.scrollBy(0, -10)
        waitFor { gallery?.view?.findViewById<View>(R.id.bottom_page_up_button)?.visibility == View.VISIBLE }
        // The grid button switches between two and one column.
        val grid = gallery!!.requireView().requireViewById<View>(R.id.grid_type_button)
        val columns = (list.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount
        grid.performClick()
        // 3 - columns maps 2 columns to 1 and 1 column to 2, so the assert holds whichever layout
        // the list started in.
        assertEquals(3 - columns, (gallery!!.list().layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)

        // A search with no match shows the empty view.
        RxBus.publish(Events.NavigateToFragment(
            ProductGalleryFragment.newInstance(null, null, "yok", "", PreviousPage.search, hashMapOf("q" to "bulunmayanurun"))
        ))
        // The list has no products for this query, so its empty view becomes visible.
        waitFor { gallery?.view?.findViewById<View>(R.id.empty_view_container)?.visibility == View.VISIBLE }

        // A failed load offers a retry that loads the list again.
        val port = backend.port()
        backend.stop()
        RxBus.publish(Events.NavigateToFragment(
            ProductGalleryFragment.newInstance(null, null, "Liste", "", PreviousPage.categories, hashMapOf("q" to "pamuk"))
        ))
        // With the backend stopped, the load fails and a dialog with a retry button appears.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Reassigned so later reads and stopBackend use the new instance.
        backend = Backend.start(port)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the retry the list must match the backend's "pamuk" titles, in order.
        waitFor { shownIds() == products { it.get("title").asString.lowercase().contains("pamuk") } }
    }

    @Test
    fun underSegmentifysRowsTheListStillPagesToItsLastProduct() {
        // withSegmentify is given the backend's url for its rows.
        withSegmentify(backend.url()) {
            start()
            // A first page one product short of the total, and Segmentify's rows as the list's header row.
            val total = backend.list("products").size
            // A page size of one less than the total leaves exactly one product for the second
            // page. For example, 8 products give a first page of 7.
            val list = openList("perpage" to total - 1).list()
            // The extra rows arrive as one header, which shifts every adapter position by one.
            waitFor { (list.adapter as? ProductGalleryAdapter)?.headerLayoutCount == 1 }
            settleList()
            list.scrollBy(0, 10_000)
            // The single remaining product must still load after the header.
            waitFor { shownIds().size == total }
        }
    }

    @Test
    fun aFailedLoadThatArrivesBeforeTheListIsStartedOffersTheRetryOnceItIs() {
        start()
        // A list held before its start, whose load fails meanwhile.
        val list = ProductGalleryFragment.newInstance(null, null, "Liste", "", PreviousPage.categories, hashMapOf("q" to "pamuk"))
        val fragments = activity.supportFragmentManager
        // Capping the fragment at CREATED keeps it from starting while its load fails.
        fragments.beginTransaction().add(R.id.fragment_in_main, list).setMaxLifecycle(list, Lifecycle.State.CREATED).commitNow()
        // Emits the error straight into the list's load collector, as a failed load would.
        list.lifecycleScope.launch { list.loadDataCollector().emit(ResResult.Error("offline")) }
        shadowOf(Looper.getMainLooper()).idle()
        // No dialog may show while the list is only created.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        // Raising the cap to RESUMED must bring up the retry dialog.
        fragments.beginTransaction().setMaxLifecycle(list, Lifecycle.State.RESUMED).commitNow()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }

    @Test
    fun aFilterChosenFromTheListReloadsIt() {
        start()
        openList("category" to "1")
        // Filter: the brand group's first value (Nordwind), applied.
        gallery!!.requireView().requireViewById<View>(R.id.filter_container).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("FilterBottomSheet")?.view != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("FilterBottomSheet")!!
        // The groups list, beside the category tree (whose rows hold lists of the same id).
        (sheet.requireView() as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
            .filterIsInstance<RecyclerView>().first { it.id == R.id.recycler_view }.row(0).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("FilterDetailBottomSheet")?.view != null }
        val detail = activity.supportFragmentManager.findFragmentByTag("FilterDetailBottomSheet")!!
        // Picks the brand's first value, then applies it on the detail sheet.
        detail.list().row(0).performClick()
        detail.requireView().requireViewById<View>(R.id.apply_button).performClick()
        // Idles so the detail sheet's apply is handled before the outer sheet is applied.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().requireViewById<View>(R.id.apply_button).performClick()
        // Category ids starting with "1" take in sub-categories such as "11".
        val nordwind = products { it.get("brand").asString == "Nordwind" && it.get("category_id").asString.startsWith("1") }
        waitFor { shownIds().toSet() == nordwind.toSet() }
    }

    @Test
    fun aSortChosenFromTheListReloadsItSorted() {
        start()
        openList("category" to "1")
        gallery!!.requireView().requireViewById<View>(R.id.sort_container).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The sort dialog's content is Compose, so the tap goes through semantics nodes rather
        // than Android views.
        clickCompose(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.sort_price_descending))
        val prices = products { it.get("category_id").asString.startsWith("1") }.map { price(it) }
        // Compares in order, so the list must be sorted from highest to lowest price.
        waitFor { shownIds().map { price(it) } == prices.sortedDescending() }
    }

    /**
     * Throws if the id is not in the backend's products.
     */
    private fun price(id: String) = backend.list("products").first { it.get("id").asString == id }.get("price_sell").asDouble

    /** Taps the Compose node showing label, as a finger would. */
    private fun clickCompose(root: View, label: String) {
        // Walks the view tree recursively and collects every view that hosts a Compose root.
        fun roots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        // The dialog's Compose content may attach after the dialog shows, so this waits for it.
        waitFor { roots(root).isNotEmpty() }
        // Takes the first clickable node whose text equals label. first throws if no node matches.
        val node = roots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.first { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label }
        }
        // Invokes the node's click action directly, with no touch events.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun addToCartFromTheListWithATypedQuantityAndGuestsGoToLogin() {
        InitConstants.showAddCartInList = true
        InitConstants.showQuantityCustomizationInProductList = true
        start()
        openList("category" to "11")
        var row = gallery!!.list().row(0)
        // A guest tapping add is sent to the login sheet.
        row.requireViewById<View>(R.id.add_to_cart_text_view).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("LoginBottomSheet") is LoginBottomSheet }

        signIn()
        // One is in the cart already: the badge then shows the cart's count after the add.
        backend.data.getAsJsonObject("carts").add("501", com.google.gson.JsonParser.parseString(
            "{\"lines\":[{\"cart_index\":0,\"id\":\"1001\",\"variant_id\":0,\"count\":1.0}]}"))
        row = gallery!!.list().row(0)
        row.requireViewById<View>(R.id.product_quantity_text_view).performClick()
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Text that is not a number is refused with the incorrect_format toast.
        dialog.requireViewById<EditText>(R.id.edit_text).setText("iki")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.incorrect_format), toast())

        row.requireViewById<View>(R.id.product_quantity_text_view).performClick()
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.requireViewById<EditText>(R.id.edit_text).setText("2")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cart = { backend.data.getAsJsonObject("carts").getAsJsonObject("501")?.getAsJsonArray("lines") }
        // 1 already in the cart + 2 typed = 3.0, on the same line.
        waitFor { cart()?.get(0)?.asJsonObject?.get("count")?.asDouble == 3.0 }
        assertEquals(1, cart()!!.size())
        val badge = { activity.requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).getBadge(R.id.basket) }
        // The badge shows the cart's total count, 3, after the add.
        waitFor { badge()?.number == 3 }
    }

    @Test
    fun theFavouriteToggleAsksGuestsToSignInAndOtherwiseAddsAndRemoves() {
        start()
        openList("category" to "11")
        gallery!!.list().row(0).requireViewById<View>(R.id.favorite).performClick()
        // A guest's tap only shows the toast.
        assertEquals(app.getString(R.string.must_login_to_this_feature), toast())

        signIn()
        // Reads customer 501's favourite ids from the backend, or an empty list when none are
        // stored.
        val favourites = { backend.data.getAsJsonObject("favorites").getAsJsonArray("501")?.map { it.asString }.orEmpty() }
        gallery!!.list().row(0).requireViewById<View>(R.id.favorite).performClick()
        waitFor { favourites() == listOf("1001") }
        gallery!!.list().row(0).requireViewById<View>(R.id.favorite).performClick()
        // A second tap on the same row removes the favourite.
        waitFor { favourites().isEmpty() }
    }

    @Test
    fun aSearchFromHomeOpensTheMatchingProductList() {
        start()
        top<ShowcaseFragment>()!!.requireView().requireViewById<View>(R.id.containerSearchBar).performClick()
        waitFor { top<SearchProductFragment>()?.view != null }
        val search = top<SearchProductFragment>()!!.requireView()
        search.requireViewById<EditText>(R.id.search_edit_text).setText("pamuk")
        search.requireViewById<View>(R.id.search_button).performClick()
        waitFor { shownIds().isNotEmpty() }
        // Compared as sets: the list shows every product whose title contains the query, in any
        // order.
        assertEquals(products { it.get("title").asString.lowercase().contains("pamuk") }.toSet(), shownIds().toSet())
        // The search screen must leave no back-stack entry behind once the list is shown.
        waitFor { activity.supportFragmentManager.backStackEntryCount == 0 }

        // The list's search bar opens the search screen again; the spoken words are searched in the list.
        fun openSearch(): View {
            gallery!!.requireView().requireViewById<View>(R.id.container_search_bar).performClick()
            waitFor { top<SearchProductFragment>()?.view != null }
            return top<SearchProductFragment>()!!.requireView()
        }
        openSearch().requireViewById<View>(R.id.voice_button).performClick()
        // The voice button starts speech recognition for a result.
        val speech = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.action)
        // Feeds "kot" back as the recognised words, as if spoken.
        shadowOf(activity).receiveResult(speech.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS, arrayListOf("kot")))
        waitFor { shownIds() == products { it.get("title").asString.lowercase().contains("kot") } && activity.supportFragmentManager.backStackEntryCount == 0 }
        // The barcode button opens the scanner.
        openSearch().requireViewById<View>(R.id.barcode_button).performClick()
        // The scanner is started and the search screen is gone.
        waitFor { started(BarcodeScannerActivity::class.java) != null && top<SearchProductFragment>() == null }
    }

    @Test
    fun theBrandsLinkOpensTheBrandGridWhoseBrandOpensItsProductList() {
        // The deep link opens the brands screen instead of home.
        controller = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("deep_link", backend.url() + "markalar")).setup()
        activity = controller.get()
        waitFor { top<BrandsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == backend.list("brands").size }
        // The second brand's row is expected to lead to the products of brand "Lavanta".
        top<BrandsFragment>()!!.list().row(1).performClick()
        waitFor { shownIds().isNotEmpty() }
        assertEquals(products { it.get("brand").asString == "Lavanta" }.toSet(), shownIds().toSet())
    }

    @Test
    fun recentlyViewedShowsOnTheProfileStripAndItsScreen() {
        val db = AppDataBase.getInstance(app)
        Thread {
            listOf("1003", "1006").forEach {
                // Rows are inserted with plain SQL on a joined thread, so they exist before the
                // app starts.
                db.openHelper.writableDatabase.execSQL("INSERT INTO last_viewed_products(productId) VALUES (?)", arrayOf(it))
            }
        }.apply { start(); join() }
        // Recently viewed products show on the profile tab.
        start().requireViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.profile
        waitFor { activity.findViewById<View>(R.id.last_viewed_container)?.isShown == true }
        activity.findViewById<View>(R.id.text_last_viewed_more)!!.performClick()
        waitFor { top<LastViewedProductsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        // Row 1 is the second id inserted, 1006.
        top<LastViewedProductsFragment>()!!.list().row(1).performClick()
        waitFor { started(ProductDetailActivity::class.java) != null }
        assertEquals("1006", started(ProductDetailActivity::class.java)!!.getStringExtra("product_id"))
    }

    @Test
    fun theScannerTakesATypedCodeAPickedImageOrACameraScan() {
        val scanner = Robolectric.buildActivity(BarcodeScannerActivity::class.java).setup().get()
        val typed = scanner.requireViewById<EditText>(R.id.barcode_edittext)
        typed.setText("123")
        scanner.requireViewById<View>(R.id.manuel_barcode_button).performClick()
        // A three-digit code is refused with a toast, and no MainActivity starts.
        assertEquals(app.getString(R.string.must_enter_valid_barcode), toast())
        assertEquals(null, started(MainActivity::class.java))
        // The keyboard's search action checks the code as the button does.
        typed.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // The search key also refuses the short code, and the scanner stays open.
        assertEquals(null, started(MainActivity::class.java))
        assertTrue(!scanner.isFinishing)
        typed.setText("869000001001")
        scanner.requireViewById<View>(R.id.manuel_barcode_button).performClick()
        // A valid code starts MainActivity carrying it in the "barcode" extra, and the scanner
        // finishes.
        assertEquals("869000001001", started(MainActivity::class.java)!!.getStringExtra("barcode"))
        assertTrue(scanner.isFinishing)
        // The running app takes the code and lists its product.
        start()
        // Hands the scanner's intent to the running app, as a second launch would.
        controller.newIntent(started(MainActivity::class.java))
        // The code must list only product 1001.
        waitFor { shownIds() == listOf("1001") }

        val picking = Robolectric.buildActivity(BarcodeScannerActivity::class.java).setup().get()
        // An image that cannot be read gets the warning, and the scanner stays for another.
        picking.requireViewById<View>(R.id.button_select_storage).performClick()
        val unreadable = shadowOf(picking).nextStartedActivityForResult
        // The picked file does not exist, so no code can be read from it.
        shadowOf(picking).receiveResult(unreadable.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "gone.png"))))
        assertEquals(app.getString(R.string.not_found_barcode_number), toast())
        assertTrue(!picking.isFinishing)
        picking.requireViewById<View>(R.id.button_select_storage).performClick()
        val picker = shadowOf(picking).nextStartedActivityForResult
        // A text file holding a code is returned as the picked image, and the code is read from
        // it.
        val image = File(app.cacheDir, "code.txt").apply { writeText("869000001005\n") }
        shadowOf(picking).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitFor { started(MainActivity::class.java)?.getStringExtra("barcode") == "869000001005" }

        val scanning = Robolectric.buildActivity(BarcodeScannerActivity::class.java).setup().get()
        // Passes a scan result directly to the handler, as the camera would.
        scanning.handleResult(Result("869000001003", null, null, BarcodeFormat.EAN_13))
        // Advances the looper past any delayed handling of the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitFor { started(MainActivity::class.java)?.getStringExtra("barcode") == "869000001003" }

        // The keyboard's search action searches a valid code once.
        val keyed = Robolectric.buildActivity(BarcodeScannerActivity::class.java).setup().get()
        keyed.requireViewById<EditText>(R.id.barcode_edittext).apply { setText("869000001002") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity and keeps the barcode extras, so exactly one entry shows
        // the code was searched only once.
        assertEquals(listOf("869000001002"), generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.getStringExtra("barcode") }.toList())
    }

    @Test
    fun aCardsRelatedTagOpensItsRelatedProducts() {
        start()
        openList("category" to "11")
        gallery!!.list().row(0).requireViewById<View>(R.id.frm_related_products).performClick()
        // The related sheet is ready when it lists two products.
        waitFor { top<RelatedProductsBottomSheet>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 2 }
        top<RelatedProductsBottomSheet>()!!.list().row(0).performClick()
        waitFor { started(ProductDetailActivity::class.java) != null }
        // The first related product opens the detail screen for product 1002.
        assertEquals("1002", started(ProductDetailActivity::class.java)!!.getStringExtra("product_id"))
    }
}
