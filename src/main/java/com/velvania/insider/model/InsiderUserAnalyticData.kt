/*
 * The identifiers the Insider analytics service keeps for a logged-in user.
 */
package com.velvania.insider.model

data class InsiderUserAnalyticData(
    val email: String,
    val phoneNumber: String
)
