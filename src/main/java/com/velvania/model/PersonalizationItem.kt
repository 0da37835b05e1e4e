/*
 * One personalization field of a product (a text, a choice or an uploaded image): its input type,
 * its place in the form, the value the customer entered and the price it adds.
 */
package com.velvania.model

data class PersonalizationItem(
    var type: String? = null,
    var index: Int? = null,
    var value: String? = null,
    var price: Double = 0.0
)
