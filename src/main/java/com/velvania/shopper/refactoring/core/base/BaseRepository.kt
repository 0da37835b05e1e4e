/*
 * Turns a Retrofit call into a flow of one ResResult: the body of a successful response, or an
 * Error for an unsuccessful response or a call that threw. Every failure is also written to the
 * log table through PosgrestLogRepository. The log repository and the application context are set
 * once, before first use, by the Hilt module that creates the single instance. Every answer also
 * tells the shop's licence state in a header, and an expired licence is published as
 * Events.LicenseExpired.
 */
package com.velvania.shopper.refactoring.core.base

import android.content.Context
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.posgrestLog.PosgrestLogRepository
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Invocation
import retrofit2.Response

class BaseRepository {

    companion object {
        const val LICENSE_HEADER = "X-License-Status"
    }


    private lateinit var posgrestLogRepository: PosgrestLogRepository
    private lateinit var appContext: Context

    fun setPosgrestLogRepository(posgrestLogRepository: PosgrestLogRepository) {
        this.posgrestLogRepository = posgrestLogRepository
    }

    fun setAppContext(context: Context) {
        appContext = context
    }

    /**
     * The call runs when the flow is collected, in the collector's context (callers add flowOn).
     * A failure is logged before its Error is emitted.
     */
    fun <T> apiResponse(call: suspend () -> Response<T>): Flow<ResResult<T>> = flow {
        val response = try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // No response came back, so only the exception describes the call.
            log(
                method = "",
                page = "",
                errorMessage = e.toString(),
                clientRequest = "",
                serviceResponse = "",
                functionName = ""
            )
            emit(ResResult.Error(e.message))
            return@flow
        }
        // Every answer carries the shop's licence state; an expired licence raises the overlay.
        if (response.headers()[LICENSE_HEADER] == "expired") RxBus.publish(Events.LicenseExpired(true))
        if (response.isSuccessful) {
            // A successful response without a body (204) is handed on as a null result.
            @Suppress("UNCHECKED_CAST")
            emit(ResResult.Success(response.body() as T))
        } else {
            val request = response.raw().request
            val message = "${response.code()} ${response.message()}"
            log(
                method = request.method,
                page = request.url.encodedPath,
                errorMessage = message,
                clientRequest = request.url.toString(),
                serviceResponse = response.errorBody()?.string().orEmpty(),
                // Retrofit tags each request with the service method it came from.
                functionName = request.tag(Invocation::class.java)?.method()?.name.orEmpty()
            )
            emit(ResResult.Error(message))
        }
    }

    private suspend fun log(
        method: String,
        page: String,
        errorMessage: String,
        clientRequest: String,
        serviceResponse: String,
        functionName: String
    ) {
        posgrestLogRepository.setPosgrestLog(
            method = method,
            pageName = page,
            errorMessage = errorMessage,
            clientRequest = clientRequest,
            clientExpectResponse = "HTTP 2xx",
            serviceResponse = serviceResponse,
            tableName = ApplicationsManager.appConfig().logTable,
            functionName = functionName,
        )
    }
}
