/*
 * Base of the view models that call services: a loading flag and an error channel for the screen
 * to observe, and safeApiCall, which runs a repository call and waits for its one result.
 */
package com.velvania.shopper.refactoring.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.api.model.RequestErrorModel
import com.velvania.shopper.refactoring.core.ResResult
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

abstract class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    /** The failed request's message and name, for the screen to report. */
    val requestErrorManager = MutableLiveData<RequestErrorModel>()

    /**
     * Runs the call and returns the first result its flow emits. A call that throws, or a flow
     * that ends without a result, gives an Error with the exception's message. Cancellation is
     * passed on, so a cancelled scope does not turn into an Error that callers would retry.
     */
    protected suspend fun <T> safeApiCall(call: suspend () -> Flow<ResResult<T>>): ResResult<T> =
        try {
            call().first()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResResult.Error(e.message)
        }
}
