/*
 * The reason picker of one return row: the picked reason's id goes into the order line's reasonId
 * (the prompt at position 0 has none), and the position goes to the adapter's
 * onSpinnerItemSelected, so the screen knows whether a reason was chosen.
 */
package com.velvania.shopper.app_modules.order

import android.view.View
import android.widget.AdapterView
import com.velvania.model.OrderDetailItem
import com.velvania.model.response.GetOrderReturnResponse

class ReasonSpinnerListener(
    private val item: OrderDetailItem,
    private val reasons: List<GetOrderReturnResponse.Reason?>,
    private val adapter: OrderReturnProductAdapter
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        item.reasonId = if (position == 0) null else reasons.getOrNull(position)?.id
        adapter.onSpinnerItemSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
