/*
 * Builds the Segmentify clients: one Retrofit events service per base URL, wrapped either in the
 * analytics repository or in the push repository that registers this device's FCM token. Every
 * request carries the shop's host as its Origin, the site the API key belongs to.
 */
package com.velvania.segmentify

import android.content.Context
import com.velvania.segmentify.push.SegmentifyPushRepository
import network.SegmentifyApiService
import network.SegmentifyRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class SegmentifyRetrofit {

    fun createAnalyticsRepository(
        appKey: String,
        dataCenterUrl: String,
        host: String
    ): SegmentifyRepository = SegmentifyRepository(createService(dataCenterUrl, host), appKey)

    /**
     * The push repository starts registering the token as soon as it is built and calls
     * onCleared when it is done.
     */
    fun createPushRepository(
        appKey: String,
        pushUrl: String,
        host: String,
        context: Context,
        userId: String,
        fcmToken: String,
        onCleared: () -> Unit
    ): SegmentifyPushRepository = SegmentifyPushRepository(
        segmentifyApiService = createService(pushUrl, host),
        apiKey = appKey,
        userId = userId,
        fcmToken = fcmToken,
        appId = context.packageName,
        onCleared = onCleared
    )

    /**
     * Bodies go out and come back raw (RequestBody, ResponseBody), so no converter is added.
     * baseUrl must end with "/", as Retrofit requires.
     */
    private fun createService(baseUrl: String, host: String): SegmentifyApiService {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Origin", host).build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .build()
            .create(SegmentifyApiService::class.java)
    }
}
