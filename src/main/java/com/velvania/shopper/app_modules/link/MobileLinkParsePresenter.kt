/*
 * Resolves an incoming link into an in-app destination, such as product detail, content page,
 * product gallery, a bottom-navigation tab, store list, contact screen, order list, phone dialer
 * or a webview, and starts it. startLinkParse either resolves the URL on the server through
 * service.mobileLinkParse or takes ready-made TypeItem lists, and both paths meet in
 * typeAndTypeIdParser, which picks one target and calls the matching go* method. The entry points
 * store the previous page and notification title and body in fields, and every go* method reads
 * them for analytics and login hand-off, so they must be set before any go* call runs. Targets
 * behind login open a LoginBottomSheet that carries the target class name in its arguments; other
 * targets are started from the application context, published on RxBus or passed to the view
 * callback.
 */
package com.velvania.shopper.app_modules.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.velvania.anlytics.PreviousPage
import com.velvania.anlytics.model.LinkParserAnalyticData
import com.velvania.anlytics.model.NotificationAnalyticData
import com.velvania.model.TypeItem
import com.velvania.model.mapper.CategoryTreeMapper
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.app_info.contactUs.ContactUsFragment
import com.velvania.shopper.app_modules.brands.BrandsFragment
import com.velvania.shopper.app_modules.content.ContentHtmlWebActivity
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.intentBrowser
import com.velvania.shopper.util.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Created through Factory: the view callback and the optional activity are supplied by the caller,
 * while the application context, repository and service come from injection. The activity is only
 * used for its supportFragmentManager, so with a null activity every login sheet and the contact
 * fragment silently do nothing.
 */
