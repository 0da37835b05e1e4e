/*
 * The outcome of a service call as repositories and view models hand it on: Success carries the
 * response body, Error the failure's message. Callers branch on the two with `is`.
 */
package com.velvania.shopper.refactoring.core

// Not sealed: some collectors take a nullable result and branch on one case per `when`, which a
// sealed type would reject as not exhaustive.
abstract class ResResult<out T> {
    data class Success<out T>(val result: T) : ResResult<T>()
    data class Error(val message: String?) : ResResult<Nothing>()
}
