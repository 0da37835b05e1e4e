/*
 * Tests BasketViewModel against a local backend from startAppBackend, through the real network
 * module, repositories and BaseRepository. Each test sends BasketEvent values to the view model,
 * then polls the Robolectric main looper until the state or an effect flow shows the backend's
 * answer. The cart effect collector is lazy, so the first setCount call starts it and later calls
 * reuse it. Every test adds product 1001 before it reloads the cart, applies a coupon or checks
 * out.
 */
package com.velvania.shopper.app_modules.basket

import com.velvania.shopper.startAppBackend
import android.os.Looper
import backend.Backend
import com.velvania.model.response.GetCartResponseItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.app_modules.address.AddressRepository
import com.velvania.shopper.app_modules.basket.BasketContract.BasketEvent
import com.velvania.shopper.app_modules.basket.BasketContract.CouponCodeEffect
import com.velvania.shopper.app_modules.basket.BasketContract.CustomerLoginEffect
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.posgrestLog.PosgrestLogRepositoryImpl
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.util.freeShipping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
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
class BasketViewModelTest {

    private lateinit var backend: Backend
    private lateinit var vm: BasketViewModel

    @Before
    fun start() {
        backend = startAppBackend()
        // Requests are sent with the token of the backend's seeded customer; the checkout test
        // later overwrites it.
        CustomerValues.mobileToken = backend.data.getAsJsonObject("customer").get("token").asString
        val client = NetworkModule.provideOkHttpClient()
        val service = NetworkModule.provideService(NetworkModule.provideRetrofit(client))
        // Both repositories share this one base, which gets its log repository and app context
        // before the view model is built.
        val base = BaseRepository().apply {
            setPosgrestLogRepository(PosgrestLogRepositoryImpl(NetworkModule.providePosgrestService(client), RuntimeEnvironment.getApplication()))
            setAppContext(RuntimeEnvironment.getApplication())
        }
        vm = BasketViewModel(BasketRepository(service, base), AddressRepository(service, base))
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Polls for up to 10 seconds and returns the first non-null value, or throws AssertionError.
     * Each round idles the main looper so that coroutines on the main dispatcher and posted work
     * run. The 10 ms sleep gives network threads time to answer.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    /**
     * The collector runs on Dispatchers.Main, so the list fills only while the looper is idled,
     * which is inside waitFor.
     */
    private fun <T> collect(flow: Flow<T>): MutableList<T> {
        val got = mutableListOf<T>()
        CoroutineScope(Dispatchers.Main).launch { flow.collect { got.add(it) } }
        return got
    }

    /**
     * A new basket is detected by object identity, not equality, so a reload with unchanged
     * contents still counts. It also waits until the address list is present, so both loads
     * triggered by Retry have finished.
     */
    private fun reload(): GetCartResponseItem.DataBean {
        val before = vm.state.value.basket
        vm.onEvent(BasketEvent.Retry)
        return waitFor { vm.state.value.takeIf { it.basket !== before && it.addressList != null }?.basket }.item!!
    }

    // Effects are handed to one collector each, so one collector serves the whole test.
    private val cartEffects by lazy { collect(vm.addToCartEffect) }

    /**
     * The effect count taken first lets the wait below finish on the one new effect this call
     * adds. The first call passes cart index -1, before the product is in the cart; later calls
     * pass the line's cart_index.
     */
    private fun setCount(count: Double, cartIndex: Int) {
        val before = cartEffects.size
        vm.onEvent(BasketEvent.AddToCart("1001", cartIndex, 0, count, GetCartResponseItem.DataBean.ProductsBean(id = "1001"), count))
        waitFor { cartEffects.getOrNull(before) }
    }

    @Test
    fun cartTotalsAndFreeShippingFigures() {
        InitConstants.freeShippingLimit = "500"
        // A free shipping limit of 500 and two pieces give 2 × 179.88 = 359.76, below the limit.
        setCount(2.0, -1)
        var cart = reload()
        // 149.90 + 20% VAT = 179.88 a piece; below the 500 limit cargo is charged.
        assertEquals(359.76, cart.price_cart!!, 0.001)
        assertEquals(29.9, cart.price_cargo!!, 0.001)
        assertEquals(389.66, cart.price_general!!, 0.001)
        assertFalse(cart.is_cargo_free!!)
        // The amount still needed for free shipping is 500 − 359.76 = 140.24, formatted with a
        // decimal comma.
        assertEquals("140,24", freeShipping(cart.price_general!! - cart.price_cargo!!))
        assertEquals(1, vm.state.value.addressList!!.size)

        // Three pieces come to 3 × 179.88 = 539.64, above 500, so no cargo is charged and the
        // general price equals the cart price.
        setCount(3.0, cart.products!!.single().cart_index!!)
        cart = reload()
        assertEquals(3.0, cart.cart_total_count!!, 0.0)
        assertTrue(cart.is_cargo_free!!)
        assertEquals(539.64, cart.price_general!!, 0.001)
    }

    @Test
    fun couponCodesApplyOrAreRefused() {
        setCount(1.0, -1)
        // This collector starts after setCount, so it sees only the coupon answers, in order.
        val effects = collect(vm.couponCodeEffect)
        vm.onEvent(BasketEvent.CouponCode("INDIRIM50"))
        val applied = waitFor { effects.firstOrNull() } as CouponCodeEffect.CouponCodeSuccess
        assertEquals(50.0, applied.getCartResponseItem.item!!.price_coupon!!, 0.001)
        // With the coupon, 179.88 − 50 + 29.9 = 159.78; cargo is still charged because the total
        // stays below the limit.
        assertEquals(179.88 - 50 + 29.9, applied.getCartResponseItem.item!!.price_general!!, 0.001)

        vm.onEvent(BasketEvent.CouponCode("YOKBOYLE"))
        val refused = waitFor { effects.getOrNull(1) } as CouponCodeEffect.CouponCodeError
        assertEquals("Kupon kodu geçersiz.", refused.message)
    }

    @Test
    fun checkoutGivesThePaymentUrlOrEndsAnExpiredSession() {
        setCount(1.0, -1)
        val effects = collect(vm.customerLoginEffect)
        vm.onEvent(BasketEvent.CustomerLogin)
        val ok = waitFor { effects.firstOrNull() } as CustomerLoginEffect.CustomerLoginSuccess
        assertTrue(ok.customerLogin.item!!.redirectUrl!!.contains("/order/payment"))

        // With an unknown token, the second checkout yields an error effect that carries the
        // backend's code.
        CustomerValues.mobileToken = "expired-token"
        vm.onEvent(BasketEvent.CustomerLogin)
        assertEquals(CustomerLoginEffect.CustomerLoginError("CUE009"), waitFor { effects.getOrNull(1) })
    }
}
