/*
 * Checks that SegmentifyAnalyticsImpl and the Retrofit analytics repository talk to a Backend that
 * is started fresh before every test and stopped after it. The segmentify helper initialises the
 * analytics object with fixed key, host, user, language and currency, and points its data-centre
 * URL at whatever it is given. await turns a callback API into a return value by draining the main
 * looper until the callback fires. Each test then reads what the backend recorded through
 * SegmentifyApi.events, and relies on that log starting empty, which the per-test backend gives.
 */
package com.velvania.segmentify

import android.os.Looper
import backend.Backend
import backend.SegmentifyApi
import com.velvania.segmentify.model.ShowcaseSegmentifyModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SegmentifyAnalyticsTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * A null or dead dataCenterUrl is passed straight through; appLanguage "tr" is expected to
     * come back upper-cased as "TR" in the recorded event.
     */
    private fun segmentify(dataCenterUrl: String?): SegmentifyAnalyticsImpl = SegmentifyAnalyticsImpl().apply {
        initSegmentify(
            appKey = "key", dataCenterUrl = dataCenterUrl, pushUrl = null, host = "shop.example",
            fcmToken = "", userId = "u1", appLanguage = "tr", appCurrency = "try",
            context = RuntimeEnvironment.getApplication()
        )
    }

    /**
     * The callback stores into result; because a delivered null looks the same as no callback,
     * such a case would also end in the AssertionError.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        start { result = it }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            // Answers are posted to the main looper, which Robolectric only runs when idled, so
            // the wait loop must idle it on every pass or the callback never fires within the 10 s
            // limit.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result ?: throw AssertionError("no callback")
    }

    @Test
    fun homePageViewReachesTheServiceAndRecommendationsComeBackAsProducts() {
        // single() below fails if the home page view sent no event or more than one.
        val showcases: ArrayList<ShowcaseSegmentifyModel> = await { segmentify(backend.url()).getSegmentifyWidgetsForShowcase(it) }

        val event = SegmentifyApi.events(backend).single()
        assertEquals("PAGE_VIEW", event.get("name").asString)
        assertEquals("Home Page", event.get("category").asString)
        assertEquals("TR", event.get("lang").asString)
        // Every recommended item must be a real catalogue product, so the ids are gathered into a
        // set for the membership checks.
        val catalogue = backend.list("products").map { it.get("id").asString }.toSet()
        assertTrue(showcases.isNotEmpty())
        showcases.forEach { showcase ->
            assertTrue(showcase.items.isNotEmpty())
            showcase.items.forEach { assertTrue(it.id in catalogue) }
        }
    }

    @Test
    fun aBasketEventWithoutPriceOrQuantityLeavesThemOut() {
        runBlocking {
            // collect() inside runBlocking drains the flow, so the request has finished before the
            // recorded events are read.
            SegmentifyRetrofit().createAnalyticsRepository("key", backend.url(), "shop.example")
                .sendBasketOperation(step = "add", productId = "1001").collect()
        }
        val event = SegmentifyApi.events(backend).single()
        assertEquals("BASKET_OPERATIONS", event.get("name").asString)
        assertFalse(event.has("price"))
        assertFalse(event.has("quantity"))
    }

    @Test
    fun anUnreachableServiceGivesAnEmptyList() {
        val url = backend.url()
        // The backend is stopped before the call, so the saved url reaches nothing; the expected
        // result is an empty list, not an exception.
        backend.stop()
        val showcases: ArrayList<ShowcaseSegmentifyModel> = await { segmentify(url).getSegmentifyWidgetsForShowcase(it) }
        assertTrue(showcases.isEmpty())
    }
}