class MobileLinkParsePresenter @AssistedInject constructor(
    @Assisted private val view: MobileLinkParseCallback,
    @Assisted val activity: FragmentActivity?,
    @ApplicationContext private val appContext: Context,
    private val baseRepository: BaseRepository,
    private val service: Service
) {
    private var needClearTask: Boolean = false
    /**
     * This is the application context, not an activity, which is why every startActivity call here
     * adds FLAG_ACTIVITY_NEW_TASK; Android requires that flag when starting an activity from a
     * non-activity context.
     */
    private val context: Context = appContext
    /**
     * Overwritten by both startLinkParse and typeAndTypeIdParser on each call; it is sent with
     * every analytics event and passed to login sheets and detail screens as "previous_page".
     */
    private var previousPage: String = ""
    private var notificationTitle: String = ""
    private var notificationBody: String = ""
    private var animateActive: Boolean = true

    /**
     * Logs a notification-click event only when the current link came from a push notification,
     * pairing the stored notification title and body with the label of the page being opened.
     */
    private fun controlAndLogIfComingFromNotification(acilacakPage: String) {
        if (previousPage == PreviousPage.notification) {
            AnalyticsFunctions.notification(
                NotificationAnalyticData(
                    notificationTitle, notificationBody,
                    acilacakPage, "Bildirime tıklandı"
                )
            )
        }
    }

    /**
     * When login is forced and the user is logged out, the store list is deferred to
     * LoginBottomSheet, which receives the OurStoresActivity class name; otherwise
     * OurStoresActivity starts at once.
     */
    private fun goBranchOffices(url: String) {

        AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, "magazalar"))

        controlAndLogIfComingFromNotification("magazalar")

        if (InitConstants.forceLogin && !CustomerValues.isLogin) {

            val loginSheet = LoginBottomSheet(0)

            val bundle = Bundle()
            bundle.putString("class_name", OurStoresActivity::class.java.name)
            bundle.putString("previous_page", previousPage)
            loginSheet.arguments = bundle

            // The elvis return makes a missing activity end the method without showing anything.
            loginSheet.show(activity?.supportFragmentManager ?: return, "LoginBottomSheet")
            return

        } else {

            val intent = Intent(context, OurStoresActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

        }
    }

    /**
     * Records the analytics and notification events, loads the shop's brands into
     * CustomerValues.brandList (which BrandsFragment reads) and opens the brands screen.
     */
    private fun goBrands(url: String) {

        AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, "markalar"))

        controlAndLogIfComingFromNotification("markalar")

        MainScope().launch {
            baseRepository.apiResponse { service.getBrandList(HashMap()) }.flowOn(Dispatchers.IO).collect {
                if (it is ResResult.Success) {
                    CustomerValues.brandList = ArrayList(CategoryTreeMapper.newCategoryMapToCategory(it.result.data.orEmpty()))
                    RxBus.publish(Events.NavigateToFragment(BrandsFragment.newInstance(context.getString(R.string.brands))))
                }
            }
        }
    }

    /**
     * Same login gate as goBranchOffices, but the content id travels in both the login bundle and
     * the intent extra, so the content page can load whichever way it is reached.
     */
    private fun goContentHtml(contentId: String, url: String) {

        AnalyticsFunctions.linkParser(
            LinkParserAnalyticData(
                url,
                previousPage,
                "icerik_sayfalari"
            )
        )

        controlAndLogIfComingFromNotification("icerik_sayfalari")

        if (InitConstants.forceLogin && !CustomerValues.isLogin) {

            val loginSheet = LoginBottomSheet(0)

            val bundle = Bundle()
            bundle.putString("class_name", ContentHtmlWebActivity::class.java.name)
            bundle.putString("content_id", contentId)
            bundle.putString("previous_page", previousPage)
            loginSheet.arguments = bundle

            loginSheet.show(activity?.supportFragmentManager ?: return, "LoginBottomSheet")
            return

        } else {

            val intent = Intent(context, ContentHtmlWebActivity::class.java)
            intent.putExtra("content_id", contentId)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

        }

    }

    /**
     * Notification links never go through the analytics notification check; they only publish a
     * fragment navigation, and they skip it when the user is already on the notification center,
     * so the list is not stacked on top of itself.
     */
    private fun goNotifications(url: String) {

        Logger.d("goNotifications, previousPage : $previousPage")

        AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, "bildirimler"))

        if (previousPage != PreviousPage.notificationCenter) {
            RxBus.publish(Events.NavigateToFragment(NotificationListFragment.newInstance()))
        } else {
            Logger.d("Zaten bildirimler sayfasında.")
        }
    }

    /**
     * Handles the "page" item type, whose type_id names an app screen; any value not matched here
     * falls back to the webview with the original URL.
     */
    private fun goPage(page_value: String, url: String) {
        when (page_value) {
            "customerRegistration" -> {

                AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, "login_ekrani"))

                controlAndLogIfComingFromNotification("login_ekrani")

                // An already logged-in user has nothing to log into, so the home tab is selected
                // instead of showing the sheet.
                if (CustomerValues.isLogin) {
                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.home))

                    return
                }

                val loginBottom = LoginBottomSheet(0)
                val bundle = Bundle()
                bundle.putString("class_name", MainActivity::class.java.name)
                // Tells the login sheet which bottom-navigation item to select after a successful
                // login.
                bundle.putInt("will_menu_navigate", R.id.home)
                bundle.putString("previous_page", previousPage)
                loginBottom.arguments = bundle

                loginBottom.show(activity?.supportFragmentManager ?: return, "LoginBottomSheet")

                return
            }
            "basket" -> {

                AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, "sepet"))

                controlAndLogIfComingFromNotification("sepet")

                // The basket opens as a webview only if that setting is on and the basket tab is
                // already selected; otherwise the tab is selected and the tab handles display.
                if (InitConstants.openCartInWebview && Config.lastSelectedNavigationItemId == R.id.basket) {
                    goWebView(url)
                } else {
                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.basket))
                }

                return

            }
            "home" -> {

                AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, "anasayfa"))

                controlAndLogIfComingFromNotification("anasayfa")

                Logger.d("Ana sayfa açma işleminde hiç bir işlem yapmaya gerek yok. login zorlama var ise login açılacak.")

                // Home needs no screen of its own; apart from the forced-login sheet it only
                // selects the home tab.
                if (InitConstants.forceLogin && !CustomerValues.isLogin) {

                    val loginBottom = LoginBottomSheet(0)
                    val bundle = Bundle()
                    bundle.putString("class_name", MainActivity::class.java.name)
                    bundle.putInt("will_menu_navigate", R.id.home)
                    bundle.putString("previous_page", previousPage)
                    loginBottom.arguments = bundle

                    loginBottom.show(
                        activity?.supportFragmentManager ?: return,
                        "LoginBottomSheet"
                    )
                    return

                } else {

                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.home))

                }

            }
            "branchOfficeList" -> {

                goBranchOffices(url)

            }
            "contact" -> {

                AnalyticsFunctions.linkParser(
                    LinkParserAnalyticData(
                        url,
                        previousPage,
                        "bize_ulasin"
                    )
                )

                controlAndLogIfComingFromNotification("bize_ulasin")

                if (InitConstants.forceLogin && !CustomerValues.isLogin) {
                    val loginBottom = LoginBottomSheet(0)
                    val bundle = Bundle()
                    bundle.putString("class_name", ContactUsFragment::class.java.name)
                    bundle.putString("previous_page", previousPage)
                    loginBottom.arguments = bundle

                    loginBottom.show(activity?.supportFragmentManager ?: return, "LoginBottomSheet")
                    return
                } else {

                    // Adds the contact fragment directly on the activity's fragment manager; with
                    // no activity nothing happens.
                    activity?.supportFragmentManager?.let {
                        it.addFragment(
                            ContactUsFragment.newInstance(),
                            "ContactUsFragment"
                        )
                    }
                }
            }
            "customerOrders" -> {

                AnalyticsFunctions.linkParser(
                    LinkParserAnalyticData(
                        url,
                        previousPage,
                        "siparisler"
                    )
                )

                controlAndLogIfComingFromNotification("siparisler")

                // Orders are gated on login even when forceLogin is off, because the order list
                // belongs to a customer.
                if (CustomerValues.isLogin) {
                    val intent = Intent(context, NewGetOrderActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    val loginBottom = LoginBottomSheet(0)
                    val bundle = Bundle()
                    bundle.putString("class_name", NewGetOrderActivity::class.java.name)
                    bundle.putString("previous_page", previousPage)
                    loginBottom.arguments = bundle

                    loginBottom.show(activity?.supportFragmentManager ?: return, "LoginBottomSheet")
                }
            }
            "customerLogin" -> {

                AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, "login_ekrani"))

                controlAndLogIfComingFromNotification("login_ekrani")

                if (CustomerValues.isLogin) {
                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.home))

                    return
                }

                val loginBottom = LoginBottomSheet(0)
                val bundle = Bundle()
                bundle.putString("class_name", MainActivity::class.java.name)
                bundle.putInt("will_menu_navigate", R.id.home)
                bundle.putString("previous_page", previousPage)
                loginBottom.arguments = bundle

                loginBottom.show(activity?.supportFragmentManager ?: return, "LoginBottomSheet")
            }
            else -> {
                goWebView(url)
            }
        }
    }

    /**
     * Opens a product list filtered by the collected query parameters in filters, whose keys are item
     * types and whose values are their type_ids.
     */
    private fun goProductGallery(filters: HashMap<String, Any>, productListHeader: String, url: String) {

        AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, ""))

        var modalTitle = productListHeader

        // The title falls back in order: the given header, then Config.multiAppName if not blank,
        // then the "q" value. For example, header "", multiAppName "" and filters = {"q" to "shoes"}
        // gives the title "shoes".
        if (productListHeader.length <= 0) {

            if (Config.multiAppName.isNotBlank()) {
                modalTitle = Config.multiAppName
            } else if (filters.containsKey("q")) {
                modalTitle = filters["q"].toString()
            }

        }

        // The login sheet here only knows to return to the home tab; the gallery filters are
        // not handed to it.
        if (InitConstants.forceLogin && !CustomerValues.isLogin) {
            Logger.d("Login olduktan sonra sayfaya yönlendirmemiz lazım ama şu an için altyapımız yok. İleride yapılacak.")
            val loginBottom = LoginBottomSheet(0)
            val bundle = Bundle()
            bundle.putString("class_name", MainActivity::class.java.name)
            bundle.putInt("will_menu_navigate", R.id.home)
            bundle.putString("previous_page", previousPage)
            loginBottom.arguments = bundle
            loginBottom.show(activity?.supportFragmentManager ?: return, "LoginBottomSheet")
            return
        }

        RxBus.publish(
            Events.NavigateToFragment(
                ProductGalleryFragment.newInstance(
                    null, null, modalTitle, "", previousPage, filters
                )
            )
        )

    }

    private fun goProductDetail(product_id: String, url: String) {
        // A blank id or "0" means no real product, so nothing opens and no analytics event is
        // sent.
        if (product_id.isBlank() || product_id == "0") {

            Logger.d("ProductDetail açılmayacak çünkü productId geçersiz.")

        } else {

            AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, ""))

            if (InitConstants.forceLogin && !CustomerValues.isLogin) {

                val loginBottom = LoginBottomSheet(0)
                val bundle = Bundle()
                bundle.putString("class_name", ProductDetailActivity::class.java.name)
                bundle.putString("product_id", product_id)
                bundle.putString("previous_page", previousPage)
                loginBottom.arguments = bundle
                loginBottom.show(
                    activity?.supportFragmentManager ?: return,
                    "LoginBottomSheet"
                )
                return

            } else {

                val intent = Intent(context, ProductDetailActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("product_id", product_id)
                intent.putExtra("previous_page", previousPage)
                context.startActivity(intent)

            }

        }

    }

    /**
     * Final fallback for most unresolved links: it adds query markers to the URL, then opens it in
     * the external browser or in the view's webview.
     */
    private fun goWebView(urlG: String) {

        var url = urlG

        Logger.d("link parser goWebview url başlangıç : $url")

        // Loading is turned off here because goWebView is also reached straight from
        // startLinkParse on failure, without passing through typeAndTypeIdParser.
        view.linkParserLoading(false)

        AnalyticsFunctions.linkParser(LinkParserAnalyticData(url, previousPage, "webview"))

        controlAndLogIfComingFromNotification("webview")

        Logger.d("goWebView without parameter : $url")

        // When MobileNotifyClose is present without language=, the app language is appended. When
        // language= is present without the marker, the marker is appended using "&" if the URL
        // already has a query string and "?" otherwise. Example: "a/b?language=tr" becomes
        // "a/b?language=tr&MobileNotifyClose". With neither, both are appended the same way.
        if (url.contains("MobileNotifyClose") && url.contains("language=")) {

            // Both parameters are already present.

        } else if (url.contains("MobileNotifyClose") && !url.contains("language=")) {

            //ekle
            url = url + "&language=" + CustomerValues.appLanguage

        } else if (url.contains("language=") && !url.contains("MobileNotifyClose")) {

            url = if (url.contains("?")) {
                "$url&MobileNotifyClose"
            } else {
                "$url?MobileNotifyClose"
            }

        } else {

            url = if (url.contains("?")) {
                "$url&MobileNotifyClose&language=${CustomerValues.appLanguage}"
            } else {
                "$url?MobileNotifyClose&language=${CustomerValues.appLanguage}"
            }

        }

        Logger.d("link parser goWebview url son : $url")

        // This check uses the unmodified urlG, case-insensitively, so the added markers cannot
        // affect the match; this one help URL leaves the app for the system browser.
        if (urlG.contains("https://help.acmeshop.example/home/OnlineSalesRepresentative", true)) {

            url.intentBrowser(context)

        } else if (url.contains("acmeshop") && url.contains("birlikte-cozelim")) {

            // For these pages the "?MobileNotifyClose" marker and the current-language parameter
            // are removed again before the URL reaches the webview.
            val newUrl = url
                .replace("?MobileNotifyClose", "")
                .replace("&language=${CustomerValues.appLanguage}", "")

            Logger.d("openWebView newUrl $newUrl")
            view.openWebview(newUrl)

        } else {
            view.openWebview(url)
        }

    }

    /**
     * Main entry point. It must be called from a coroutine, because it collects a flow. Loading is
     * shown first and is switched off by whichever branch runs.
     */
    suspend fun startLinkParse(
        url: String,
        previousPage: String = PreviousPage.inApp,
        needClearTask: Boolean = false,
        items: List<TypeItem>? = null,
        notificationTitle: String = "",
        notificationBody: String = "",
    ) {

        view.linkParserLoading(true)

        this.needClearTask = needClearTask
        this.previousPage = previousPage
        this.notificationTitle = notificationTitle
        this.notificationBody = notificationBody

        Logger.d("start Link Parser : $url")

        // Caller-supplied items skip the network; without them, notification URLs are routed
        // locally and any other URL is resolved on the server.
        if (items == null) {
            if (url.contains("/notifications")) {
                Logger.d("bildirimler sayfası açılacak.")

                view.linkParserLoading(false)

                goNotifications(url)

            } else {
                // The request runs on Dispatchers.IO through flowOn, while collection stays on the
                // caller's dispatcher, so the go* methods run there. Any result that is neither
                // Success nor Error is ignored here.
                baseRepository.apiResponse { service.mobileLinkParse(url) }
                    .flowOn(Dispatchers.IO)
                    .collect {
                        if (it is ResResult.Success) {
                            // A response that arrives but reports success = false is treated like
                            // a network error: the original URL opens as a webview.
                            if (it.result.success) {
                                typeAndTypeIdParser(
                                    it.result.list, previousPage, url = url,
                                    notificationTitle = notificationTitle, notificationBody = notificationBody
                                )
                            } else {
                                goWebView(url)
                            }
                        }
                        if (it is ResResult.Error) {
                            goWebView(url)
                        }
                    }
            }
        } else {
            typeAndTypeIdParser(
                items, previousPage, url = url,
                notificationTitle = notificationTitle, notificationBody = notificationBody
            )
        }

    }

    /**
     * Picks one destination from the parsed items and dispatches to it. It is public so that
     * callers holding TypeItems can bypass the server lookup, and it resets the shared
     * previous-page and notification fields itself for that reason.
     */
    fun typeAndTypeIdParser(
        items: List<TypeItem>, previousPage: String,
        productListHeader: String = "",
        animateActive: Boolean = true,
        url: String = "",
        notificationTitle: String = "",
        notificationBody: String = "",
    ) {
        this.animateActive = animateActive
        this.previousPage = previousPage
        this.notificationTitle = notificationTitle
        this.notificationBody = notificationBody

        var filters: HashMap<String, Any> = HashMap()
        var goProductDetail = false
        var productDetailId: String? = null
        var contentId: String? = null
        var pageValue: String? = null
        var goBranchOffices = false
        var goBrands = false
        var webviewUrl = ""
        var goWebView = false

        // The first recognised item decides the target; "tel" items are handled and skipped.
        for (item in items) {

            // Items with a null type are skipped. Every matched branch except "tel" breaks the
            // loop, so the first recognised item wins. Unrecognised types are ignored and the loop
            // goes on.
            when (item.type ?: continue) {

                "supplier", "multi1", "multi2", "multi3", "perpage", "barcode", "q", "pg", "tag", "sort",
                "category", "brand", "model", "price", "stock", "type1", "type2", "newproducts",
                "discounted", "related" -> {

                    // A filter item becomes the single entry in filters, so only the first filter type
                    // reaches the gallery.
                    filters[item.type ?: ""] = item.type_id ?: ""
                    break

                }
                "product" -> {

                    goProductDetail = true
                    productDetailId = item.type_id
                    break

                }
                "content_html" -> {

                    contentId = item.type_id
                    break

                }
                "page" -> {

                    pageValue = item.type_id
                    break

                }
                "branch_offices" -> {

                    goBranchOffices = true
                    break

                }
                "brands" -> {

                    goBrands = true
                    break

                }
                "tel" -> {
                    // The dialer opens right away, and the loop continues. For example, items [tel
                    // 123, product 45] dial 123 and then open product 45.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.type_id}"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)

                    InsiderAnalyticFunctions.bannerClick(item.type ?: "", item.type_id ?: "")
                }
                "customer_service_category", "combination_category", "combination", "url_scheme", "blog",
                "news", "store", "content", "blog_category" -> {

                    goWebView = true
                    goBranchOffices = false

                    // A URL given by the caller wins over the item's own type_id; the type_id is
                    // used only when url is empty.
                    webviewUrl = if (url.isEmpty()) item.type_id ?: "" else url
                    break

                }

            }

        }

        view.linkParserLoading(false)

        // Dispatch priority is fixed: product, content, page, store list, brands, webview,
        // gallery, then the raw URL. Because the loop stops at the first match, normally only one
        // flag is set.
        if (goProductDetail && productDetailId != null) {

            goProductDetail(productDetailId, url)
            Logger.d(
                "goProductDetail product id : " + productDetailId.orEmpty() + " "
            )

        } else if (contentId != null) {

            goContentHtml(contentId, url)
            Logger.d("goContentHtml content_id: " + contentId.orEmpty() + " ")

        } else if (pageValue != null) {

            goPage(pageValue, url)
            Logger.d("goPage page_value: " + pageValue.orEmpty() + " ")

        } else if (goBranchOffices) {

            goBranchOffices(url)
            Logger.d("goBranchOffices : ")

        } else if (goBrands) {
            goBrands(url)
            Logger.d("goBrands : ")
        } else if (goWebView) {

            goWebView(webviewUrl)
        } else if (filters.isNotEmpty()) {

            goProductGallery(filters, productListHeader, url)
            Logger.d("goProductGallery : $filters")

        } else {

            // Reached when no item was recognised, for example an empty list or only "tel" items,
            // so the original URL opens in the webview.
            goWebView(url)

        }

    }

    /**
     * Assisted factory used to build the presenter; the activity defaults to null, which disables
     * the login sheets and the contact fragment.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            view: MobileLinkParseCallback,
            activity: FragmentActivity? = null,
        ): MobileLinkParsePresenter
    }

}
