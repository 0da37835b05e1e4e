/*
 * Stand-in for Facebook Login (not usable offline): LoginManager signs in one local test identity
 * and hands back its token, and signs it out again; LoginResult and LoginBehavior are the types the
 * sign-in button uses.
 */
package com.facebook.login

import com.facebook.AccessToken
import org.json.JSONObject

enum class LoginBehavior { NATIVE_WITH_FALLBACK, NATIVE_ONLY, KATANA_ONLY, WEB_ONLY, DIALOG_ONLY }

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String> = emptySet())

class LoginManager private constructor() {

    /** The session signed in last, or null after logOut. */
    var currentAccessToken: AccessToken? = null
        private set

    /** Signs the local test identity in and returns its session. */
    fun logInTestUser(permissions: List<String>): LoginResult {
        val token = AccessToken("fb-test-token-" + System.nanoTime())
        currentAccessToken = token
        return LoginResult(token, permissions.toSet())
    }

    fun logOut() {
        currentAccessToken = null
    }

    companion object {
        private val instance = LoginManager()

        fun getInstance(): LoginManager = instance

        /** The signed-in test identity's profile, as the Graph API answers it for a live token. */
        internal fun testUserFor(token: AccessToken?): JSONObject? {
            if (token == null || token.token != instance.currentAccessToken?.token) return null
            return JSONObject()
                .put("id", "fb-10001")
                .put("name", "Facebook Test")
                .put("email", "facebook.test@shop.test")
                .put("picture", JSONObject().put("data", JSONObject().put("url", "https://cdn.shop.test/fb/10001.jpg")))
        }
    }
}
