/*
 * One log row as the log table returns it after an insert: the id the table gave it, the device
 * and network it came from, and the call it describes. Keys follow the table's column names.
 */
package com.velvania.model

import com.google.gson.annotations.SerializedName

data class PosgrestLogModel(
    val id: Long,
    val platform: String?,
    @SerializedName("device_name")
    val deviceName: String?,
    @SerializedName("operation_system_version")
    val operationSystemVersion: String?,
    @SerializedName("app_version")
    val appVersion: String?,
    @SerializedName("connection_type")
    val connectionType: String?,
    val method: String?,
    val page: String?,
    @SerializedName("error_message")
    val errorMessage: String?,
    @SerializedName("client_request")
    val clientRequest: String?,
    @SerializedName("client_expect_response")
    val clientExpectResponse: String?,
    @SerializedName("service_response")
    val serviceResponse: String?,
    val functionName: String?
)
