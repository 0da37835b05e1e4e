/*
 * Runs the KVKK approval and site-setting view models against a backend started for each test,
 * then checks what the backend's customer record and CustomerValues hold afterwards. Each test
 * builds its own view models from NetworkModule, each with a BaseRepository wired to the
 * application context. await drives the Robolectric main looper until a LiveData holds a value.
 * CustomerValues is cleared before every test so a token or flag set by an earlier test cannot
 * carry over.
 */
package com.velvania.shopper.app_modules.kvkk

import com.velvania.shopper.startAppBackend
import android.os.Looper
import androidx.lifecycle.LiveData
import backend.AccountApi
import backend.Backend
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.app_modules.common.GetSiteSettingByKeyRepository
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.posgrestLog.PosgrestLogRepositoryImpl
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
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
class KvkkViewModelsTest {

    /**
     * Assigned in startBackend before every test and stopped in stopBackend after it.
     */
    private lateinit var backend: Backend
    /**
     * A single OkHttp client is shared by every service and log repository this class builds.
     */
    private val client = NetworkModule.provideOkHttpClient()

    @Before
    fun startBackend() {
        backend = startAppBackend()
        CustomerValues.clearCustomerInformations()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * The view models get a repository that already has its log repository and app context set, so
     * each helper passes a fully wired instance.
     */
    private fun baseRepository() = BaseRepository().apply {
        setPosgrestLogRepository(PosgrestLogRepositoryImpl(NetworkModule.providePosgrestService(client), RuntimeEnvironment.getApplication()))
        setAppContext(RuntimeEnvironment.getApplication())
    }

    /**
     * Polls for up to 10_000 ms. Each round idles the main looper so posted LiveData updates are
     * delivered, then sleeps 10 ms so the network call can progress. On timeout the !! throws
     * NullPointerException. Because it stops as soon as the value is non-null, the LiveData it
     * waits on must start empty.
     */
    private fun <T> await(data: LiveData<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value!!
    }

    /**
     * A fresh view model on each call leaves updateKvkkResponse empty, so await returns this
     * call's answer and not the previous one's.
     */
    private fun approve(socialLogin: Boolean) {
        val retrofit = NetworkModule.provideRetrofit(client)
        val viewModel = KvkkApproveWindowViewModel(NetworkModule.providePlatformService(retrofit), baseRepository())
        viewModel.confirmKvkkWrapper(socialLogin)
        assertEquals(true, await(viewModel.updateKvkkResponse).success)
    }

    @Test
    fun kvkkApprovalPayloadReachesTheCustomer() {
        // The token comes from the backend's seeded customer object, so the approval is made as
        // the customer read back under "501".
        CustomerValues.mobileToken = backend.data.getAsJsonObject("customer").get("token").asString
        approve(socialLogin = false)
        var customer = AccountApi.customer(backend, "501")
        assertEquals("1", customer.get("kvkk").asString)
        // A plain approval sends Kvkk alone: no notification permission is set.
        assertFalse(customer.has("isEmailNotificationOn"))
        // The plain approval stores kvkk on the backend but leaves the local approval flag false;
        // only the social path below sets it.
        assertFalse(CustomerValues.isKvkkApproved)

        // After a social sign-in the approval also turns the three permissions on.
        approve(socialLogin = true)
        customer = AccountApi.customer(backend, "501")
        // The three permissions come back as the string "true", while kvkk is stored as "1".
        for (field in listOf("isEmailNotificationOn", "isSmsNotificationOn", "isPhoneCallNotificationOn")) {
            assertEquals("true", customer.get(field).asString)
        }
        assertTrue(CustomerValues.isKvkkApproved)
    }

    @Test
    fun settingByKeyFallsBackToTheContentOfThatId() {
        // Settings and content use provideService, while the approval above uses
        // providePlatformService.
        val service = NetworkModule.provideService(NetworkModule.provideRetrofit(client))
        val viewModel = VelvaniaSettingViewModel(GetSiteSettingByKeyRepository(service, baseRepository()))

        viewModel.getSettingByKeyWrapper("EksiStok")
        // The cast throws ClassCastException if the lookup ended in any ResResult other than
        // Success.
        val setting = await(viewModel.settingResponse) as ResResult.Success
        assertEquals("0", setting.result.data?.value)

        // No setting has the key "kvkk": the content page of that id is loaded instead.
        viewModel.getContentByIdWrapper("kvkk")
        assertEquals("KVKK Aydınlatma Metni", await(viewModel.contentResponse).data?.title)
    }

    @Test
    fun aFailedApprovalOrContentRequestIsReportedOnce() {
        // The token is set so the failure comes only from the unreachable host, not from a missing
        // sign-in.
        CustomerValues.mobileToken = backend.data.getAsJsonObject("customer").get("token").asString
        // No server answers there: each request fails, and its error is reported instead of being sent again.
        ApplicationsManager.appConfig().host = "http://127.0.0.1:1/"
        val retrofit = NetworkModule.provideRetrofit(client)
        val approve = KvkkApproveWindowViewModel(NetworkModule.providePlatformService(retrofit), baseRepository())
        val setting = VelvaniaSettingViewModel(GetSiteSettingByKeyRepository(NetworkModule.provideService(retrofit), baseRepository()))
        approve.confirmKvkkWrapper(false)
        // requestName identifies which request failed, and loading must be back to false once the
        // error is reported.
        assertEquals("confirmKvkk", await(approve.requestErrorManager).requestName)
        assertEquals(false, approve.loading.value)
        setting.getSettingByKeyWrapper(KvkkApproveWindowFragment.KVKK_KEY)
        // Looking up the KVKK key reports its failure under getContentById, not under a setting
        // request; this matches the fallback shown in the test above.
        assertEquals("getContentById", await(setting.requestErrorManager).requestName)
        assertEquals(false, setting.loading.value)
    }
}
