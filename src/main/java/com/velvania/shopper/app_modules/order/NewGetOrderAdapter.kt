/*
 * Rows of the order list: each order's code, date, status and total, with a button that opens its
 * details and one that puts its items into the cart again. The list is the screen's own, shared by
 * reference, so the screen refills it and calls notifyDataSetChanged.
 */
package com.velvania.shopper.app_modules.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.OrderItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemNewGetOrderBinding
import java.util.Locale

class NewGetOrderAdapter(
    private val items: List<OrderItem>,
    private val detailListener: NewGetOrderAdapterListener,
    private val repeatListener: NewGetOrderAdapterListener,
) : RecyclerView.Adapter<NewGetOrderAdapter.OrderViewHolder>() {

    class OrderViewHolder(val binding: ItemNewGetOrderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderViewHolder(
        ItemNewGetOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = items[position]
        val context = holder.itemView.context
        val binding = holder.binding
        binding.orderCode.text = context.getString(R.string.order_code_value, order.orderCode ?: order.orderId)
        binding.orderDate.text = order.orderDate ?: ""
        binding.orderStatus.text = order.orderStatus ?: ""
        binding.orderTotal.text = String.format(
            Locale("tr", "TR"),
            "%,." + CustomerValues.virguleCharOrder + "f",
            order.totalPrice ?: 0.0
        ) + " " + (order.currency ?: "")
        binding.orderDetailButton.setOnClickListener { detailListener.onClickListener(order) }
        holder.itemView.setOnClickListener { detailListener.onClickListener(order) }
        binding.repeatOrderButton.setOnClickListener { repeatListener.onClickListener(order) }
    }
}
