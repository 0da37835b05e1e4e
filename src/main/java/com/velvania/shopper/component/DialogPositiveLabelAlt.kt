/*
 * Draws the given label text in white as a value of the RowScope content function type.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class DialogPositiveLabelAlt(
    private val positiveButtonText: String,
) : @Composable (RowScope) -> Unit {
    /**
     * The text comes from the constructor, while the white color is fixed here.
     */
    @Composable
    override fun invoke(scope: RowScope) {
        Text(text = positiveButtonText, color = Color.White)
    }
}
