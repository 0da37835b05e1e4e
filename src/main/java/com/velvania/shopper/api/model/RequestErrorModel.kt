/*
 * A failed request as a view model reports it: the backend's message and the name of the request
 * that failed.
 */
package com.velvania.shopper.api.model

data class RequestErrorModel(
    val message: String,
    val requestName: String
)
