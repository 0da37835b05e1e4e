/*
 * One alarm as the alarm lists draw it: the ids a tap sends back (the product's and the alarm's
 * own), and the texts ready to show (title, the date it was set, the current price and, for price
 * alarms, the price asked for) with the product image's address.
 */
package com.velvania.shopper.app_modules.alarm

data class AlarmUIData(
    val alarmId: String,
    val productId: String,
    val productTitle: String,
    val imageUrl: String,
    val recordDateText: String,
    val currentPriceText: String,
    val alarmPriceText: String
)
