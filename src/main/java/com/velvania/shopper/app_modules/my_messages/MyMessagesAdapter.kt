/*
 * Rows of the messages list: each ticket's subject, date and state. A tap on a row goes to the
 * ItemClickListener with the ticket.
 */
package com.velvania.shopper.app_modules.my_messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.data.GetTicketsResponse
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemMyMessagesBinding

class MyMessagesAdapter(
    private val tickets: ArrayList<GetTicketsResponse.TicketResponse>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<MyMessagesAdapter.TicketViewHolder>() {

    interface ItemClickListener {
        fun onClick(data: GetTicketsResponse.TicketResponse)
    }

    class TicketViewHolder(val binding: ItemMyMessagesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketViewHolder(
        ItemMyMessagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount(): Int = tickets.size

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val ticket = tickets[position]
        holder.binding.ticketSubject.text = ticket.subject ?: ""
        holder.binding.ticketDate.text = ticket.date ?: ""
        holder.binding.ticketStatus.text = ticketStatusText(holder.itemView.context, ticket.status)
        holder.itemView.setOnClickListener { listener.onClick(ticket) }
    }

    companion object {
        /** The state's name for the customer: "open", "answered" and "closed" have their own. */
        fun ticketStatusText(context: android.content.Context, status: String?): String = when (status) {
            "open" -> context.getString(R.string.ticket_open)
            "answered" -> context.getString(R.string.ticket_answered)
            "closed" -> context.getString(R.string.ticket_closed)
            else -> status ?: ""
        }
    }
}
