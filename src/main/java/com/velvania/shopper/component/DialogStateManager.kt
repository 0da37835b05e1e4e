/*
 * App-wide show/hide switch for the resource-based VelvaNiaDialog. The flag is Compose state, so
 * every dialog that read it recomposes when showDialog or hideDialog flips it. It starts hidden and
 * there is only one flag, so all dialogs that rely on it show and hide together.
 */
package com.velvania.shopper.component

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object DialogStateManager {
    private var dialogVisible by mutableStateOf(false)

    fun showDialog() {
        dialogVisible = true
    }

    fun hideDialog() {
        dialogVisible = false
    }

    fun isDialogVisible(): Boolean = dialogVisible
}
