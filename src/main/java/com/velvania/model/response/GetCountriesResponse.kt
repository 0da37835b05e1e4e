/*
 * The backend's list of the delivery countries the shop serves, with the usual success flag and
 * messages.
 */
package com.velvania.model.response

import com.velvania.model.Message
import com.velvania.model.data.CountryModel

data class GetCountriesResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val list: List<CountryModel>? = null
)
