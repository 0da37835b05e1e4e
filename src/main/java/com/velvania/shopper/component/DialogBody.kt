/*
 * The content drawn inside the confirmation dialogs. DialogContentDetails lays out an optional
 * tinted icon, a centred title and body, and a row with up to two buttons: an outlined cancel
 * button and a filled confirm button, each shown only when its text is given. A destructive
 * confirm button is red instead of the button colour. The two bodies put it on the white card of
 * DialogContent: VelvaNiaDialogBody turns string resource ids into text, and its buttons hide the
 * shared DialogStateManager before calling the caller's callback; VelvaNiaSimpleDialogBody takes
 * plain strings and only forwards the clicks.
 */
package com.velvania.shopper.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvania.shopper.component.theme.errorIconColor

@Composable
fun VelvaNiaDialogBody(
    @DrawableRes iconResId: Int,
    iconColor: Color,
    @StringRes title: Int,
    @StringRes body: Int,
    @StringRes negativeButtonText: Int?,
    @StringRes positiveButtonText: Int?,
    onNegativeClick: (() -> Unit)?,
    mainColor: Color,
    onPositiveClick: (() -> Unit)?,
) {
    DialogContent(
        iconResId = iconResId,
        title = stringResource(id = title),
        body = stringResource(id = body),
        iconColor = iconColor,
        cancelText = negativeButtonText?.let { stringResource(id = it) },
        confirmText = positiveButtonText?.let { stringResource(id = it) },
        buttonColor = mainColor,
        onDismiss = {
            DialogStateManager.hideDialog()
            onNegativeClick?.invoke()
        },
        onConfirm = {
            DialogStateManager.hideDialog()
            onPositiveClick?.invoke()
        }
    )
}

@Composable
fun VelvaNiaSimpleDialogBody(
    @DrawableRes iconResId: Int?,
    icon: ImageVector?,
    title: String,
    body: String,
    iconColor: Color,
    cancelText: String?,
    confirmText: String?,
    mainColor: Color,
    onConfirm: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    isDestructive: Boolean
) {
    DialogContent(
        iconResId = iconResId,
        icon = icon,
        title = title,
        body = body,
        iconColor = iconColor,
        cancelText = cancelText,
        confirmText = confirmText,
        buttonColor = mainColor,
        onDismiss = onCancel,
        onConfirm = onConfirm,
        isDestructive = isDestructive
    )
}

/**
 * When both icon and iconResId are given, the vector icon is drawn. The cancel button calls
 * onDismiss and the confirm button calls onConfirm; either may be null, and the tap then does
 * nothing.
 */
@Composable
fun DialogContentDetails(
    @DrawableRes iconResId: Int?,
    icon: ImageVector?,
    title: String,
    body: String,
    iconColor: Color,
    cancelText: String?,
    confirmText: String?,
    buttonColor: Color,
    onDismiss: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    isDestructive: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = "Dialog Icon",
                modifier = Modifier.size(56.dp),
                tint = iconColor
            )
        } else if (iconResId != null) {
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = "Dialog Icon",
                modifier = Modifier.size(56.dp),
                tint = iconColor
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        VelvaNiaText(
            text = title,
            textColor = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        VelvaNiaText(
            text = body,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
        if (cancelText != null || confirmText != null) {
            Spacer(modifier = Modifier.height(24.dp))
            // Each button takes weight 1, so two buttons split the row and a single one fills it.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                cancelText?.let {
                    VelvaNiaOutlinedButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        borderColor = buttonColor,
                        backgroundColor = buttonColor,
                        text = it,
                        onClick = { onDismiss?.invoke() }
                    )
                }
                confirmText?.let {
                    VelvaNiaButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        backgroundColor = if (isDestructive) errorIconColor else buttonColor,
                        text = it,
                        onClick = { onConfirm?.invoke() }
                    )
                }
            }
        }
    }
}
