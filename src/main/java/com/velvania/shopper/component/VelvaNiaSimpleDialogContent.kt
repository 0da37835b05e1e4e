/*
 * Places DialogContent in a centred box limited to 85% of the available width and passes the
 * arguments through under DialogContent's names (the negative click becomes onDismiss); the width
 * limit and centring are all this function adds. DialogContent has no close icon, so isClosedIcon
 * is not used.
 */
package com.velvania.shopper.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
private fun VelvaNiaSimpleDialogContent(
    iconResId: Int?,
    icon: ImageVector,
    title: String,
    body: String,
    iconColor: Color,
    negativeButtonText: String,
    positiveButtonText: String,
    mainColor: Color,
    negativeButtonClick: () -> Unit,
    positiveButtonClick: () -> Unit,
    isClosedIcon: Boolean
) {
    // fillMaxWidth(0.85f) takes 85% of the incoming maximum width, so 400dp available gives a
    // 340dp box with 60dp left unused.
    Box(
        modifier = Modifier.fillMaxWidth(0.85f),
        contentAlignment = Alignment.Center
    ) {
        DialogContent(
            iconResId = iconResId,
            icon = icon,
            title = title,
            body = body,
            iconColor = iconColor,
            cancelText = negativeButtonText,
            confirmText = positiveButtonText,
            buttonColor = mainColor,
            onDismiss = negativeButtonClick,
            onConfirm = positiveButtonClick
        )
    }
}
