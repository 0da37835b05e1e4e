/*
 * The refactored screens' name for collecting a flow while a lifecycle owner is at least started.
 * It is the same helper as com.velvania.shopper.util.collectIn and hands over to it.
 */
package com.velvania.shopper.refactoring.util

import androidx.lifecycle.LifecycleOwner
import com.velvania.shopper.util.collectIn as collectWhileStarted
import kotlinx.coroutines.flow.Flow

fun <T> Flow<T>.collectIn(lifecycleOwner: LifecycleOwner, collect: suspend (T) -> Unit) =
    collectWhileStarted(lifecycleOwner, collect)
