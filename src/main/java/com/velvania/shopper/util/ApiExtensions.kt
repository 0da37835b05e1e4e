/*
 * Helpers around service calls: the text of a response's messages, and whether a request may go to
 * the platform endpoints, which need the customer's platform token (CustomerValues.mobileToken).
 */
package com.velvania.shopper.util

import com.velvania.model.Message
import com.velvania.shopper.CustomerValues

/** Every text of every message, one per line; "" for no messages. */
fun List<Message>?.getApiMessage(): String =
    this?.flatMap { it.text }?.joinToString("\n") ?: ""

/** The params for a platform call when the customer has a platform token, else null. */
fun <T> platformControl(params: T): T? =
    if (CustomerValues.mobileToken.isEmpty()) null else params
