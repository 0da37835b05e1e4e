/*
 * Contact us: the shop's contact details from the backend (addresses, phone, mail).
 */
package com.velvania.shopper.app_modules.app_info.contactUs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.util.toHtmlSpanned
import dagger.hilt.android.AndroidEntryPoint

/**
 * Builds the contact screen in Compose, drawing the text the view model hands over.
 */
@AndroidEntryPoint(Fragment::class)
class ContactUsFragment : Hilt_ContactUsFragment() {

    companion object {
        fun newInstance() = ContactUsFragment()
    }

    private val viewModel: ContactUsVM by viewModels()
    /**
     * Compose state that the observer writes, so each new text redraws the screen.
     */
    private var contactText by mutableStateOf("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The HTML from the backend or the settings becomes plain trimmed text, with its tags
        // dropped.
        viewModel.contactText.observe(this) { contactText = it.toHtmlSpanned().toString().trim() }
        return ComposeView(requireContext()).apply {
            // Being clickable stops taps from falling through to what lies under this screen.
            isClickable = true
            setContent {
                Column(modifier = Modifier.fillMaxSize().background(White_1000)) {
                    VelvaNiaTopBar(onBackClick = { parentFragmentManager.popBackStack() }, title = R.string.contact_us)
                    // weight takes the height left under the top bar, which gives the scrolling
                    // column a bounded size. The padding stays fixed around the scrolled text.
                    Column(modifier = Modifier.weight(1f).padding(16.dp).verticalScroll(rememberScrollState())) {
                        VelvaNiaText(text = contactText)
                    }
                }
            }
        }
    }
}
