/*
 * A change of the cart's item count, broadcast so the tab badge can follow it; showGoCartDialog
 * asks the main screen to offer a jump to the cart.
 */
package com.velvania.model.data

data class CartCountChangeData(
    val count: Double,
    val showGoCartDialog: Boolean
)
