/*
 * The service counter screen: shown in place of the app's content when the shop's subscription
 * check is on. It tells the customer the shop's service is paused, with the shop's own text (the
 * "subscribe_message" site setting) when the backend has one.
 */
package com.velvania.shopper.app_modules.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.di.RepoEntryPoint
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.toHtmlSpanned
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Not a Hilt entry point; it reaches the repository and service through RepoEntryPoint.
 */
class SubscribeFragment : Fragment() {

    companion object {
        /**
         * Takes no arguments; the fragment fetches its message itself.
         */
        fun newInstance() = SubscribeFragment()
    }

    /**
     * Compose state, so the text on screen follows every assignment.
     */
    private var message by mutableStateOf("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The default text is set first, so it stays when the request fails or the setting is
        // blank; it is reset each time the view is created, before the request runs again.
        message = getString(R.string.subscribe_default_message)
        val entryPoint = EntryPointAccessors.fromApplication(requireContext().applicationContext, RepoEntryPoint::class.java)
        // Tied to the fragment's lifecycle, not its view's, so it is cancelled only when the
        // fragment is destroyed.
        lifecycleScope.launch {
            val result = entryPoint.baseRepository()
                .apiResponse { entryPoint.service().getSettingByKey("subscribe_message") }
                .flowOn(Dispatchers.IO).first()
            (result as? ResResult.Success)?.result?.data?.value?.takeIf { it.isNotBlank() }?.let {
                // The setting is read as HTML: it is turned into spanned text, its styling dropped
                // by toString, and leading and trailing whitespace trimmed.
                message = it.toHtmlSpanned().toString().trim()
            }
        }
        // A clickable view takes the taps itself, so they do not reach whatever lies beneath this
        // screen.
        return ComposeView(requireContext()).apply {
            isClickable = true
            setContent {
                Column(
                    modifier = Modifier.fillMaxSize().background(White_1000).padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VelvaNiaText(
                        text = stringResource(R.string.subscribe_title),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // Redrawn with the backend's text once the request above replaces the default.
                    VelvaNiaText(
                        modifier = Modifier.padding(top = 16.dp),
                        text = message,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
