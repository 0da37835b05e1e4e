/*
 * The app's start (README): the stand-in backend on the port the app's settings name, then the app
 * under Robolectric from its launcher activity, as a user starts it. -Dstart=key=value adds one
 * launch extra (deep_link, barcode, screen, show_login_sheet, or will_menu_navigate with a bottom
 * menu item's name). When the screen has settled it follows the activities the app started, prints
 * the texts shown on the top one (and on its open dialog) and writes target/start.png.
 */
package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.velvania.shopper.ApplicationsManager
import java.io.File
import java.net.URI
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val backend = Backend.start(URI(ApplicationsManager.appConfig().host).port)
        try {
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            System.getProperty("start").orEmpty().split("=", limit = 2).takeIf { it.size == 2 }?.let { (key, value) ->
                when (key) {
                    "will_menu_navigate" -> intent.putExtra(key, app.resources.getIdentifier(value, "id", app.packageName))
                    "show_login_sheet" -> intent.putExtra(key, value.toBoolean())
                    else -> intent.putExtra(key, value)
                }
            }
            println("== launch extras: ${intent.extras}")
            var activity: Activity
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                settle()
                val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
                intent = started.lastOrNull { it.component?.packageName == app.packageName } ?: break
            }
            println("== ${activity.javaClass.simpleName}")
            val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            listOfNotNull(activity.window.decorView, dialog?.window?.decorView).forEach { printTexts(it) }
            val root = dialog?.window?.decorView ?: activity.window.decorView
            val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== screenshot: target/start.png")
        } finally {
            backend.stop()
        }
    }

    /** Lets the app's requests to the backend answer and the main thread run what they post. */
    private fun settle() {
        val end = System.currentTimeMillis() + 6_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
