/*
 * A web page inside the app: the "url" argument in a web view with JavaScript on. When a
 * handleUrl is given, reaching an address that starts with it ends the page (the flow the page
 * ran, such as a registration, is done) and the fragment closes.
 */
package com.velvania.shopper.app_modules.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

class WebViewFragment : Fragment() {

    companion object {
        fun newInstance(url: String, handleUrl: String = "") = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putString("handle_url", handleUrl)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val handleUrl = arguments?.getString("handle_url") ?: ""
        val view = WebView(requireContext())
        view.setBackgroundColor(android.graphics.Color.WHITE)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (handleUrl.isNotEmpty() && request.url.toString().startsWith(handleUrl)) {
                    parentFragmentManager.popBackStack()
                    return true
                }
                return false
            }
        }
        view.loadUrl(arguments?.getString("url") ?: "")
        return view
    }
}
