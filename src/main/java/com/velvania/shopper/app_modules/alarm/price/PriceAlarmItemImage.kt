/*
 * The product image of an alarm card, filling the space the card gives it; the image is loaded
 * from its address the way the app's image views load theirs.
 */
package com.velvania.shopper.app_modules.alarm.price

import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.velvania.shopper.app_modules.alarm.AlarmUIData
import com.velvania.shopper.util.loadUrl

@Composable
fun PriceAlarmItemImage(item: AlarmUIData) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context -> ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER } },
        update = { it.loadUrl(item.imageUrl) }
    )
}
