/*
 * The kinds of failure a request reports to its callback. Callers only pass the code on; none is
 * told apart yet.
 */
package com.velvania.shopper.api.model

enum class ErrorCodes
