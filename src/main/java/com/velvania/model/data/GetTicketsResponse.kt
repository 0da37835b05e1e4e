/*
 * The customer's support tickets as the backend lists them: the success flag, the server messages
 * and the tickets, newest first. A ticket carries its id, subject, state, date and whether the
 * customer or the shop deleted it (as the strings "true"/"false"); the detail request fills a
 * ticket's messages, oldest first.
 */
package com.velvania.model.data

import com.velvania.model.Message

data class GetTicketsResponse(
    val success: Boolean? = null,
    val message: List<Message>? = null,
    val list: List<TicketResponse> = emptyList()
) {
    data class TicketResponse(
        val ticketId: String? = null,
        val subject: String? = null,
        val status: String? = null,
        val date: String? = null,
        val isCustomerDeleted: String? = null,
        val isAdminUserDeleted: String? = null,
        val messages: List<TicketMessage>? = null
    )

    /** One message of a ticket; fromCustomer tells the customer's lines from the shop's answers. */
    data class TicketMessage(
        val text: String? = null,
        val date: String? = null,
        val fromCustomer: Boolean = true
    )
}
