/*
 * The customer who just logged in: id, name and email, each of which may be unknown.
 */
package com.velvania.anlytics.model

data class LoginAnalyticData(
    val userId: String?,
    val customerName: String?,
    val customerEmail: String?
)
