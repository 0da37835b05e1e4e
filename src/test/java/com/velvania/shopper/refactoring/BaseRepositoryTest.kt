/*
 * Tests BaseRepository.apiResponse, which turns a service call into a flow of ResResult, for a
 * call that succeeds and for one sent to a path the backend does not serve. repository() gives the
 * main service and the log service the same OkHttp client. It also hands BaseRepository the log
 * repository and the app context, which the failure test relies on to find a row in the log table.
 */
package com.velvania.shopper.refactoring

import backend.Backend
import backend.CustomerApi
import backend.LogTable
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.posgrestLog.PosgrestLogRepositoryImpl
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import kotlinx.coroutines.flow.single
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

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {

    private lateinit var backend: Backend
    /**
     * The token is read from the backend's data on every use, so it always belongs to the backend
     * of the current test.
     */
    private val token get() = backend.data.getAsJsonObject("customer").get("token").asString

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        ApplicationsManager.appConfig().logHost = backend.url() + "rest/v1/"
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun repository(host: String): Pair<BaseRepository, Service> {
        // The host is set before the client and Retrofit are built, so the service uses this base
        // URL.
        ApplicationsManager.appConfig().host = host
        val client = NetworkModule.provideOkHttpClient()
        val service = NetworkModule.provideService(NetworkModule.provideRetrofit(client))
        val log = PosgrestLogRepositoryImpl(NetworkModule.providePosgrestService(client), RuntimeEnvironment.getApplication())
        return BaseRepository().apply {
            // The failure path writes its log row through this repository.
            setPosgrestLogRepository(log)
            setAppContext(RuntimeEnvironment.getApplication())
        } to service
    }

    @Test
    fun aSuccessfulCallGivesSuccessAndLogsNothing() {
        val (repository, service) = repository(backend.url())
        // test() subscribes before the call, so any LicenseExpired event published during it is
        // captured.
        val licence = RxBus.listen(Events.LicenseExpired::class.java).test()

        // single() waits for the flow's only value and fails if the flow emits none or more than
        // one.
        val result = runBlocking { repository.apiResponse { service.logout(hashMapOf(), token) }.single() }

        assertTrue(result is ResResult.Success)
        // The successful logout is expected to publish exactly one LicenseExpired event, with
        // isExpired true.
        assertEquals(true, licence.values().single().isExpired)
        assertFalse(CustomerApi.loggedIn(backend, token))
        // A success writes nothing to the configured log table.
        assertEquals(0, LogTable.rows(backend, ApplicationsManager.appConfig().logTable).size)
    }

    @Test
    fun aFailedCallGivesErrorAndGoesToTheLogTable() {
        // The extra missing/ segment sends logout to a path the backend does not serve, so it
        // answers 404.
        val (repository, service) = repository(backend.url() + "missing/")

        val result = runBlocking { repository.apiResponse { service.logout(hashMapOf(), token) }.single() }

        assertTrue(result is ResResult.Error)
        val row = LogTable.rows(backend, ApplicationsManager.appConfig().logTable).single()
        assertEquals("POST", row.get("method").asString)
        assertEquals("logout", row.get("functionName").asString)
        // error_message begins with the HTTP status, here 404.
        assertTrue(row.get("error_message").asString.startsWith("404"))
        // The customer stays logged in because the request never reached the real logout path.
        assertTrue(CustomerApi.loggedIn(backend, token))
    }
}
