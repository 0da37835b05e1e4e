package network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit API service for Segmentify events.
 *
 * Events are sent with POST to add/events/v1.json, with the API key as a query parameter.
 */
interface SegmentifyApiService {

    /**
     * Send events to Segmentify API with raw JSON body.
     * Uses POST method with API key in query parameter.
     *
     * @param apiKey The API key for authentication
     * @param requestBody Raw JSON body containing the event
     * @return Response from the API
     */
    @POST("add/events/v1.json")
    suspend fun sendEvents(
        @Query("apiKey") apiKey: String,
        @Body requestBody: RequestBody
    ): Response<ResponseBody>
}
