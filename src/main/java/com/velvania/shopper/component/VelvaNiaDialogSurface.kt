/*
 * Draws a white rounded dialog card with a tinted icon, a centred title and body, and a row of up
 * to two buttons. The title, body and button labels come in as string resource ids, and
 * stringResource turns them into text during composition. A button appears only when its label id
 * is non-null. Clicking it calls DialogStateManager.hideDialog() first and then the caller's
 * optional callback.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A callback may be null even when its label is set; the click then calls only hideDialog.
 */
@Composable
private fun VelvaNiaDialogSurface(
    iconResId: Int,
    iconColor: Color,
    title: Int,
    body: Int,
    negativeButtonText: Int?,
    positiveButtonText: Int?,
    negativeButtonClick: (() -> Unit)?,
    mainColor: Color,
    positiveButtonClick: (() -> Unit)?,
) {
    // The Surface's 16dp padding sits outside the card and the Column adds 16dp inside it, so
    // content starts 32dp in from the space the Surface is given.
    Surface(
        shape = MaterialTheme.shapes.medium,
        color = Color.White,
        modifier = Modifier.padding(16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after size, so the icon box stays 64dp and the painter draws in 64 by
            // 56dp, keeping the 8dp gap inside that box.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = "Dialog Icon",
                modifier = Modifier
                    .size(64.dp)
                    .padding(bottom = 8.dp),
                tint = iconColor
            )
            VelvaNiaText(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(id = title),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp,
            )
            VelvaNiaText(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(id = body),
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
            )
            // Each button has weight(1f), so they split what remains after the 8dp gap: a 300dp
            // row gives each 146dp. A single button fills the row, and with no labels the row is
            // empty.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // hideDialog runs before the callback, so it has already been called even if the
                // callback throws.
                negativeButtonText?.let {
                    VelvaNiaOutlinedButton(
                        modifier = Modifier.weight(1f),
                        borderColor = mainColor,
                        backgroundColor = mainColor,
                        text = stringResource(id = it),
                        onClick = {
                            DialogStateManager.hideDialog()
                            negativeButtonClick?.invoke()
                        }
                    )
                }
                positiveButtonText?.let {
                    VelvaNiaButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        backgroundColor = mainColor,
                        text = stringResource(id = it),
                        onClick = {
                            DialogStateManager.hideDialog()
                            positiveButtonClick?.invoke()
                        }
                    )
                }
            }
        }
    }
}
