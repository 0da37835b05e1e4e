/*
 * Collects a flow while a lifecycle owner (an activity, or a fragment's view) is at least started:
 * collection stops when it stops and starts again when it restarts, and ends when it is destroyed.
 */
package com.velvania.shopper.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectIn(lifecycleOwner: LifecycleOwner, collect: suspend (T) -> Unit) {
    val flow = this
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value -> collect.invoke(value) }
        }
    }
}
