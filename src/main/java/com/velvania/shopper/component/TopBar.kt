/*
 * Draws a white, shadowed material top bar with a centred title taken from a string resource and
 * an optional back arrow. The caller supplies the back handler and the title's resource id. When
 * navIcon is false, the arrow and its button are left out and the title is still drawn.
 */
package com.velvania.shopper.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvania.shopper.R
import com.velvania.shopper.component.theme.GrayTextPrimary
import com.velvania.shopper.component.theme.White_1000

@Composable
fun VelvaNiaTopBar(
    onBackClick: () -> Unit,
    @StringRes title: Int,
    navIcon: Boolean = true,
) {
    // navigationIcon always gets a non-null lambda, so the material bar keeps its navigation slot
    // even when navIcon is false and only the button inside is skipped.
    TopAppBar(
        title = {
            VelvaNiaText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(title),
                fontWeight = FontWeight.W500,
                fontSize = 20.sp,
                textColor = GrayTextPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .shadow(elevation = 8.dp),
        navigationIcon = {
            if (navIcon)
                IconButton(
                    modifier = Modifier
                        .width(width = 40.dp)
                        .fillMaxHeight()
                        .background(color = White_1000),
                    onClick = { onBackClick() }
                ) {
                    // The icon has its own clickable, so a tap on the arrow is handled there,
                    // while a tap elsewhere in the 40dp button goes through IconButton's onClick;
                    // either path runs onBackClick.
                    Icon(
                        modifier = Modifier
                            .clickable(enabled = true, onClick = onBackClick)
                            .background(color = Color.Transparent),
                        painter = painterResource(id = R.drawable.arrow_left),
                        contentDescription = "Back button image",
                        tint = Color.Unspecified,
                    )
                }
        },
        actions = {

        },
        backgroundColor = White_1000
    )
}
