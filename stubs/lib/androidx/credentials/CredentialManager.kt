/*
 * Stand-in for Jetpack Credential Manager with Sign in with Google (not usable offline): a
 * credential request answers the local test Google identity, as if the user picked that account,
 * and the account stays signed in on the device until clearCredentialState signs it out. The
 * request, option, response and credential types carry what the callers read.
 */
package androidx.credentials

import android.content.Context
import android.os.Bundle

abstract class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

open class CredentialOption(val type: String, val requestData: Bundle)

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = ArrayList<CredentialOption>()
        fun addCredentialOption(option: CredentialOption): Builder = apply { options.add(option) }
        fun build(): GetCredentialRequest = GetCredentialRequest(options)
    }
}

class GetCredentialResponse(val credential: Credential)

class ClearCredentialStateRequest

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    suspend fun clearCredentialState(request: ClearCredentialStateRequest)

    companion object {
        /** The Google account signed in on the device, or null once signed out. */
        @Volatile
        var signedInAccount: Bundle? = null
            private set

        /** The one test account the stand-in's account picker offers. */
        private fun testAccount(requestData: Bundle): Bundle = Bundle().apply {
            putString("id", "google.test@shop.test")
            putString("idToken", "google-test-id-token." + requestData.getString("nonce", ""))
            putString("displayName", "Google Test")
            putString("profilePictureUri", "https://cdn.shop.test/google/test.jpg")
        }

        fun create(context: Context): CredentialManager = object : CredentialManager {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
                val option = request.credentialOptions.firstOrNull()
                    ?: throw androidx.credentials.exceptions.NoCredentialException("No credential option asked for")
                val account = testAccount(option.requestData)
                signedInAccount = account
                return GetCredentialResponse(CustomCredential(option.type, account))
            }

            override suspend fun clearCredentialState(request: ClearCredentialStateRequest) {
                signedInAccount = null
            }
        }
    }
}
