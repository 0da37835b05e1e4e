/*
 * The backend's answer to a Hopi sign-in: the outcome and, on success, the Hopi balance and
 * campaigns.
 */
package com.velvania.model.response

import com.velvania.model.Message
import com.velvania.model.data.HopiDataModel

data class HopiSigninResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val item: HopiDataModel? = null
)
