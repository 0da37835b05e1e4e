/*
 * Holds the app's Segmentify delegate, so screens can ask it for recommendation widgets and report
 * page views. It stays null until the app sets it, and callers skip Segmentify while it is null.
 */
package com.velvania.segmentify

object SegmentifyDelegateManager {
    var segmentify: SegmentifyAnalytics? = null
}
