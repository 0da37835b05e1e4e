/*
 * The items a SegmentifyRepository flow emits for one request: Loading before the call, then
 * either Success with the parsed reply or Error with the failure text.
 */
package network

/**
 * Not sealed: collectors react only to Success and Error and let Loading pass unhandled.
 */
abstract class SegmentifyResult<out T> {
    data class Success<out T>(val data: T) : SegmentifyResult<T>()

    data class Error(val message: String, val exception: Throwable? = null) : SegmentifyResult<Nothing>()

    object Loading : SegmentifyResult<Nothing>()
}
