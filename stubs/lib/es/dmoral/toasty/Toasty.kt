/*
 * Stand-in for the Toasty library (not available here): builds a real android.widget.Toast whose
 * text sits on a rounded background colored by the toast's kind (error, success, warning, info).
 * Only the calls the app makes are provided; each returns the Toast, and the caller calls show().
 */
package es.dmoral.toasty

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes

object Toasty {

    const val LENGTH_LONG: Int = Toast.LENGTH_LONG

    private val ERROR_COLOR = Color.parseColor("#D50000")
    private val SUCCESS_COLOR = Color.parseColor("#388E3C")
    private val WARNING_COLOR = Color.parseColor("#FFA900")
    private val INFO_COLOR = Color.parseColor("#3F51B5")

    @JvmStatic
    @JvmOverloads
    fun error(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast =
        styled(context, message, duration, ERROR_COLOR)

    @JvmStatic
    fun error(context: Context, @StringRes message: Int): Toast =
        error(context, context.getString(message))

    @JvmStatic
    fun success(context: Context, message: CharSequence): Toast =
        styled(context, message, Toast.LENGTH_SHORT, SUCCESS_COLOR)

    @JvmStatic
    fun success(context: Context, @StringRes message: Int): Toast =
        success(context, context.getString(message))

    @JvmStatic
    @JvmOverloads
    fun warning(context: Context, message: CharSequence, duration: Int = Toast.LENGTH_SHORT): Toast =
        styled(context, message, duration, WARNING_COLOR)

    @JvmStatic
    fun warning(context: Context, @StringRes message: Int): Toast =
        warning(context, context.getString(message))

    @JvmStatic
    fun info(context: Context, message: CharSequence): Toast =
        styled(context, message, Toast.LENGTH_SHORT, INFO_COLOR)

    @JvmStatic
    fun info(context: Context, @StringRes message: Int): Toast =
        info(context, context.getString(message))

    /** makeText keeps the text on the Toast itself; the colored view replaces its default look. */
    @Suppress("DEPRECATION")
    private fun styled(context: Context, message: CharSequence, duration: Int, color: Int): Toast {
        val toast = Toast.makeText(context, message, duration)
        val metrics = context.resources.displayMetrics
        fun dp(value: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics).toInt()
        val textView = TextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dp(24f), dp(12f), dp(24f), dp(12f))
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dp(24f).toFloat()
                setColor(color)
            }
        }
        toast.view = textView
        return toast
    }
}
