/*
 * Checks product-detail rules by wiring the app's repositories, use cases and view models through
 * NetworkModule to a backend that is started before each test and stopped after it. Each test
 * builds its own service chain with baseRepository, service and whichStore, all sharing one OkHttp
 * client. It then reads the result in one of two ways: from the Flow a use case returns, or by
 * polling view-model state and LiveData with waitFor, which idles the Robolectric main looper
 * between checks. stopBackend also clears CustomerValues.customerId, so a customer signed in by
 * one test does not carry into the next.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.startAppBackend
import backend.Backend
import com.velvania.model.ProductItem
import com.velvania.model.request.WhichStoreRequest
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.app_modules.product_comment.CommentPopupViewModel
import com.velvania.shopper.app_modules.product_comment.CommentRepositoryImpl
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableFeaturesContract
import com.velvania.shopper.app_modules.product_detail.slidable.SlidableFeaturesViewModel
import com.velvania.shopper.app_modules.product_detail.slidable.comment.RatingBucket
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.posgrestLog.PosgrestLogRepositoryImpl
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class ProductDetailRulesTest {

    /**
     * Reassigned before every test. The comments test stops it partway through so that later loads
     * fail.
     */
    private lateinit var backend: Backend
    /**
     * JUnit makes a new test instance for each test method, so this client is shared only by the
     * services built within one test.
     */
    private val client = NetworkModule.provideOkHttpClient()

    @Before
    fun startBackend() {
        // Kept in a field so tests can stop it, swap its routes or read its stored lists.
        backend = startAppBackend()
    }

    @After
    fun stopBackend() {
        backend.stop()
        // Undoes the customer id that the comment test sets, so later tests run as a guest.
        CustomerValues.customerId = ""
    }

    /**
     * Each call returns a new BaseRepository, with a log repository and the Robolectric
     * application set as its context.
     */
    private fun baseRepository() = BaseRepository().apply {
        setPosgrestLogRepository(PosgrestLogRepositoryImpl(NetworkModule.providePosgrestService(client), RuntimeEnvironment.getApplication()))
        setAppContext(RuntimeEnvironment.getApplication())
    }

    private fun service() = NetworkModule.provideService(NetworkModule.provideRetrofit(client))

    /**
     * Builds a new WhichStoreUseCaseImpl over the shared client on every call. Tests invoke the
     * result directly as a function with a WhichStoreRequest.
     */
    private fun whichStore(): WhichStoreUseCaseImpl {
        val retrofit = NetworkModule.provideRetrofit(client)
        val repository = ProductDetailRepositoryImpl(NetworkModule.provideWebServiceOnlyHost(client), NetworkModule.providePlatformService(retrofit))
        return WhichStoreUseCaseImpl(baseRepository(), repository, WhichStoreMapperImpl(), service())
    }

    @Test
    fun whichStoreListsStoresWithStockAndReportsAProductNoStoreHolds() = runBlocking {
        // first() takes the single emission, a Result, and getOrThrow fails the test at once if
        // the lookup failed.
        val stores = whichStore()(WhichStoreRequest("1001")).first().getOrThrow()
        // S2 holds none of it, so only the two stores with stock come, named from the store list.
        assertEquals(listOf("Kadıköy Mağazası" to 5.0, "Alsancak Mağazası" to 2.0), stores.map { it.storeName to it.stock })
        // Only the first store's address prefix is checked, which also fixes that store's place at
        // the front of the list.
        assertTrue(stores.first().address.startsWith("Caferağa"))

        // With a second id the request is narrowed, and a different set of stores comes back (here
        // only one).
        val variant = whichStore()(WhichStoreRequest("1002", "2002")).first().getOrThrow()
        assertEquals(listOf("Çankaya Mağazası"), variant.map { it.storeName })

        // No getOrThrow here, because a failure is the expected outcome and it stays inside the
        // Result for the message check.
        val none = whichStore()(WhichStoreRequest("1005")).first()
        assertEquals("No available stores for this product", none.exceptionOrNull()?.message)
    }

    @Test
    fun commentsLoadWithTheirStarDistributionAndAFailedLoadAsksForRetry() {
        // Commit
        val viewModel = SlidableFeaturesViewModel(CommentRepositoryImpl(service(), baseRepository()), RuntimeEnvironment.getApplication())
        // The product id must be set before LoadComments, because the event itself carries no id.
        viewModel.setProductItem(ProductItem().apply { id = "1001" })
        viewModel.onEvent(SlidableFeaturesContract.CommentEvent.LoadComments)
        // The load runs asynchronously, and commentList stays null until it completes.
        waitFor { viewModel.state.value.commentList != null }
        val state = viewModel.state.value
        assertEquals(4, state.commentList?.size)
        // The comparison is between sets, so bucket order is ignored. The counts 1 + 1 + 2 add up
        // to the 4 comments asserted above.
        assertEquals(setOf(RatingBucket(5, 1), RatingBucket(3, 1), RatingBucket(4, 2)), state.ratingDistribution?.toSet())

        // With the backend gone, the next LoadComments request cannot reach the server.
        backend.stop()
        var effect: SlidableFeaturesContract.CommentEffect? = null
        // Unconfined runs the collector immediately, up to its suspension in first(). That way it
        // is already waiting when the second LoadComments sends its effect.
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { effect = viewModel.effect.first() }
        viewModel.onEvent(SlidableFeaturesContract.CommentEvent.LoadComments)
        waitFor { effect != null }
        assertEquals(SlidableFeaturesContract.CommentEffect.ShowError, effect)
    }

    @Test
    fun aCommentIsKeptForALoggedInCustomerRefusedWithAnEmptyTitleAndAFailedSendReportedAfterOneRequest() {
        // A non-empty id makes the customer count as logged in for the sends below.
        CustomerValues.customerId = "501"
        val viewModel = CommentPopupViewModel(CommentRepositoryImpl(service(), baseRepository()))
        viewModel.sendCommentsWrapper("1003", "Çok güzel bir kupa.", "Harika", 5f, true)
        // The LiveData is null until the first send answers, and idling the looper inside waitFor
        // lets the update be delivered.
        waitFor { viewModel.getResponseLiveData().value != null }
        assertEquals(true, (viewModel.getResponseLiveData().value as ResResult.Success).result.success)
        // The accepted comment must appear in the backend's stored comments for product 1003.
        assertTrue(backend.list("comments").any { it.get("productId").asString == "1003" })

        // This title is a single space, which the code treats as empty.
        viewModel.sendCommentsWrapper("1003", "Metin", " ", 4f, true)
        // This waits for success == false, not for a non-null value, because the LiveData still
        // holds the earlier successful response.
        waitFor { (viewModel.getResponseLiveData().value as ResResult.Success).result.success == false }
        // The count stays at 1, so the refused comment never reached the backend.
        assertEquals(1, backend.list("comments").count { it.get("productId").asString == "1003" })

        // A server that keeps failing is asked once, and the failure is reported.
        val sends = AtomicInteger()
        // Replaces the send route so every POST is counted and then fails.
        backend.route("POST /comment/send") { sends.incrementAndGet(); throw IllegalStateException("comment store down") }
        viewModel.sendCommentsWrapper("1003", "Yine aldım.", "Tekrar", 5f, true)
        // requestErrorManager gets a value once the failure has been reported.
        waitFor { viewModel.requestErrorManager.value != null }
        // Exactly one request shows that the failing send was not retried.
        assertEquals(1, sends.get())
    }

    /**
     * Polls for up to 10 seconds. Each round idles the main looper and sleeps 20 ms so background
     * network work can progress. The final assert fails the test if the condition is still false
     * at the deadline.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
