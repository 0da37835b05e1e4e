/*
 * Runs the address, location-based shipping and campaign view models against a Backend through the
 * same NetworkModule wiring the app uses. @Before signs in with the backend's customer token and
 * builds one Service and one BaseRepository that all repositories share. Results are read from
 * LiveData with a local waitFor that idles the main looper until a value appears. Because that
 * wait returns the first non-null value, tests set a response back to null before sending a second
 * request. failingService repoints the global host at a path the backend does not serve, to
 * exercise the error paths.
 */
package com.velvania.shopper.app_modules.address

import com.velvania.shopper.startAppBackend
import android.os.Looper
import backend.Backend
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.app_modules.hopi.HopiRepository
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignViewModel
import com.velvania.shopper.app_modules.location_based_shipping.LocationBasedShippingRepository
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryAddressAreaViewModel
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryTimeViewModel
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.posgrestLog.PosgrestLogRepositoryImpl
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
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
class AddressDeliveryAndHopiTest {

    private lateinit var backend: Backend
    private lateinit var service: Service
    private lateinit var base: BaseRepository

    /**
     * Setting mobileToken before building the client makes every request carry the backend
     * customer's token, so calls run as that signed-in customer.
     */
    @Before
    fun start() {
        backend = startAppBackend()
        CustomerValues.mobileToken = backend.data.getAsJsonObject("customer").get("token").asString
        val client = NetworkModule.provideOkHttpClient()
        service = NetworkModule.provideService(NetworkModule.provideRetrofit(client))
        base = BaseRepository().apply {
            // The log repository shares the OkHttp client with the main service.
            setPosgrestLogRepository(PosgrestLogRepositoryImpl(NetworkModule.providePosgrestService(client), RuntimeEnvironment.getApplication()))
            setAppContext(RuntimeEnvironment.getApplication())
        }
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Returns as soon as value() is non-null and fails after 10 s; a stale value from an earlier
     * request would be returned at once.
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

    /** The app's service against a path the backend does not serve, so every request fails. */
    private fun failingService(): Service {
        // Changes the process-wide host, so only services built after this call fail; the next
        // test's startAppBackend sets the host back.
        ApplicationsManager.appConfig().host = backend.url() + "missing/"
        return NetworkModule.provideService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
    }

    @Test
    fun deletingTheLastAddressLeavesTheEmptyState() {
        val list = AddressListViewModel(AddressRepository(service, base))
        val detail = AddressDetailViewModel(AddressRepository(service, base))
        // Subscribed before the delete, so the AddressDeleted event posted by it is captured.
        val deleted = RxBus.listen(Events.AddressDeleted::class.java).test()

        list.getAddresses()
        assertTrue(waitFor { list.getAddressesResponse.value }.success)
        // single() requires the backend customer to start with exactly one address.
        val id = list.addressList.single()!!.id!!

        detail.deleteAddress(id)
        assertTrue(waitFor { detail.deleteAddressResponse.value }.success)
        assertEquals(id, deleted.values().single().addressId)

        // Cleared so the waitFor below cannot return the earlier success.
        list.getAddressesResponse.value = null
        list.getAddresses()
        val empty = waitFor { list.getAddressesResponse.value }
        assertFalse(empty.success)
        // The emptied list comes back as a failed response carrying this message code, not as a
        // success with no items.
        assertEquals("AUI011", empty.message!!.first().code)
        assertTrue(list.addressList.isEmpty())
    }

    @Test
    fun aChosenAreaGivesItsDeliveryTimes() {
        val area = SelectDeliveryAddressAreaViewModel(AddressRepository(service, base), LocationBasedShippingRepository(service, base))
        area.getCities("TR")
        assertEquals(listOf("İstanbul", "Ankara"), waitFor { area.getCitiesResponse.value }.list!!.map { it.name })
        area.getTowns("34")
        assertEquals(listOf("3401", "3402"), waitFor { area.getTownsResponse.value }.list!!.map { it.code })

        // Setting a city and town answers with that area's delivery time slots.
        area.setLocationWrapper(cityCode = "34", townCode = "3401")
        val slots = (waitFor { area.setLocationResponse.value } as ResResult.Success).result.deliveryTimes!!
        assertEquals(listOf(1, 2), slots.map { it.id })

        val time = SelectDeliveryTimeViewModel(LocationBasedShippingRepository(service, base))
        // Both answers arrive as ResResult.Success; the backend's refusal of the first choice
        // shows only in result.success being false.
        time.setDeliveryTimeWrapper("2026-12-19", 3)
        assertEquals(false, (waitFor { time.setDeliveryTimeResponse.value } as ResResult.Success).result.success)
        time.setDeliveryTimeResponse.value = null
        time.setDeliveryTimeWrapper("2026-12-18", 2)
        assertEquals(true, (waitFor { time.setDeliveryTimeResponse.value } as ResResult.Success).result.success)
    }

    @Test
    fun failedAreaAndTimeRequestsArriveAsErrorsAndAreReported() {
        // Only the location repository uses the failing service; the address repository still
        // works.
        val failing = LocationBasedShippingRepository(failingService(), base)
        val area = SelectDeliveryAddressAreaViewModel(AddressRepository(service, base), failing)
        area.setLocationWrapper(cityCode = "34", townCode = "3401")
        assertTrue(waitFor { area.setLocationResponse.value } is ResResult.Error)
        // requestErrorManager names the request that failed, which lets the screen know which call
        // to report.
        assertEquals("setLocation", area.requestErrorManager.value?.requestName)

        val time = SelectDeliveryTimeViewModel(failing)
        time.getAvailableDeliveryTimesWrapper()
        assertEquals("getAvailableDeliveryTimes", waitFor { time.requestErrorManager.value }.requestName)
        time.setDeliveryTimeWrapper("2026-12-18", 2)
        assertTrue(waitFor { time.setDeliveryTimeResponse.value } is ResResult.Error)
        assertEquals("setDeliveryTime", time.requestErrorManager.value?.requestName)
    }

    @Test
    fun failedHopiRequestsAreReported() {
        val vm = HopiSelectCampaignViewModel(HopiRepository(failingService(), base))
        vm.signinWrapper(bearerToken = "hopi-test-token", hopiToken = "")
        assertEquals("signin", waitFor { vm.requestErrorManager.value }.requestName)
        // Cleared so the next wait sees the setCampaign error rather than the signin one.
        vm.requestErrorManager.value = null
        vm.setCampaignWrapper(5.0, "HP5")
        assertEquals("setCampaign", waitFor { vm.requestErrorManager.value }.requestName)
        // The loading flag is turned off again after a failed request.
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun hopiSignInListsCampaignsAndTheChosenOneIsSet() {
        val vm = HopiSelectCampaignViewModel(HopiRepository(service, base))
        vm.signinWrapper(bearerToken = "hopi-test-token", hopiToken = "")
        val signin = waitFor { vm.signinResponse.value }
        assertEquals(true, signin.success)
        assertEquals(listOf("HP5", "HP10"), signin.item!!.campaigns!!.map { it.code })

        vm.setCampaignWrapper(50.0, "HP5")
        // The same campaign code is refused with one amount and accepted with another; both
        // answers are ResResult.Success and differ only in result.success.
        assertEquals(false, (waitFor { vm.setCampaignResponse.value } as ResResult.Success).result.success)
        vm.setCampaignResponse.value = null
        vm.setCampaignWrapper(5.0, "HP5")
        assertEquals(true, (waitFor { vm.setCampaignResponse.value } as ResResult.Success).result.success)
    }
}
