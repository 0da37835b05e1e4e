/*
 * Mutable data holder for an address add or update request, with field names in snake case; every
 * field defaults to an empty string or zero, so an instance can be created with no arguments and
 * filled in field by field.
 */
package com.velvania.model.request

data class AddressAddOrUpdateModel(
    var title: String = "",
    var country_code: String = "",
    var province_code: String = "",
    var city_code: String = "",
    var town_code: String = "",
    var town: String = "",
    var address: String = "",
    var address_id: String = "",
    var company: String = "",
    var district_code: String = "",
    var district: String = "",
    var fullname: String = "",
    var is_company_active: Int = 0,
    var mobile_phone: String = "",
    var nationality: Int = 0,
    var identity_number: String = "",
    var home_phone: String = "",
    var tax_number: String = "",
    var tax_office: String = "",
    var post_code: String = "",
    var has_e_invoice: Int = 0
)
