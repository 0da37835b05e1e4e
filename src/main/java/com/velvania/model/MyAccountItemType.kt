/*
 * The kinds of row on the account screen; a tap on a row is routed by its kind.
 */
package com.velvania.model

enum class MyAccountItemType {
    MyAccount,
    Orders,
    Address,
    Notifications,
    PriceAlarmList,
    StockAlarmList,
    MyMessages,
    CouponList,
    MyPoints,
    ContactUs,
    OurStores,
    AboutTheApp,
    LastViewedProducts
}
