/*
 * Draws label text in a caller-supplied color as a value of the RowScope content function type.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class DialogNegativeLabelAlt(
    private val negativeButtonText: String,
    private val mainColor: Color,
) : @Composable (RowScope) -> Unit {
    /**
     * Text and color are fixed at construction, so every call draws the same label.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = negativeButtonText, color = mainColor)
    }
}
