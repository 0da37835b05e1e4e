package com.velvania.shopper

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
