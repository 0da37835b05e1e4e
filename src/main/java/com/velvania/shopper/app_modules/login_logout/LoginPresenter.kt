/*
 * Sends the login sheet's requests to the backend and tells the sheet (its LoginCallback) how each
 * went: sign-in with email or phone and password, the password reset for an email or a phone, and
 * sign-in with the identity a Facebook or Google sign-in handed back. A successful sign-in keeps
 * the customer and their session token in CustomerValues. The requests run on the IO dispatcher;
 * the callbacks run in the caller's context (the sheet's main-thread lifecycleScope).
 */
package com.velvania.shopper.app_modules.login_logout

import android.content.Context
import com.velvania.model.data.CustomerModel
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.model.LoginDataItem
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.util.getApiMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray

class LoginPresenter(
    private val callback: LoginCallback,
    private val baseRepository: BaseRepository,
    private val context: Context,
    private val service: Service
) {

    /**
     * Email sign-in on the signin screen, phone sign-in (the number with its country code) on the
     * phone screen; both with the typed password.
     */
    suspend fun loginPlatformRequest(loginData: LoginDataItem) {
        val params = Config.defaultParams
        if (loginData.activeScreen == LoginDataItem.loginScreenType.phone) {
            params["Phone"] = loginData.phoneWithCountryCode ?: ""
        } else {
            params["Email"] = loginData.email ?: ""
        }
        params["Password"] = loginData.password ?: ""
        when (val result = call { service.login(params) }) {
            is ResResult.Success -> {
                val customer = result.result?.list?.firstOrNull()
                if (result.result?.success == true && customer != null) {
                    keepSignedInCustomer(customer)
                    callback.emailLoginSuccess()
                } else {
                    callback.emailLoginFailed(result.result?.message.getApiMessage())
                }
            }
            is ResResult.Error -> callback.emailLoginFailed(result.message ?: "")
        }
    }

    /** Asks for a password reset for the email typed, or for the phone when no email is given. */
    suspend fun forgotPasswordRequest(loginData: LoginDataItem) {
        val params = Config.defaultParams
        if (!loginData.email.isNullOrEmpty()) params["Email"] = loginData.email ?: ""
        else params["Phone"] = loginData.phoneWithCountryCode ?: ""
        when (val result = call { service.forgotPassword(params) }) {
            is ResResult.Success -> {
                val item = result.result
                if (item?.success == true) callback.forgotPasswordSuccess(item)
                else callback.forgotPasswordFailed(item?.message.getApiMessage())
            }
            is ResResult.Error -> callback.forgotPasswordFailed(result.message ?: "")
        }
    }

    /**
     * Signs in with a social identity: data is the one-element array of the user (id, name,
     * picture_url, email, platform), type "facebook" or "google", with the provider's access token
     * or ID token.
     */
    suspend fun loginFacebookOrGoogleRequest(
        data: JSONArray,
        type: String,
        accessToken: String = "",
        idToken: String? = null
    ) {
        val params = Config.defaultParams
        params["Type"] = type
        params["data"] = data
        params["AccessToken"] = accessToken
        params["IdToken"] = idToken ?: ""
        val failed: (String) -> Unit =
            if (type == "google") callback::googleLoginFailed else callback::facebookLoginFailed
        when (val result = call { service.socialLogin(params) }) {
            is ResResult.Success -> {
                val customer = result.result?.list?.firstOrNull()
                if (result.result?.success == true && customer != null) {
                    keepSignedInCustomer(customer)
                    if (type == "google") callback.googleLoginSuccess() else callback.facebookLoginSuccess()
                } else {
                    failed(result.result?.message.getApiMessage())
                }
            }
            is ResResult.Error -> failed(result.message ?: context.getString(R.string.try_again))
        }
    }

    private suspend fun <T> call(request: suspend () -> retrofit2.Response<T>): ResResult<T> =
        baseRepository.apiResponse(request).flowOn(Dispatchers.IO).first()
}

/** Keeps a signed-in customer and their session token, as sign-in and sign-up answer them. */
fun keepSignedInCustomer(customer: CustomerModel) {
    CustomerValues.customerId = customer.id ?: ""
    CustomerValues.customerName = customer.name ?: ""
    CustomerValues.customerSurname = customer.surname ?: ""
    CustomerValues.customerEmail = customer.email ?: ""
    CustomerValues.customerPhoneNumber = customer.phone ?: ""
    CustomerValues.mobileToken = customer.token ?: ""
    CustomerValues.isKvkkApproved = customer.kvkk == "1"
    CustomerValues.kvkkCustomerLastApproval = customer.kvkkApprovalTime ?: 0L
}
