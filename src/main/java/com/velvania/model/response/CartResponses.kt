/*
 * The backend's answers around the cart: a cart change (the new total item count), the checkout
 * login redirect (the web URL that signs the customer in and opens the payment page), a fresh auth
 * token, the saved address list and the answer to an address change (the saved address).
 */
package com.velvania.model.response

import com.velvania.model.Message
import com.velvania.model.data.AddressModel

data class AddToCardResponseItem(
    val success: Boolean = false,
    val message: List<Message>? = null,
    val item: Item? = null
) {
    data class Item(val totalRecordCount: Double? = null)
}

data class CustomerLoginResponse(
    val success: Boolean = false,
    val message: List<Message>? = null,
    val item: Item? = null
) {
    data class Item(val redirectUrl: String? = null, val mobileRedirectVersion: String? = null)
}

data class AuthLoginResponse(
    val success: Boolean = false,
    val message: List<Message>? = null,
    val item: Item? = null
) {
    data class Item(val token: String = "", val tokenEndTime: Long = 0L)
}

data class GetAddressesResponse(
    val success: Boolean = false,
    val message: List<Message>? = null,
    val list: ArrayList<AddressModel> = arrayListOf()
)

data class ClassicAddressResponse(
    val success: Boolean = false,
    val message: List<Message>? = null,
    val item: AddressModel? = null
)
