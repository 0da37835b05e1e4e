/*
 * The invoice and delivery address ids the customer picked in the address list for this order,
 * kept while the app runs ("false" when the pick was not a change of addresses).
 */
package com.velvania.shopper.app_modules.address

object CustomerSelectedAddressId {
    var invoice: String? = null
    var delivery: String? = null
}
