/*
 * The backend's answer about the signed-in customer (read, or after an update): the usual success
 * flag and messages, and the customer, as a one-element list.
 */
package com.velvania.shopper.model.response

import com.velvania.model.Message
import com.velvania.model.data.CustomerModel

data class GetCustomerInformationResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val list: List<CustomerModel>? = null
)
