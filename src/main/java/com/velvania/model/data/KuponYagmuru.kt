/*
 * The "coupon rain" coupon a customer won by shaking the phone: its code, whether it was used and
 * when it was won (epoch milliseconds). Stored as JSON between app runs.
 */
package com.velvania.model.data

data class KuponYagmuru(
    var couponCode: String? = null,
    var used: Boolean? = null,
    var createTimestamp: Long? = null
)
