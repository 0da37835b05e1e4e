/*
 * One of the customer's saved addresses, identified by its id in the address list.
 */
package com.velvania.model.data

data class AddressModel(
    var id: String? = null
)
