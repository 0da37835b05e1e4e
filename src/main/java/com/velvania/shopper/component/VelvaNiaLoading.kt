/*
 * Loading indicator: a spinner in the app's main colour, centred in all the space it is given.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.velvania.shopper.util.ColorsAndBackgrounds

@Composable
fun VelvaNiaLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = Color(ColorsAndBackgrounds.appMainColor))
    }
}
