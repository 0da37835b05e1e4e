/*
 * The app's text composable: a material Text in the primary gray at 14sp unless the caller sets
 * another colour, size, weight, alignment, line height or line limit.
 */
package com.velvania.shopper.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.velvania.shopper.component.theme.GrayTextPrimary

@Composable
fun VelvaNiaText(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = GrayTextPrimary,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight,
        maxLines = maxLines
    )
}
