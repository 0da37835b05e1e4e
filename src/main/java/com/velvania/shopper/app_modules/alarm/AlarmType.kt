/*
 * The two kinds of product alarm a customer can keep: a price alarm (tell me when the price drops
 * to a value) and a stock alarm (tell me when it is back in stock). key is the kind's name in the
 * backend's requests.
 */
package com.velvania.shopper.app_modules.alarm

enum class AlarmType(val key: String) {
    PRICE("price"),
    STOCK("stock")
}
