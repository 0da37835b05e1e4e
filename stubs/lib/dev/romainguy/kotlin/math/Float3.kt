/*
 * Stand-in for kotlin-math's Float3 (not served here): a 3D vector with the scaling the viewer
 * uses (a vector times a number).
 */
package dev.romainguy.kotlin.math

data class Float3(val x: Float = 0f, val y: Float = 0f, val z: Float = 0f) {
    operator fun times(v: Float) = Float3(x * v, y * v, z * v)
}
