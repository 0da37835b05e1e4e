/*
 * What the alarm screens do with the view model's one-off effects: open the tapped product's
 * detail screen, or show a short message.
 */
package com.velvania.shopper.app_modules.alarm.price

import android.content.Context
import com.velvania.anlytics.PreviousPage
import com.velvania.shopper.app_modules.alarm.AlarmContract
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import es.dmoral.toasty.Toasty

fun priceAlarmEffectHandler(context: Context): suspend (AlarmContract.AlarmEffect) -> Unit = { effect ->
    when (effect) {
        is AlarmContract.AlarmEffect.NavigateToProductDetail ->
            ProductDetailActivity.intentData(context, effect.productId, PreviousPage.inApp)?.let {
                context.startActivity(it)
            }
        is AlarmContract.AlarmEffect.ShowMessage -> Toasty.success(context, effect.message).show()
    }
}
