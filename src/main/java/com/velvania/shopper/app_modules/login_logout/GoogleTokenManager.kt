/*
 * Ends the Google sign-in when the customer is logged out, whether the backend's logout answered
 * or failed, so the next Google login asks for the account again.
 */
package com.velvania.shopper.app_modules.login_logout

class GoogleTokenManager {
    suspend fun clearGoogleSessionSuccess() = runGoogleLogOut()

    suspend fun clearGoogleSessionError() = runGoogleLogOut()
}
