/*
 * One support ticket, opened from the messages list with the ticket's id and state: its subject
 * and its messages in order, the customer's on one side and the shop's answers on the other.
 * Unless the ticket is closed, a field at the bottom sends the customer's answer; the messages
 * are then loaded again.
 */
package com.velvania.shopper.app_modules.my_messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvania.model.data.GetTicketsResponse
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaLoading
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.component.theme.BackgroundColor
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.util.ColorsAndBackgrounds
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Naming the base class lets Hilt generate Hilt_MessagesDetailsFragment as the superclass, which
 * supplies the injected view model below.
 */
@AndroidEntryPoint(Fragment::class)
class MessagesDetailsFragment : Hilt_MessagesDetailsFragment() {

    companion object {
        /**
         * The id and state are kept in the arguments, so they survive the fragment being
         * recreated.
         */
        fun newInstance(ticketId: String, ticketState: String) = MessagesDetailsFragment().apply {
            arguments = Bundle().apply {
                putString("ticket_id", ticketId)
                putString("ticket_state", ticketState)
            }
        }
    }

    private val viewModel: MessagesDetailsViewModel by viewModels()
    /**
     * The arguments are read on each access. A missing id becomes an empty string, and load would
     * then send that string as the ticket id.
     */
    private val ticketId get() = arguments?.getString("ticket_id") ?: ""
    private val ticketState get() = arguments?.getString("ticket_state") ?: ""
    /**
     * These are Compose state, so the LiveData observers writing them make DetailScreen recompose
     * with the new ticket or loading flag.
     */
    private var ticket by mutableStateOf<GetTicketsResponse.TicketResponse?>(null)
    private var loading by mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An empty message falls back to the generic try-again text.
        viewModel.error.observe(this) { message ->
            Toasty.error(requireContext(), message.ifEmpty { getString(R.string.something_went_wrong_try_again) }).show()
        }
        viewModel.ticket.observe(this) { ticket = it }
        viewModel.loading.observe(this) { loading = it }
        // The ticket is loaded only on the first creation. After recreation the view model still
        // holds it, and LiveData hands its latest value to the new observer.
        if (savedInstanceState == null) viewModel.load(ticketId)
        return ComposeView(requireContext()).apply {
            // Added over the messages list, so it takes the touches that would reach the list.
            isClickable = true
            setContent { DetailScreen() }
        }
    }

    @Composable
    private fun DetailScreen() {
        // remember keeps the typed answer across recompositions, but not across a new ComposeView.
        var answer by remember { mutableStateOf("") }
        // appMainColor is an int colour, wrapped for Compose and used for the shop's bubbles and
        // the send button.
        val mainColor = Color(ColorsAndBackgrounds.appMainColor)
        Column(modifier = Modifier.fillMaxSize().background(BackgroundColor)) {
            VelvaNiaTopBar(onBackClick = { parentFragmentManager.popBackStack() }, title = R.string.message_detail)
            VelvaNiaText(
                modifier = Modifier.padding(16.dp),
                text = ticket?.subject ?: "",
                fontWeight = FontWeight.Medium
            )
            // weight(1f) gives the message list all the height left between the subject and the
            // reply row, and the Box lets the loading indicator draw over the list.
            Box(modifier = Modifier.weight(1f)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // A null ticket, or one without messages, shows no rows.
                    items(ticket?.messages ?: emptyList()) { message ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = if (message.fromCustomer) Arrangement.End else Arrangement.Start
                        ) {
                            Column(
                                modifier = Modifier
                                    .background(
                                        if (message.fromCustomer) White_1000 else mainColor.copy(alpha = 0.12f),
                                        RoundedCornerShape(8.dp)
                                    )
                                    .padding(12.dp)
                            ) {
                                VelvaNiaText(text = message.text ?: "")
                                VelvaNiaText(text = message.date ?: "", textAlign = androidx.compose.ui.text.style.TextAlign.End)
                            }
                        }
                    }
                }
                // The indicator is drawn over the list while a load or a reply is running.
                if (loading) VelvaNiaLoading()
            }
            // The state comes from the arguments and is compared with the literal "closed", so any
            // other value, an empty one included, shows the reply row. A reply does not change it.
            if (ticketState != "closed") {
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        modifier = Modifier.weight(1f),
                        value = answer,
                        onValueChange = { answer = it },
                        placeholder = { Text(stringResource(R.string.write_your_message)) }
                    )
                    Button(
                        modifier = Modifier.padding(start = 8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = mainColor),
                        onClick = {
                            if (answer.isBlank()) {
                                // A text of only spaces counts as blank and is refused.
                                Toasty.error(requireContext(), R.string.fill_all_fields).show()
                            } else {
                                // The trimmed text is sent and the field is cleared at once,
                                // before the backend answers.
                                viewModel.reply(ticketId, answer.trim())
                                answer = ""
                            }
                        }
                    ) { VelvaNiaText(text = stringResource(R.string.send), textColor = White_1000) }
                }
            }
        }
    }
}
