/*
 * A tap on one order of the order list; NewGetOrderAdapter takes one for the detail button and one
 * for the re-order button.
 */
package com.velvania.shopper.app_modules.order

import com.velvania.model.OrderItem

interface NewGetOrderAdapterListener {
    fun onClickListener(order: OrderItem)
}
