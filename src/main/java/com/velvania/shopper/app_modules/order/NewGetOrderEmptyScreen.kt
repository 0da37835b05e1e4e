/*
 * What the order list shows when the chosen range has no orders: the empty-state image and text.
 * A tap on it runs onClick.
 */
package com.velvania.shopper.app_modules.order

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaEmptyScreen

@Composable
fun NewGetOrderEmptyScreen(onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxSize().clickable(onClick = onClick)) {
        VelvaNiaEmptyScreen(imageRes = R.drawable.ic_order_empty, textRes = R.string.no_orders_in_range)
    }
}
