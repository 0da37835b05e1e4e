/*
 * Contract for sending one diagnostic log record about a failed or unexpected call to a log
 * table. The caller names the table and describes the call; the result is the service's response,
 * or null when nothing could be sent.
 */
package com.velvania.shopper.posgrestLog

import com.velvania.model.PosgrestLogModel
import retrofit2.Response

interface PosgrestLogRepository {
    suspend fun setPosgrestLog(
        method: String,
        pageName: String,
        errorMessage: String,
        clientRequest: String,
        clientExpectResponse: String,
        serviceResponse: String,
        tableName: String,
        functionName: String,
    ): Response<PosgrestLogModel>?
}
