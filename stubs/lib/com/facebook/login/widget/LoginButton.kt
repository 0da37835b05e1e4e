/*
 * Stand-in for Facebook Login's sign-in button (not usable offline): a plain button that, when
 * clicked, signs the local test identity in through the stand-in LoginManager and hands the result
 * to the registered callback.
 */
package com.facebook.login.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {

    var loginBehavior: LoginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK
    private var permissions: List<String> = emptyList()
    private val callbacks = HashMap<CallbackManager, FacebookCallback<LoginResult>>()

    init {
        setOnClickListener {
            val result = LoginManager.getInstance().logInTestUser(permissions)
            callbacks.values.toList().forEach { it.onSuccess(result) }
        }
    }

    fun setPermissions(vararg permissions: String) {
        this.permissions = permissions.toList()
    }

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager) {
        callbacks.remove(callbackManager)
    }
}
