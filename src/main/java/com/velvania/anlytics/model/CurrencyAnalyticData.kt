/*
 * A currency change for analytics: the new currency code, where the change was made (tag) and a
 * label showing the switch, such as "TRY -> USD".
 */
package com.velvania.anlytics.model

data class CurrencyAnalyticData(
    val currencyCode: String,
    val tag: String,
    val flowLabel: String
)
