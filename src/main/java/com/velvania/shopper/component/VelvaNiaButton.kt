/*
 * The app's two button styles, both with 8dp rounded corners and a one-line centred label.
 * VelvaNiaButton is filled with backgroundColor and has a white label. VelvaNiaOutlinedButton has
 * a border and label in borderColor over a light wash of backgroundColor, so its label stays
 * readable when both colours are the same.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun VelvaNiaButton(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor, contentColor = Color.White)
    ) {
        VelvaNiaText(
            text = text,
            textColor = Color.White,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
fun VelvaNiaOutlinedButton(
    modifier: Modifier = Modifier,
    borderColor: Color,
    backgroundColor: Color,
    text: String,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = backgroundColor.copy(alpha = 0.08f),
            contentColor = borderColor
        )
    ) {
        VelvaNiaText(
            text = text,
            textColor = borderColor,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
