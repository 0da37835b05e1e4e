/*
 * Told how each request of the login sheet went: sign-up, email or phone sign-in, Facebook and
 * Google sign-in and the password reset. Each succeeds, or fails with the message to show.
 */
package com.velvania.shopper.app_modules.login_logout

import com.velvania.model.response.ClassicResponseItem

interface LoginCallback {
    fun addCustomerFailed(message: String)
    fun addCustomerSuccess()
    fun emailLoginFailed(message: String)
    fun emailLoginSuccess()
    fun facebookLoginFailed(message: String)
    fun facebookLoginSuccess()
    fun forgotPasswordFailed(message: String)
    fun forgotPasswordSuccess(item: ClassicResponseItem)
    fun googleLoginFailed(message: String)
    fun googleLoginSuccess()
}
