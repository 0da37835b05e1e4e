/*
 * One product as reported to the Insider analytics service: identity, category, image, price with
 * its currency, quantity and an optional description.
 */
package com.velvania.insider.model

data class InsiderProductAnalyticData(
    val id: String,
    val name: String,
    val category: String = "",
    val image: String,
    val price: Double,
    val currency: String,
    val quantity: Double,
    val description: String = ""
)
