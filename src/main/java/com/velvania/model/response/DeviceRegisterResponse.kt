/*
 * The backend's answer to a device registration: the usual success flag and messages.
 */
package com.velvania.model.response

import com.velvania.model.Message

data class DeviceRegisterResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null
)
