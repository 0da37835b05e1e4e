/*
 * One personalization field of a product (a text, a choice or an uploaded image): its input type,
 * its place in the form, the value the customer entered, the price it adds and its label.
 */
package com.velvania.model

data class PersonalizationItem(
    var type: String? = null,
    var index: Int? = null,
    var value: String? = null,
    var price: Double = 0.0,
    var title: String? = null
)
