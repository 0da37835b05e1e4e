/*
 * The quantity picker of one return row: the picked position n means n + 1 pieces, written
 * straight into the order line's returnOrderCount.
 */
package com.velvania.shopper.app_modules.order

import android.view.View
import android.widget.AdapterView
import com.velvania.model.OrderDetailItem

class QuantitySpinnerListener(private val item: OrderDetailItem) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        item.returnOrderCount = position + 1
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
