/*
 * Full-screen empty state: an image and a message from resources, centred one above the other.
 */
package com.velvania.shopper.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Takes resource ids, not loaded values, and fills all the space its parent gives it.
 */
@Composable
fun VelvaNiaEmptyScreen(
    @DrawableRes imageRes: Int,
    @StringRes textRes: Int
) {
    // Padding keeps a long message off the screen edges; the column centres the pair both ways.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No content description, so accessibility services skip the image and only the message is
        // read.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        // Gap between the image and the message.
        Spacer(modifier = Modifier.height(16.dp))
        // Centred alignment keeps each line of a message that wraps centred under the image.
        VelvaNiaText(
            text = stringResource(id = textRes),
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }
}
