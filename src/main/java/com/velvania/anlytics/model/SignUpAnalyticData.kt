/*
 * A sign-up attempt for analytics: the method used (for example "Email") and whether it
 * succeeded, plus the new customer's id, name, surname and email when they are known. Those stay
 * null for a failed attempt.
 */
package com.velvania.anlytics.model

data class SignUpAnalyticData(
    val method: String,
    val success: Boolean,
    val userId: String? = null,
    val userName: String? = null,
    val userSurname: String? = null,
    val email: String? = null
)
