/*
 * Hands the array, the "facebook" tag and the sheet's accessToken to the presenter's shared social
 * login call.
 */
package com.velvania.shopper.app_modules.login_logout

import org.json.JSONArray

suspend fun LoginBottomSheet.requestFacebookLogin(array: JSONArray) {
    loginPresenter.loginFacebookOrGoogleRequest(array, "facebook", accessToken)
}
