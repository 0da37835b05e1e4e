/*
 * Stand-in for Firebase Dynamic Links' link data: the campaign (utm_*) parameters a dynamic link
 * carried.
 */
package com.google.firebase.dynamiclinks

import android.os.Bundle

class PendingDynamicLinkData(val utmParameters: Bundle)
