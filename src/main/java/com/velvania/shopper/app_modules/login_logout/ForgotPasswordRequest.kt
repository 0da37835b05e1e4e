/*
 * Passes the sheet's current loginData to the presenter's forgot-password request and suspends
 * until it completes.
 */
package com.velvania.shopper.app_modules.login_logout

suspend fun LoginBottomSheet.requestForgotPassword() {
    loginPresenter.forgotPasswordRequest(loginData)
}
