/*
 * Rows of the order list: each order's code, date, status and total, with a button that opens its
 * details and one that puts its items into the cart again. The list is the screen's own, shared by
 * reference, so the screen refills it and calls notifyDataSetChanged.
 */
package com.velvania.shopper.app_modules.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.OrderItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import java.util.Locale

class NewGetOrderAdapter(
    private val items: List<OrderItem>,
    private val detailListener: NewGetOrderAdapterListener,
    private val repeatListener: NewGetOrderAdapterListener,
) : RecyclerView.Adapter<NewGetOrderAdapter.OrderViewHolder>() {

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val orderCode: TextView = view.findViewById(R.id.orderCode)
        val orderDate: TextView = view.findViewById(R.id.orderDate)
        val orderStatus: TextView = view.findViewById(R.id.orderStatus)
        val orderTotal: TextView = view.findViewById(R.id.orderTotal)
        val detailButton: View = view.findViewById(R.id.orderDetailButton)
        val repeatButton: View = view.findViewById(R.id.repeatOrderButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_new_get_order, parent, false)
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = items[position]
        val context = holder.itemView.context
        holder.orderCode.text = context.getString(R.string.order_code_value, order.orderCode ?: order.orderId)
        holder.orderDate.text = order.orderDate ?: ""
        holder.orderStatus.text = order.orderStatus ?: ""
        holder.orderTotal.text = String.format(
            Locale("tr", "TR"),
            "%,." + CustomerValues.virguleCharOrder + "f",
            order.totalPrice ?: 0.0
        ) + " " + (order.currency ?: "")
        holder.detailButton.setOnClickListener { detailListener.onClickListener(order) }
        holder.itemView.setOnClickListener { detailListener.onClickListener(order) }
        holder.repeatButton.setOnClickListener { repeatListener.onClickListener(order) }
    }
}
