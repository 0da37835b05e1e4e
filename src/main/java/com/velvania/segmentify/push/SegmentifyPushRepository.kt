/*
 * Registers this device's FCM token with the Segmentify push service. The registration starts
 * when the object is built and runs once on the IO dispatcher; whatever its outcome, onCleared is
 * called afterwards so the holder can drop this object.
 */
package com.velvania.segmentify.push

import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.SegmentifyApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SegmentifyPushRepository(
    private val segmentifyApiService: SegmentifyApiService,
    private val apiKey: String,
    private val userId: String,
    private val fcmToken: String,
    private val appId: String,
    private val onCleared: () -> Unit
) {
    init {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Sent like every other event: a one-element JSON array on the events endpoint.
                val event = SegmentifyPushSubscriptionEvent(
                    userId = userId,
                    deviceToken = fcmToken,
                    appId = appId
                )
                val requestBody = Gson().toJson(listOf(event))
                    .toRequestBody("application/json".toMediaType())
                val response = segmentifyApiService.sendEvents(apiKey, requestBody)
                if (response.isSuccessful) {
                    Log.d(TAG, "Push token registered")
                } else {
                    Log.e(TAG, "Push token registration failed: HTTP ${response.code()}")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Push token registration failed", e)
            } finally {
                onCleared()
            }
        }
    }

    companion object {
        private const val TAG = "SegmentifyPush"
    }
}
