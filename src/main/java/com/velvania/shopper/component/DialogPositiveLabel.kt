/*
 * Draws label text in white, usable wherever RowScope content is expected.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class DialogPositiveLabel(
    private val positiveButtonText: String,
) : @Composable (RowScope) -> Unit {
    /**
     * Only the text varies; the white color is hard-coded regardless of the theme.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = positiveButtonText, color = Color.White)
    }
}
