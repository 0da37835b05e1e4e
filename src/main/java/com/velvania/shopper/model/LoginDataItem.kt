/*
 * What the login sheet's form holds, bound both ways to activity_login: the email, password and
 * phone typed, the phone with its country code as the number picker reports it, the screen the
 * sheet shows (sign-in by email, by phone, or password reset) and the label of its one active
 * button. Changes to the bound texts are reported to the binding by their BR ids.
 */
package com.velvania.shopper.model

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvania.shopper.BR
import com.velvania.shopper.R

class LoginDataItem : BaseObservable() {

    /** The sheet's screens: email sign-in, phone sign-in and the password reset. */
    @Suppress("EnumEntryName", "ClassName")
    enum class loginScreenType { signin, phone, forgot_password }

    @get:Bindable
    var email: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var password: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var phone: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.phone)
        }

    /** The full number with "+" and country code, written while the typed number is valid. */
    var phoneWithCountryCode: String? = ""

    @get:Bindable
    var activeButtonName: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.activeButtonName)
        }

    @get:Bindable
    var activeScreen: loginScreenType? = null
        private set

    /**
     * Switches the screen; with updateButtonName the active button is relabelled for it (send for
     * the reset, login otherwise). Switching between the email and phone tabs keeps the label, so
     * a tab change on the reset screen still sends.
     */
    fun setActiveScreen(type: loginScreenType, context: Context?, updateButtonName: Boolean) {
        activeScreen = type
        notifyPropertyChanged(BR.activeScreen)
        if (updateButtonName && context != null) {
            activeButtonName = context.getString(
                if (type == loginScreenType.forgot_password) R.string.send else R.string.loginn
            )
        }
    }
}
