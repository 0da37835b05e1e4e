/*
 * About the app: the app's name and version, and the shop's text about it from the backend.
 */
package com.velvania.shopper.app_modules.app_info.aboutapp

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velvania.shopper.R
import com.velvania.shopper.component.VelvaNiaText
import com.velvania.shopper.component.VelvaNiaTopBar
import com.velvania.shopper.component.theme.White_1000
import com.velvania.shopper.util.toHtmlSpanned
import dagger.hilt.android.AndroidEntryPoint

/**
 * Builds its screen in Compose inside onCreateView, with no layout file.
 */
@AndroidEntryPoint(Fragment::class)
class AboutTheAppFragment : Hilt_AboutTheAppFragment() {

    companion object {
        fun newInstance() = AboutTheAppFragment()
    }

    /**
     * Scoped to this fragment, so the request runs once per fragment instance, not per view.
     */
    private val viewModel: AboutTheAppVM by viewModels()
    /**
     * Compose state: when the observer assigns it, the text below is recomposed.
     */
    private var aboutText by mutableStateOf("")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The backend text is HTML. Turning it into a Spanned and then a String drops the tags and
        // keeps the plain words, and trim removes the surrounding blank lines.
        viewModel.aboutText.observe(this) { aboutText = it.toHtmlSpanned().toString().trim() }
        val context = requireContext()
        // versionName can be null, and an empty text is then passed to the version string.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        return ComposeView(context).apply {
            // The view lies over other content, so being clickable keeps taps from reaching the
            // views beneath.
            isClickable = true
            setContent {
                Column(modifier = Modifier.fillMaxSize().background(White_1000)) {
                    VelvaNiaTopBar(onBackClick = { parentFragmentManager.popBackStack() }, title = R.string.about_the_app)
                    // Only this inner column scrolls, so the top bar stays in place. The padding
                    // sits outside the scrolled content.
                    Column(modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
                        VelvaNiaText(text = stringResource(R.string.app_name), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        // The app_version resource is formatted with the version read above.
                        VelvaNiaText(text = stringResource(R.string.app_version, version))
                        VelvaNiaText(modifier = Modifier.padding(top = 16.dp), text = aboutText)
                    }
                }
            }
        }
    }
}
