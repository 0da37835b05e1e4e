package com.velvania.shopper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.AndroidUiDispatcher
import backend.Backend
import com.google.firebase.messaging.RemoteMessage
import com.velvania.segmentify.SegmentifyDelegateManager
import com.velvania.shopper.receiver.PushMessagingService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.ContinuationInterceptor

/** Starts the stand-in backend on a free port and points the app's hosts at it. */
fun startAppBackend(): Backend = Backend.start(0).also {
    ApplicationsManager.appConfig().host = it.url()
    ApplicationsManager.appConfig().logHost = it.url() + "rest/v1/"
}

/** Runs the main looper until the condition holds (answers arrive from the backend on other threads); fails after 15 s. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** The activity starts the app asked for so far; started(type) is the last one of that class. */
class StartedActivities {
    private val intents = mutableListOf<Intent>()

    operator fun invoke(type: Class<*>): Intent? {
        while (true) intents += shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
        return intents.lastOrNull { it.component?.className == type.name }
    }
}

/**
 * Compose's main dispatcher outlives each test: a callback of it dropped with an earlier test's looper leaves
 * it marked as scheduled, and no screen would recompose again. It is marked free, as a new process has it.
 */
fun freeComposeDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
        AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
}

private val opened = mutableListOf<ActivityController<*>>()

/** Builds and starts an activity as the system would; closeActivities() ends it after the test. */
fun <T : Activity> openActivity(type: Class<T>, intent: Intent?): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { opened += it }

/** Destroys the activities the test opened, as leaving the app would: a live MainActivity keeps hearing RxBus navigation. */
fun closeActivities() {
    opened.filter { !it.get().isDestroyed }.forEach { it.destroy() }
    opened.clear()
}

/** Hands a push to the app's messaging service on a worker thread, as the push host does. */
fun deliverPush(data: Map<String, String> = emptyMap()) {
    val service = Robolectric.buildService(PushMessagingService::class.java).create().get()
    Thread { service.onMessageReceived(RemoteMessage(data)) }.apply { start(); join() }
}

/** Runs block with Segmentify started against url, as the shop's key starts it; it is stopped again after (its state outlives the test). */
fun withSegmentify(url: String, block: () -> Unit) {
    ApplicationsManager.appConfig().segmentifyUrl = url
    (RuntimeEnvironment.getApplication() as VelvaniaApplication).startSegmentify()
    try {
        block()
    } finally {
        SegmentifyDelegateManager.segmentify = null
        CustomerValues.segmentifyShowcaseWidgetEnabled = false
        CustomerValues.segmentifyProductGalleryWidgetEnabled = false
        CustomerValues.segmentifyNotFoundPageWidgetEnabled = false
        CustomerValues.segmentifyBasketPageWidgetEnabled = false
    }
}
