/*
 * Drives ShowcaseViewModel's customer lookup against a running Backend. fetchedCustomer builds a
 * fresh view model on the real service and starts the fetch. It then idles the Robolectric main
 * looper until customerInformationResponse holds a value or ten seconds pass. Between its two
 * fetches the test changes only CustomerValues.mobileToken, so the two outcomes differ by the
 * token alone.
 */
package com.velvania.shopper.app_modules.showcase

import android.os.Looper
import backend.Backend
import com.velvania.model.Result
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.refactoring.core.base.BaseRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowcaseViewModelTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        ApplicationsManager.appConfig().host = backend.url()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun fetchedCustomer(): Result<*>? {
        val service = NetworkModule.provideService(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val viewModel = ShowcaseViewModel(RuntimeEnvironment.getApplication(), service, BaseRepository())
        viewModel.fetchCustomerInformation()
        // The result is posted from a background call. Idling the main looper lets the posted
        // value land, and the 10 000 ms deadline bounds the wait if nothing ever arrives.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.customerInformationResponse.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Null here means the deadline passed before any value arrived.
        return viewModel.customerInformationResponse.value
    }

    // The signed-in customer's details arrive as Success; a session the backend does not know is an Error.
    @Test
    fun customerInformationIsReadForTheSessionOnly() {
        val customer = backend.data.getAsJsonObject("customer")
        CustomerValues.mobileToken = customer.get("token").asString
        val success = fetchedCustomer()
        assertTrue(success is Result.Success)
        // The backend's single name field is compared with the first list entry's name and surname
        // joined by one space.
        assertEquals(customer.get("name").asString, (success as Result.Success).let { (it.data as com.velvania.shopper.model.response.GetCustomerInformationResponse).list!![0].let { c -> c.name + " " + c.surname } })

        // The backend does not know this token, so the same call must now yield Error.
        CustomerValues.mobileToken = "no-such-session"
        assertTrue(fetchedCustomer() is Result.Error)
    }
}
