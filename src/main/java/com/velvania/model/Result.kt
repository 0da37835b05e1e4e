/*
 * The outcome of a backend call: Success carries the parsed payload, Error the failure's message.
 */
package com.velvania.model

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val message: String?) : Result<Nothing>()
}
