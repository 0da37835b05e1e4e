/*
 * Small helpers on views: showing and hiding, a fade for expandable sections, a background tint,
 * the main-colour tint for check boxes, a click listener that drops quick repeat taps, and putting
 * Compose content into a ComposeView.
 */
package com.velvania.shopper.util.extensions

import android.content.res.ColorStateList
import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.velvania.shopper.util.ColorsAndBackgrounds

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Fades the view in (made visible first) or out (gone once the fade ends). A view already in the
 * asked state is left alone, so rebinding a row does not restart the fade.
 */
fun View.visibilityWithAnimation(visible: Boolean) {
    if (visible == (visibility == View.VISIBLE)) return
    animate().cancel()
    if (visible) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(FADE_DURATION).start()
    } else {
        animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
            visibility = View.GONE
            alpha = 1f
        }.start()
    }
}

fun View.setBackgroundTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

/** Checked in the app's main colour, unchecked in gray. */
fun CompoundButton.mainColor() {
    buttonTintList = ColorsAndBackgrounds.getCartCampaignCheckboxBackground()
}

/** Runs onClick for a tap unless the previous one was less than a second ago. */
fun View.onSingleClickListener(onClick: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SINGLE_CLICK_INTERVAL) {
            lastClickTime = now
            onClick()
        }
    }
}

/** Sets the Compose content of the view; a null view does nothing. */
fun ComposeView?.composeScope(content: @Composable () -> Unit) {
    this?.setContent(content)
}

private const val FADE_DURATION = 250L
private const val SINGLE_CLICK_INTERVAL = 1000L
