/*
 * Makes the same platform login call as requestPlatformLogin, reading loginData at the moment of
 * the call.
 */
package com.velvania.shopper.app_modules.login_logout

suspend fun LoginBottomSheet.requestPlatformLoginAgain() {
    loginPresenter.loginPlatformRequest(loginData)
}
