/*
 * Tests LoginPresenter directly, without screens: a recording LoginCallback appends one string per
 * outcome to outcomes, and each test checks the last entry after a blocking call. presenter builds
 * the presenter with a BaseRepository wired to the application and a fresh Retrofit service. form
 * builds a LoginDataItem for a given screen type. A backend is started before every test, and
 * CustomerValues is cleared so an earlier sign-in cannot carry over.
 */
package com.velvania.shopper.app_modules.login_logout

import com.velvania.shopper.startAppBackend
import backend.Backend
import backend.CustomerApi
import com.velvania.model.response.ClassicResponseItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.di.NetworkModule
import com.velvania.shopper.model.LoginDataItem
import com.velvania.shopper.posgrestLog.PosgrestLogRepositoryImpl
import com.velvania.shopper.refactoring.core.base.BaseRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginPresenterTest {

    private lateinit var backend: Backend
    /**
     * JUnit creates a new instance for every test method, so this list is only shared by the calls
     * within one test.
     */
    private val outcomes = ArrayList<String>()

    /**
     * Each entry carries its outcome's prefix followed by the message, so assertions compare the
     * exact text.
     */
    private val callback = object : LoginCallback {
        override fun addCustomerFailed(message: String) { outcomes += "addCustomerFailed:$message" }
        override fun addCustomerSuccess() { outcomes += "addCustomerSuccess" }
        override fun emailLoginFailed(message: String) { outcomes += "loginFailed:$message" }
        override fun emailLoginSuccess() { outcomes += "loginSuccess" }
        override fun facebookLoginFailed(message: String) { outcomes += "facebookFailed:$message" }
        override fun facebookLoginSuccess() { outcomes += "facebookSuccess" }
        override fun forgotPasswordFailed(message: String) { outcomes += "resetFailed:$message" }
        override fun forgotPasswordSuccess(item: ClassicResponseItem) { outcomes += "resetSuccess" }
        override fun googleLoginFailed(message: String) { outcomes += "googleFailed:$message" }
        override fun googleLoginSuccess() { outcomes += "googleSuccess" }
    }

    @Before
    fun startBackend() {
        backend = startAppBackend()
        CustomerValues.clearCustomerInformations()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun presenter(): LoginPresenter {
        val app = RuntimeEnvironment.getApplication()
        val client = NetworkModule.provideOkHttpClient()
        val repository = BaseRepository().apply {
            setPosgrestLogRepository(PosgrestLogRepositoryImpl(NetworkModule.providePosgrestService(client), app))
            setAppContext(app)
        }
        // The presenter reports only through the callback, and the results are read from outcomes
        // afterwards.
        return LoginPresenter(callback, repository, app, NetworkModule.provideService(NetworkModule.provideRetrofit(client)))
    }

    /**
     * setActiveScreen runs before the fields are set; any field not passed stays an empty string.
     */
    private fun form(screen: LoginDataItem.loginScreenType, email: String = "", phone: String = "", password: String = "") =
        LoginDataItem().apply {
            setActiveScreen(screen, RuntimeEnvironment.getApplication(), true)
            this.email = email
            this.phoneWithCountryCode = phone
            this.password = password
        }

    @Test
    fun signInChecksThePasswordByEmailOrPhone() {
        val presenter = presenter()
        runBlocking {
            presenter.loginPlatformRequest(form(LoginDataItem.loginScreenType.signin, email = "deniz.aksoy@shop.test", password = "wrong"))
        }
        // A wrong password calls emailLoginFailed with the backend's message, and the app stays
        // signed out.
        assertEquals("loginFailed:Giriş bilgileri hatalı.", outcomes.last())
        assertEquals(false, CustomerValues.isLogin)

        runBlocking {
            // The phone number is given in full with its +90 code, as the sheet would send it.
            presenter.loginPlatformRequest(form(LoginDataItem.loginScreenType.phone, phone = "+905321234567", password = "deniz1234"))
        }
        assertEquals("loginSuccess", outcomes.last())
        assertEquals("501", CustomerValues.customerId)
        assertEquals("Deniz", CustomerValues.customerName)
        // A successful login fills CustomerValues from the backend's customer record, and the
        // backend confirms the stored token.
        assertTrue(CustomerApi.loggedIn(backend, CustomerValues.mobileToken))
    }

    @Test
    fun passwordResetKnowsTheCustomer() {
        val presenter = presenter()
        runBlocking { presenter.forgotPasswordRequest(form(LoginDataItem.loginScreenType.forgot_password, email = "nobody@shop.test")) }
        // An email with no customer behind it fails the reset with the backend's message.
        assertEquals("resetFailed:Bu bilgilerle kayıtlı üye bulunamadı.", outcomes.last())
        runBlocking { presenter.forgotPasswordRequest(form(LoginDataItem.loginScreenType.forgot_password, email = "deniz.aksoy@shop.test")) }
        // A known email succeeds; its response item is not examined.
        assertEquals("resetSuccess", outcomes.last())
    }
}
