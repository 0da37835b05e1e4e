/*
 * Sends the sheet's current loginData to the presenter's platform login request and suspends until
 * it returns.
 */
package com.velvania.shopper.app_modules.login_logout

suspend fun LoginBottomSheet.requestPlatformLogin() {
    loginPresenter.loginPlatformRequest(loginData)
}
