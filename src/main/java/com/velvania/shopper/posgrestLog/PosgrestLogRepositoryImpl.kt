/*
 * Builds a log record describing the device, its current network and a call the caller reports,
 * then sends it through the injected Service to a table the caller names. The network label is
 * read again for every record, so each log shows the connection at the moment it was sent. Callers
 * get back either the service response or null.
 */
package com.velvania.shopper.posgrestLog

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.velvania.model.PosgrestLogModel
import com.velvania.shopper.refactoring.Service
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response

class PosgrestLogRepositoryImpl @Inject constructor(
    @Named("PosgrestRetrofit") private val service: Service, private val context: Context
) : PosgrestLogRepository {

    /**
     * Maps the active network to a label. Wi-Fi is checked before cellular, so a network that
     * reports both transports is labelled "Wi-Fi".
     */
    private fun getConnectionType(): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network and having no capabilities both give the same "No Internet
        // Connection" label.
        val activeNetwork = connectivityManager.activeNetwork ?: return "No Internet Connection"
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        return when {
            capabilities == null -> "No Internet Connection"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
            else -> "Other"
        }
    }

    override suspend fun setPosgrestLog(
        method: String,
        pageName: String,
        errorMessage: String,
        clientRequest: String,
        clientExpectResponse: String,
        serviceResponse: String,
        tableName: String,
        functionName: String,
    ): Response<PosgrestLogModel>? {
        // tableName is not put in this map; it goes to the service separately as the first
        // argument.
        val params: HashMap<String, Any> = hashMapOf(
            "platform" to "Android",
            "device_name" to Build.MODEL,
            "operation_system_version" to Build.VERSION.RELEASE,
            "app_version" to "4.16.11",
            "connection_type" to getConnectionType(),
            "method" to method,
            "page" to pageName,
            "error_message" to errorMessage,
            "client_request" to clientRequest,
            "client_expect_response" to clientExpectResponse,
            "service_response" to serviceResponse,
            "functionName" to functionName,
        )
        // Logging failures are swallowed so they never disturb the caller
        return try {
            service.setPosgrestLog(tableName, params)
        } catch (e: Exception) {
            // Null here means nothing was logged, which callers must tell apart from a Response
            // that came back unsuccessful.
            null
        }
    }
}
