/*
 * Draws label text in a color fixed at construction, usable wherever RowScope content is expected.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class DialogNegativeLabel(
    private val negativeButtonText: String,
    private val mainColor: Color,
) : @Composable (RowScope) -> Unit {
    /**
     * Receives the RowScope receiver as the scope argument but draws the text without it.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = negativeButtonText, color = mainColor)
    }
}
