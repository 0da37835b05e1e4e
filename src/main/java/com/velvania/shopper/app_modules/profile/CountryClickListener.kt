/*
 * Told which delivery country was tapped in the country picker: its code and its position in the
 * picker's list.
 */
package com.velvania.shopper.app_modules.profile

interface CountryClickListener {
    fun onCountryClicked(code: String, position: Int)
}
