/*
 * Holds the JSON body of a user-operations event, which Gson writes under the annotated keys, so
 * renaming a property leaves the wire format unchanged.
 */
package network

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass every nullable field, even as null, except language, which defaults to null
 * and is sent as lang; testMode is the text "false", not a boolean.
 */
data class SegmentifyUserEvent(
    @SerializedName("name")
    val name: String = "USER_OPERATIONS",
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("device")
    val device: String = "ANDROID",
    @SerializedName("step")
    val step: String,
    @SerializedName("username")
    val username: String?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("testMode")
    val testMode: String = "false",
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("lang")
    val language: String? = null,
    @SerializedName("isLogin")
    val isLogin: Boolean?,
)
