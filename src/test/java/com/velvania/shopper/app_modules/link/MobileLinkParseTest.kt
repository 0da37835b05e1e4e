/*
 * Checks the backend's mobile link parser through the app's Retrofit service: each address goes
 * in, and the answer's success flag and TypeItem list are compared. Each test starts a backend and
 * points the app host at it before any service is built, then stops it afterwards.
 */
package com.velvania.shopper.app_modules.link

import backend.Backend
import com.velvania.model.TypeItem
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MobileLinkParseTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        // Port 0 lets the system pick a free port; url() returns the address that was actually
        // bound.
        backend = Backend.start(0)
        ApplicationsManager.appConfig().host = backend.url()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Builds a new client and service on each call and blocks on the suspend call. Retrofit's
     * body() is null for a non-2xx response, so the !! makes that case throw.
     */
    private fun parse(url: String) = runBlocking {
        NetworkModule.provideService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
            .mobileLinkParse(url).body()!!
    }

    // Each kind of shop address comes back as the type and id the link router dispatches on.
    @Test
    fun shopAddressesResolveToTheTargetsTheRouterOpens() {
        // The product case joins the shop origin with the first seeded product's url and expects
        // that product's id back.
        val product = backend.list("products")[0]
        val cases = mapOf(
            "https://shop.test" + product.get("url").asString to TypeItem("product", product.get("id").asString),
            "https://shop.test/kategori/tisort" to TypeItem("category", "11"),
            "https://shop.test/marka/nordwind" to TypeItem("brand", "101"),
            "https://shop.test/arama?q=gomlek" to TypeItem("q", "gomlek"),
            "https://shop.test/icerik/hakkimizda" to TypeItem("content_html", "7"),
            "https://shop.test/" to TypeItem("page", "home"),
            "https://shop.test/sepet" to TypeItem("page", "basket"),
            "https://shop.test/uye-girisi" to TypeItem("page", "customerLogin"),
            "https://shop.test/iletisim" to TypeItem("page", "contact"),
            "https://shop.test/hesabim/siparislerim" to TypeItem("page", "customerOrders"),
            "https://shop.test/magazalar" to TypeItem("branch_offices", ""),
            "https://shop.test/blog/yaz-trendleri" to TypeItem("blog", "https://shop.test/blog/yaz-trendleri")
        )
        // Every assertion carries the url as its message, so a failure names the address that
        // broke.
        cases.forEach { (url, target) ->
            val answer = parse(url)
            assertTrue(url, answer.success)
            // The whole list is compared, so each address must resolve to exactly one target.
            assertEquals(url, listOf(target), answer.list)
        }
    }

    // An address the shop does not know is answered unsuccessfully, so the router opens it in the web view.
    @Test
    fun anUnknownAddressIsNotResolved() {
        val answer = parse("https://shop.test/bilinmeyen/sayfa")
        assertFalse(answer.success)
        // An unresolved answer carries no targets at all, not just a false flag.
        assertTrue(answer.list.isEmpty())
    }
}
