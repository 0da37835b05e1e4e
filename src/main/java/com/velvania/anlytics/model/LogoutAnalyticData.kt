/*
 * A logout for analytics: why it happened, plus the customer it ended when the caller knows it.
 * The customer fields stay null when only the reason is given.
 */
package com.velvania.anlytics.model

data class LogoutAnalyticData(
    val reason: String,
    val customerId: String? = null,
    val customerName: String? = null,
    val customerEmail: String? = null
)
