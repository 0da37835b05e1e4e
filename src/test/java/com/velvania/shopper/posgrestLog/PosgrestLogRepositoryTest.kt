/*
 * Checks that PosgrestLogRepositoryImpl writes a log row through the service NetworkModule builds.
 * The app config's logHost points at the backend's rest/v1/ path, and the stored rows are read
 * back with LogTable. One test shows a successful insert and the fields it stores; the other shows
 * that a stopped backend makes the call return null rather than throw.
 */
package com.velvania.shopper.posgrestLog

import backend.Backend
import backend.LogTable
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PosgrestLogRepositoryTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        // The trailing slash matters because Retrofit requires a base URL to end in a slash.
        ApplicationsManager.appConfig().logHost = backend.url() + "rest/v1/"
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun aLogRowReachesItsTable() {
        val service = NetworkModule.providePosgrestService(NetworkModule.provideOkHttpClient())
        val repository = PosgrestLogRepositoryImpl(service, RuntimeEnvironment.getApplication())

        val response = runBlocking {
            repository.setPosgrestLog(
                method = "GET", pageName = "Basket", errorMessage = "timeout", clientRequest = "cart/get",
                clientExpectResponse = "200", serviceResponse = "", tableName = "app_logs", functionName = "getCart"
            )
        }

        // single() also checks that exactly one row was written to app_logs.
        val row = LogTable.rows(backend, "app_logs").single()
        assertEquals(true, response?.isSuccessful)
        // The caller never passes a platform; the repository fills it in.
        assertEquals("Android", row.get("platform").asString)
        assertEquals("Basket", row.get("page").asString)
        assertEquals("timeout", row.get("error_message").asString)
        assertEquals("getCart", row.get("functionName").asString)
    }

    @Test
    fun anUnreachableTableGivesNull() {
        // Stopped before the service is built, so the request finds nothing listening.
        backend.stop()
        val service = NetworkModule.providePosgrestService(NetworkModule.provideOkHttpClient())
        val repository = PosgrestLogRepositoryImpl(service, RuntimeEnvironment.getApplication())

        val response = runBlocking {
            repository.setPosgrestLog("GET", "Basket", "e", "r", "200", "", "app_logs", "f")
        }

        // The failed connection comes back as a null response, not as an exception out of
        // runBlocking.
        assertEquals(null, response)
    }
}
