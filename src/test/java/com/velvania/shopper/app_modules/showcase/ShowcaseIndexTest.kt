/*
 * Checks the home index call from end to end. Each test starts a Backend and points the app
 * config's host at it. It then builds the service through NetworkModule, as the app does, and
 * compares the parsed rows with the backend's own product and category lists. The Before and After
 * pair brackets every test, so each test talks to a server started for it alone.
 */
package com.velvania.shopper.app_modules.showcase

import backend.Backend
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShowcaseIndexTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        // The host is read from the running backend, so it can only be set after start returns.
        ApplicationsManager.appConfig().host = backend.url()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    // The home index arrives as rows of the types the showcase adapter draws, each row's options
    // linking to catalogue targets, the tabbed row carrying each tab's products.
    @Test
    fun theIndexArrivesAsShowcaseRowsBuiltFromTheCatalogue() {
        // The service is built after startBackend has set the host, so its requests reach the
        // backend started for this test.
        val service = NetworkModule.provideService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val rows = runBlocking {
            // body()!! throws when the call returns no body, and that fails the test at this point
            // rather than at a later assertion.
            service.getIndex(hashMapOf("registration_id" to "", "customer_id" to "", "platform" to "android")).body()!!
        }

        assertEquals(
            listOf("catalog_balloons", "vertical", "horizontal", "catalog_balloons", "catalog", "catalog_list", "list",
                "last_viewed_products", "socialmedia"),
            rows.map { it.type }
        )
        // Only products flagged in_stock are expected in the catalog row, in the same order the
        // backend lists them.
        val inStock = backend.list("products").filter { it.get("in_stock").asBoolean }.map { it.get("id").asString }
        val catalog = rows.first { it.type == "catalog" }.options!!
        assertEquals(inStock, catalog.map { it.type_id })
        assertTrue(catalog.all { it.type == "product" && it.in_stock && it.is_active() == "1" })
        val tabs = rows.first { it.type == "catalog_list" }.options!!
        assertEquals(backend.list("categories").map { it.get("name").asString }, tabs.map { it.name })
        // The tab product counts must add up to the backend's full product count, whether or not a
        // product is in stock.
        assertEquals(backend.list("products").size, tabs.sumOf { it.catalog_options.size })
        assertEquals("socialmedia", rows.last().type)
    }
}
