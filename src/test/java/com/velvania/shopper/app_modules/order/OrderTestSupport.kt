/*
 * Points the app's configured host and log host at a running Backend, signs in the backend's
 * seeded customer by copying its token into CustomerValues, and builds the Retrofit service and
 * base repository that the order tests pass to their repositories and view models. idleUntil
 * drains the main looper and then polls a condition every 20 ms, so answers that arrive on network
 * threads reach main-thread observers. It throws IllegalStateException after 15 seconds.
 */
package com.velvania.shopper.app_modules.order

import android.os.Looper
import backend.Backend
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.posgrestLog.PosgrestLogRepositoryImpl
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.base.BaseRepository
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The backend's seeded customer signed in, and the app's services pointed at the backend. */
fun signedInServices(backend: Backend): Pair<Service, BaseRepository> {
    ApplicationsManager.appConfig().host = backend.url()
    // The log service goes to the same backend, under rest/v1/ appended to its base URL.
    ApplicationsManager.appConfig().logHost = backend.url() + "rest/v1/"
    CustomerValues.mobileToken = backend.data.getAsJsonObject("customer").get("token").asString
    val client = NetworkModule.provideOkHttpClient()
    val service = NetworkModule.provideService(NetworkModule.provideRetrofit(client))
    val log = PosgrestLogRepositoryImpl(NetworkModule.providePosgrestService(client), RuntimeEnvironment.getApplication())
    return service to BaseRepository().apply {
        setPosgrestLogRepository(log)
        setAppContext(RuntimeEnvironment.getApplication())
    }
}

/** Runs the main looper until the condition holds (answers arrive from the backend on other threads). */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // idle() runs only what is due now and does not move the clock, so delayed posts stay
        // queued here.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
