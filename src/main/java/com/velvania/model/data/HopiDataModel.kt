/*
 * What Hopi answers after sign-in: the customer's paracık (coin) balance and the campaigns that can
 * be used with this cart. A campaign shows on the cart when showOnCart is true; coin and rate are
 * the texts the campaign card shows.
 */
package com.velvania.model.data

data class HopiDataModel(
    var coinBalance: Double? = null,
    var campaigns: List<Campaign>? = null
) {
    data class Campaign(
        var code: String? = null,
        var name: String? = null,
        var coin: String? = null,
        var rate: String? = null,
        var showOnCart: Boolean? = null
    )
}
