/*
 * One delivery country the shop serves, as the backend lists it: its two-letter code and its
 * display title.
 */
package com.velvania.model.data

data class CountryModel(
    val code: String? = null,
    val title: String? = null
)
