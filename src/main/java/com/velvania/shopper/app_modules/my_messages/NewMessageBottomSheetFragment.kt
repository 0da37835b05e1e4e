/*
 * The sheet for writing a new support message: a subject and a message, both required. A product
 * the message is about may come in the arguments ("product"). When the backend takes the message,
 * the sheet closes and the messages list it was opened from loads its tickets again; otherwise the
 * backend's message is shown.
 */
package com.velvania.shopper.app_modules.my_messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.ColorsAndBackgrounds
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Naming BottomSheetDialogFragment lets Hilt generate Hilt_NewMessageBottomSheetFragment as the
 * superclass, which makes the Hilt view model below available.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NewMessageBottomSheetFragment : Hilt_NewMessageBottomSheetFragment() {

    /**
     * The view model is scoped to this sheet, so its result and loading belong only to this sheet.
     */
    private val viewModel: CreateNewMessageViewModel by viewModels()
    /**
     * Mirrors the view model's loading flag. While a ticket is being sent, the send button is
     * disabled, so a second tap does not send it twice.
     */
    private var sending by mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // CreateNewMessageViewModel already turns an answer without success into an Error carrying
        // the backend's message. This observer therefore only has to tell Success from Error.
        viewModel.result.observe(this) { result ->
            if (result is ResResult.Success) {
                Toasty.success(requireContext(), R.string.message_sent).show()
                // The list this sheet was opened from shows the new ticket after a reload.
                parentFragmentManager.findFragmentByTag("MyMessagesFragment")?.let {
                    // The view model provider is keyed to the list fragment, so it reaches the
                    // MyMessagesViewModel held for that fragment. The reload's answer then arrives
                    // on messageList for that fragment's observers.
                    ViewModelProvider(it)[MyMessagesViewModel::class.java].getMessageList()
                }
                // The sheet is dismissed only after the reload has been asked for, because the
                // list fragment is looked up through this sheet's parentFragmentManager.
                dismiss()
            } else if (result is ResResult.Error) {
                // A null or empty message falls back to the generic try-again text.
                Toasty.error(
                    requireContext(),
                    result.message?.ifEmpty { null } ?: getString(R.string.something_went_wrong_try_again)
                ).show()
            }
        }
        // Loading drives sending, which recomposes the button with its new enabled state.
        viewModel.loading.observe(this) { sending = it }
        return ComposeView(requireContext()).apply {
            setContent {
                // remember keeps both fields across recompositions, for example when sending
                // changes.
                var subject by remember { mutableStateOf("") }
                var message by remember { mutableStateOf("") }
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    VelvaNiaText(text = stringResource(R.string.new_message), fontSize = 18.sp, fontWeight = FontWeight.Medium)
                    OutlinedTextField(
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        value = subject,
                        onValueChange = { subject = it },
                        label = { Text(stringResource(R.string.subject)) },
                        singleLine = true
                    )
                    OutlinedTextField(
                        modifier = Modifier.fillMaxWidth().height(140.dp).padding(top = 8.dp),
                        value = message,
                        onValueChange = { message = it },
                        label = { Text(stringResource(R.string.write_your_message)) }
                    )
                    // Disabled while a request is running.
                    Button(
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        enabled = !sending,
                        colors = ButtonDefaults.buttonColors(containerColor = Color(ColorsAndBackgrounds.appMainColor)),
                        onClick = {
                            if (subject.isBlank() || message.isBlank())
                                Toasty.error(requireContext(), R.string.fill_all_fields).show()
                            else viewModel.createNewMessage(subject.trim(), message.trim())
                        }
                    ) { VelvaNiaText(text = stringResource(R.string.send), textColor = White_1000) }
                }
            }
        }
    }
}
