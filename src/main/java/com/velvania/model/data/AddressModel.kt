/*
 * One of the customer's saved addresses, identified by its id in the address list: its title,
 * the contact on it, the street address and its place (country, city, town, district codes and names).
 */
package com.velvania.model.data

data class AddressModel(
    var id: String? = null,
    var title: String? = null,
    var name: String? = null,
    var surname: String? = null,
    var phone: String? = null,
    var address: String? = null,
    var country_code: String? = null,
    var city_code: String? = null,
    var city: String? = null,
    var town_code: String? = null,
    var town: String? = null,
    var district_code: String? = null,
    var district: String? = null
) : java.io.Serializable
