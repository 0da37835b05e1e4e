/*
 * Top-level suspend wrapper that calls googleLogOut on LoginBottomSheet itself, so it needs no
 * sheet instance.
 */
package com.velvania.shopper.app_modules.login_logout

suspend fun runGoogleLogOut() {
    LoginBottomSheet.googleLogOut()
}
