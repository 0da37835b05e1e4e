/*
 * The app's Application and the root of its Hilt graph. It keeps the application context where
 * code outside injection reads it, and publishes the launcher shortcuts (basket, orders, search)
 * that open the app through its "/shortcut/" deep links; they are set again when the language or
 * the login changes, so their labels follow the app's language. startSegmentify registers the
 * Segmentify analytics delegate and turns its recommendation rows on when the app's settings give a
 * Segmentify key (its service lives at segmentifyUrl, else on the app's host).
 * Hilt's generated Hilt_VelvaniaApplication becomes its base at build time, as with Hilt's Gradle
 * plugin (build/HiltApplicationBase.java).
 */
package com.velvania.shopper

import android.app.Application
import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.velvania.segmentify.SegmentifyAnalyticsImpl
import com.velvania.segmentify.SegmentifyDelegateManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class VelvaniaApplication : Application() {

    @Inject
    internal lateinit var segmentify: SegmentifyAnalyticsImpl

    override fun onCreate() {
        super.onCreate()
        context = this
        setShortcutsAgain()
        startSegmentify()
    }

    fun startSegmentify() {
        val config = ApplicationsManager.appConfig()
        val key = config.segmentifyAppKey ?: return
        segmentify.initSegmentify(
            key, config.segmentifyUrl ?: config.host, null, config.host, "",
            CustomerValues.customerId, CustomerValues.appLanguage, CustomerValues.appCurrency, this
        )
        SegmentifyDelegateManager.segmentify = segmentify
        CustomerValues.segmentifyShowcaseWidgetEnabled = true
        CustomerValues.segmentifyProductGalleryWidgetEnabled = true
        CustomerValues.segmentifyNotFoundPageWidgetEnabled = true
        CustomerValues.segmentifyBasketPageWidgetEnabled = true
    }

    companion object {
        lateinit var context: Context

        fun setShortcutsAgain() {
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            val shortcuts = listOf(
                "basket" to R.string.shortcut_basket,
                "orders" to R.string.shortcut_orders,
                "search" to R.string.shortcut_search
            ).map { (name, label) ->
                ShortcutInfoCompat.Builder(context, name)
                    .setShortLabel(context.getString(label))
                    .setIcon(IconCompat.createWithResource(context, R.drawable.ic_shortcut))
                    .setIntent(
                        launch.cloneFilter().setAction(android.content.Intent.ACTION_VIEW)
                            .putExtra("deep_link", "${ApplicationsManager.appConfig().host}shortcut/$name")
                    )
                    .build()
            }
            ShortcutManagerCompat.setDynamicShortcuts(context, shortcuts)
        }
    }
}
