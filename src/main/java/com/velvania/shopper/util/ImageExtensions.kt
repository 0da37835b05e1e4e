/*
 * Loads an image from a URL into an image view with Glide, which caches it and cancels the load
 * when the view is reused for another URL.
 */
package com.velvania.shopper.util

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadUrl(url: String) {
    Glide.with(this).load(url).into(this)
}
