/*
 * Renders the price-alarm screen from AlarmVM: it collects the view model's state, shows the alarm
 * list, an error dialog and a loading indicator, and sends user actions back as AlarmContract
 * events. Data flows down from PriceAlarmScreen to PriceAlarmList to PriceAlarmItem. Every tap
 * travels back up the same onClickListener chain to viewModel.onEvent. One-off effects are
 * collected apart from state and handed to priceAlarmEffectHandler for as long as the screen is
 * composed.
 */
package com.velvania.shopper.app_modules.alarm.price

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.alarm.AlarmContract
import com.velvania.shopper.app_modules.alarm.AlarmUIData
import com.velvania.shopper.app_modules.alarm.AlarmVM
import com.velvania.shopper.component.DialogStateManager
import com.velvania.shopper.component.VelvaNiaDialog
import com.velvania.shopper.component.VelvaNiaEmptyScreen
import com.velvania.shopper.component.VelvaNiaListDeleteAnimation
import com.velvania.shopper.component.VelvaNiaLoading
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.extensions.bounceClick
import com.velvania.shopper.component.theme.errorIconColor
import com.velvania.shopper.component.theme.green_800
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.util.ColorsAndBackgrounds
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws one alarm as a card of fixed 150dp height. The only values it sends back are the item's
 * productId and alarmId, wrapped in a navigation event or a delete event.
 */
@Composable
fun PriceAlarmItem(
    modifier: Modifier = Modifier,
    item: AlarmUIData,
    onClickListener: (AlarmContract.AlarmEvent) -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .bounceClick { onClickListener(AlarmContract.AlarmEvent.GoToProductDetail(item.productId)) }
            .shadow(8.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = White_1000),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .weight(0.6f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Inside the left column the image card and the date share height in the ratio 0.8
                // to 0.25. Of the roughly 126dp left after the row and column paddings (150 − 16 −
                // 8), the image gets about 96dp and the date about 30dp, its own 8dp top padding
                // included.
                Card(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .weight(0.8f)
                ) {
                    PriceAlarmItemImage(item)
                }
                VelvaNiaText(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxSize()
                        .weight(0.25f),
                    text = item.recordDateText,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // With weights 0.6 and 1.7, this text column gets 1.7/2.3, about 74%, of the row width
            // left after the two spacers and the 24dp icon. The image column gets about 26%.
            Column(
                modifier = Modifier.weight(1.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Titles are capped at three lines because the card has a fixed height.
                VelvaNiaText(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    text = item.productTitle,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Left,
                    maxLines = 3
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The current price is shown in the app's main colour, and the alarm price
                    // sits beside it in green.
                    VelvaNiaText(
                        text = item.currentPriceText,
                        textColor = Color(ColorsAndBackgrounds.appMainColor)
                    )

                    VelvaNiaText(
                        modifier = Modifier.padding(start = 16.dp),
                        text = item.alarmPriceText,
                        textColor = green_800
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The close icon sends DeleteAlarm with the alarm's own id, not the product id, so the
            // event names the alarm record rather than the product.
            Icon(
                painter = painterResource(R.drawable.ic_close_png),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onClickListener(AlarmContract.AlarmEvent.DeleteAlarm(item.alarmId)) }
            )
        }
    }
}

@Composable
fun PriceAlarmList(
    modifier: Modifier = Modifier,
    items: List<AlarmUIData>,
    onClickListener: (AlarmContract.AlarmEvent) -> Unit
) {
    // An empty list shows the empty-state screen. A null list never reaches this function, since
    // the screen skips the call.
    if (items.isEmpty()) {
        VelvaNiaEmptyScreen(imageRes = R.drawable.ic_price_alarm_empty, textRes = R.string.no_product_in_your_list)
    } else {
        // The full list goes to VelvaNiaListDeleteAnimation, which builds every row through
        // PriceAlarmItem with the same click callback.
        VelvaNiaListDeleteAnimation(
            modifier = modifier.fillMaxSize(),
            items = items,
            itemContent = { item ->
                PriceAlarmItem(
                    item = item,
                    onClickListener = onClickListener
                )
            }
        )
    }
}

@Composable
fun PriceAlarmScreen(
    modifier: Modifier = Modifier,
    viewModel: AlarmVM,
    innerPadding: PaddingValues,
    onBackClick: () -> Unit
) {
    // State is read again on every recomposition.
    val currentState = viewModel.state.collectAsState().value
    val context = LocalContext.current

    Column(
        modifier = modifier.padding(innerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While alarmUIData is null, nothing is drawn here, not even the empty screen.
        currentState.alarmUIData?.let {
            PriceAlarmList(
                modifier = modifier,
                items = it,
                onClickListener = {
                    viewModel.onEvent(it)
                }
            )
        }
    }

    // Keyed on Unit, this effect starts once when the screen enters composition and keeps
    // collecting until it leaves. collectLatest cancels an unfinished handler when a newer effect
    // arrives.
    LaunchedEffect(Unit) {
        viewModel.effect.collectLatest(priceAlarmEffectHandler(context))
    }

    // The dialog stays composed as long as error is non-null. Cancel leaves the screen via
    // onBackClick, and the try-again button sends Retry to the view model.
    currentState.error?.let {
        VelvaNiaDialog(
            iconResId = R.drawable.error_dialog,
            title = R.string.error,
            body = R.string.alarm_api_failed_message,
            iconColor = errorIconColor,
            negativeButtonText = R.string.cancel,
            positiveButtonText = R.string.try_again,
            onNegativeClick = { onBackClick.invoke() },
            onPositiveClick = {
                viewModel.onEvent(AlarmContract.AlarmEvent.Retry)
            }
        )
        // This call runs again on every recomposition while the error is set, not only once.
        DialogStateManager.showDialog()
    }
    if (currentState.isLoading) {
        VelvaNiaLoading()
    }
}
