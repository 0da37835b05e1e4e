/*
 * Stand-in for ARCore (Google's augmented-reality service, not served here; the camera and motion
 * tracking are a device): ArCoreApk answers availability as a device without AR does
 * (UNSUPPORTED_DEVICE_NOT_CAPABLE) unless a test sets another answer; a Session takes its Config;
 * a Frame holds the planes found in it and hit-tests a screen point against them; an Anchor fixes a
 * pose. Nothing is tracked.
 */
package com.google.ar.core

import android.content.Context

class ArCoreApk private constructor() {
    enum class Availability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED
    }

    fun checkAvailability(context: Context): Availability = availability

    companion object {
        private val instance = ArCoreApk()

        /** What checkAvailability answers; a device without AR unless set. */
        @JvmStatic
        var availability: Availability = Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE

        @JvmStatic
        fun getInstance(): ArCoreApk = instance
    }
}

class Config {
    enum class DepthMode { DISABLED, AUTOMATIC }
    enum class InstantPlacementMode { DISABLED, LOCAL_Y_UP }
    enum class LightEstimationMode { DISABLED, ENVIRONMENTAL_HDR }

    var depthMode = DepthMode.DISABLED
    var instantPlacementMode = InstantPlacementMode.DISABLED
    var lightEstimationMode = LightEstimationMode.DISABLED
}

class Session(private val depthSupported: Boolean = false) {
    fun isDepthModeSupported(mode: Config.DepthMode): Boolean = mode == Config.DepthMode.DISABLED || depthSupported
}

data class Pose(val x: Float = 0f, val y: Float = 0f, val z: Float = 0f)

class Anchor(val pose: Pose)

enum class TrackingFailureReason { NONE, BAD_STATE, INSUFFICIENT_LIGHT, EXCESSIVE_MOTION, INSUFFICIENT_FEATURES, CAMERA_UNAVAILABLE }

class Plane(val type: Type, val centerPose: Pose) {
    enum class Type { HORIZONTAL_UPWARD_FACING, HORIZONTAL_DOWNWARD_FACING, VERTICAL }
}

class HitResult(val plane: Plane?, val pose: Pose)

class Frame(val updatedPlanes: List<Plane>) {
    /** Every plane of the frame is hit, at its centre. */
    fun hitTest(x: Float, y: Float): List<HitResult> = updatedPlanes.map { HitResult(it, it.centerPose) }
}
