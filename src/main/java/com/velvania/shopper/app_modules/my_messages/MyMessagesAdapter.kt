/*
 * Rows of the messages list: each ticket's subject, date and state. A tap on a row goes to the
 * ItemClickListener with the ticket.
 */
package com.velvania.shopper.app_modules.my_messages

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.data.GetTicketsResponse
import com.velvania.shopper.R

class MyMessagesAdapter(
    private val mData: ArrayList<GetTicketsResponse.TicketResponse>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<MyMessagesAdapter.TicketViewHolder>() {

    interface ItemClickListener {
        fun onClick(data: GetTicketsResponse.TicketResponse)
    }

    class TicketViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        val subject: TextView = view.findViewById(R.id.ticketSubject)
        val date: TextView = view.findViewById(R.id.ticketDate)
        val status: TextView = view.findViewById(R.id.ticketStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TicketViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_my_messages, parent, false)
    )

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) {
        val ticket = mData[position]
        holder.subject.text = ticket.subject ?: ""
        holder.date.text = ticket.date ?: ""
        holder.status.text = ticketStatusText(holder.itemView.context, ticket.status)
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
