/*
 * The KVKK consent asked for after a Facebook or Google sign-in: the same window as
 * KvkkApproveWindowFragment, whose approval also turns the customer's e-mail, SMS and phone-call
 * notification permissions on, as a social sign-in brings none.
 */
package com.velvania.shopper.app_modules.login_kvkk

import com.velvania.shopper.app_modules.kvkk.KvkkApproveWindowFragment

class LoginKvkkFragment : KvkkApproveWindowFragment() {

    override val withNotificationPermissions = true

    companion object {
        fun newInstance() = LoginKvkkFragment()
    }
}
