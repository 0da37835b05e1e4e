/*
 * Base contract for an analytics service that plugs into the app's event stream. It adds nothing
 * to AnalyticsDelegate: a service interface extends it, declares its own calls on top, and inherits
 * every event method with the delegate's log-only defaults.
 */
package com.velvania.anlytics

interface ExtendedAnalytics : AnalyticsDelegate
