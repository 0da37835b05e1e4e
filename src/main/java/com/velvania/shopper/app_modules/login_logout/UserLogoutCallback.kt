/*
 * Told how a logout request went: success, or failure with the message to show.
 */
package com.velvania.shopper.app_modules.login_logout

interface UserLogoutCallback {
    fun userLogoutSuccess(message: String)
    fun userLogoutFailed(message: String)
}
