/*
 * Stand-in for the Google ID library (Sign in with Google on Credential Manager, not usable
 * offline): the sign-in option with its server client id and nonce, and the Google ID-token
 * credential read back from a credential's data.
 */
package com.google.android.libraries.identity.googleid

import android.net.Uri
import android.os.Bundle
import androidx.credentials.CredentialOption

class GetSignInWithGoogleOption private constructor(val serverClientId: String, val nonce: String?) :
    CredentialOption(
        GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL,
        Bundle().apply {
            putString("serverClientId", serverClientId)
            putString("nonce", nonce ?: "")
        }
    ) {
    class Builder(private val serverClientId: String) {
        private var nonce: String? = null
        fun setNonce(nonce: String?): Builder = apply { this.nonce = nonce }
        fun build(): GetSignInWithGoogleOption = GetSignInWithGoogleOption(serverClientId, nonce)
    }
}

class GoogleIdTokenParsingException(cause: Throwable? = null) : Exception(cause)

class GoogleIdTokenCredential private constructor(
    val id: String,
    val idToken: String,
    val displayName: String?,
    val profilePictureUri: Uri?
) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val id = data.getString("id")
            val idToken = data.getString("idToken")
            if (id == null || idToken == null) throw GoogleIdTokenParsingException()
            return GoogleIdTokenCredential(
                id,
                idToken,
                data.getString("displayName"),
                data.getString("profilePictureUri")?.let { Uri.parse(it) }
            )
        }
    }
}
