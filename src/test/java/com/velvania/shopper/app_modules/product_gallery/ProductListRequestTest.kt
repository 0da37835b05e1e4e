/*
 * Each test starts a local backend, points the app's host at it, and builds the Retrofit service
 * from the same NetworkModule providers the app uses, so every request goes over real HTTP. The
 * page helper sends one product-list query with the given fields and returns its parsed body. The
 * tests check filtering, sorting and paging against the backend's own data, and the backend is
 * stopped after each test.
 */
package com.velvania.shopper.app_modules.product_gallery

import backend.Backend
import com.velvania.model.response.ProductGalleryResponseItem
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.refactoring.Service
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product list request as the list sends it: filters, sort and paging fields in the query. */
@RunWith(RobolectricTestRunner::class)
class ProductListRequestTest {

    private lateinit var backend: Backend
    private lateinit var service: Service

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        // The host is set first, so the Retrofit built on the next line is made after it points at
        // this backend.
        ApplicationsManager.appConfig().host = backend.url()
        service = NetworkModule.provideService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Blocks on the suspend call; the !! throws when a response has no body, so a failed request
     * ends the test here.
     */
    private fun page(vararg fields: Pair<String, Any>): ProductGalleryResponseItem =
        runBlocking { service.getProductList(hashMapOf(*fields)).body()!! }

    @Test
    fun filterAndSortAreAppliedByTheListRequest() {
        // Category 1 holds its subcategories' products; sort 2 is price descending.
        val clothes = page("category" to "1", "sort" to "2", "pg" to 1, "perpage" to 12)
        val prices = clothes.list!!.map { it.price_sell }
        // Compared as sets because the price check below covers the order.
        assertEquals(listOf("1003", "1002", "1001").toSet(), clothes.list!!.map { it.id }.toSet())
        assertEquals(prices.sortedDescending(), prices)
        assertEquals("1", clothes.extra!!.first { it.id == "sort" }.list!!.first { it.id == "2" }.selected)

        // A brand and a typed price range narrow it further; each brand's count keeps the other filters.
        val cheapNordwind = page("category" to "1", "brand" to "101", "price" to "-300")
        assertEquals(listOf("1001"), cheapNordwind.list!!.map { it.id })
        val brands = cheapNordwind.extra!!.first { it.id == "brand" }.list!!
        assertEquals(1, brands.first { it.id == "101" }.count)
        assertEquals("1", brands.first { it.id == "101" }.selected)
    }

    @Test
    fun pagesAddUpToTheServerTotalAndThePageAfterItIsEmpty() {
        val first = page("pg" to 1, "perpage" to 3)
        val total = first.summary!!.totalRecordCount!!
        assertEquals(backend.list("products").size, total)
        var seen = first.list!!.size
        var pg = 1
        // Requests pages until the running count reaches the server total, and pg ends on the last
        // page read. For example, 7 products at 3 per page come as 3, 3 and 1 on pages 1 to 3, so
        // pg is 3 and page 4 must be empty.
        while (seen < total) seen += page("pg" to ++pg, "perpage" to 3).list!!.size
        assertEquals(total, seen)
        assertTrue(page("pg" to pg + 1, "perpage" to 3).list!!.isEmpty())
    }
}
