/*
 * Stand-in for the Facebook SDK's core sign-in types (not usable offline): the access token a
 * sign-in hands back, the result callback and its error, the callback manager, and the Graph "me"
 * request, which answers the local test identity the stand-in sign-in signs in (see LoginManager).
 */
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.login.LoginManager
import org.json.JSONObject

/** A signed-in session's token. */
class AccessToken(val token: String)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

class FacebookException(message: String?) : RuntimeException(message)

/** Holds the callbacks registered for sign-in results. */
interface CallbackManager {
    object Factory {
        fun create(): CallbackManager = object : CallbackManager {}
    }
}

/** The Graph API's answer beside the JSON object. */
class GraphResponse(val jsonObject: JSONObject?)

/**
 * The Graph "me" request: answers the fields asked for of the signed-in test identity, on the main
 * thread, as the SDK answers after its network round trip.
 */
class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?
) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    private var parameters = Bundle()

    fun setParameters(parameters: Bundle) {
        this.parameters = parameters
    }

    fun executeAsync() {
        val user = LoginManager.testUserFor(accessToken)
        val fields = parameters.getString("fields")?.split(",")?.map { it.substringBefore('.') }
        val answer = JSONObject()
        if (user != null) {
            for (key in user.keys()) if (fields == null || key in fields) answer.put(key, user.get(key))
        }
        Handler(Looper.getMainLooper()).post {
            callback?.onCompleted(if (user == null) null else answer, GraphResponse(answer))
        }
    }

    companion object {
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?): GraphRequest =
            GraphRequest(accessToken, callback)
    }
}
