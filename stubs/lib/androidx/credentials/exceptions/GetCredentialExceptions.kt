/*
 * Stand-in for Credential Manager's request errors (see CredentialManager.kt): each has its
 * type and message.
 */
package androidx.credentials.exceptions

open class GetCredentialException(val type: String, val errorMessage: CharSequence? = null) :
    Exception(errorMessage?.toString())

class GetCredentialCancellationException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_USER_CANCELED", errorMessage)

class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)
