/*
 * Stand-in for the BlurView library (com.github.Dimezis:BlurView, not served here): a frame that
 * would blur what lies behind it. The stand-in draws no blur; it shows the overlay colour as its
 * background. Written from its callers: setupWith(root).setBlurRadius(r).setOverlayColor(c).
 */
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var blurRadius: Float = 0f
        private set

    fun setupWith(rootView: ViewGroup): BlurView = this

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        return this
    }

    fun setOverlayColor(color: Int): BlurView {
        setBackgroundColor(color)
        return this
    }
}
