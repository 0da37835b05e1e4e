/*
 * Shows one content page (the "content_id" extra) in a web view under the plain action bar, with
 * the page's title in the bar. A link tapped in the page is first looked up on the backend
 * (mobileLinkParse) and ContentHtmlWebActivityUrlCollector turns the answer into a screen of the
 * app; addresses the backend does not know come back to checkAndOpenUrl. activityRunning is true
 * while the activity is in the foreground, so late answers do not open screens behind its back.
 */
package com.velvania.shopper.app_modules.content

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.velvania.model.response.ContentHtmlResponse
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.base.BaseRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@AndroidEntryPoint(SimpleActionBarBaseActivity::class)
class ContentHtmlWebActivity : Hilt_ContentHtmlWebActivity() {

    @Inject
    lateinit var baseRepository: BaseRepository

    @Inject
    lateinit var service: Service

    var activityRunning = false
        private set

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                lifecycleScope.launch {
                    baseRepository.apiResponse { service.mobileLinkParse(url) }
                        .flowOn(Dispatchers.IO)
                        .collect(ContentHtmlWebActivityUrlCollector(this@ContentHtmlWebActivity, url, view))
                }
                return true
            }
        }
        setChildBindingView(webView)
        setCustomActionBar("", true)

        val contentId = intent.getStringExtra("content_id") ?: ""
        showLoading()
        lifecycleScope.launch {
            GetContentRepository(object : GetContentCallback {
                override fun getContentSuccess(itemData: ContentHtmlResponse?, contentId: String) {
                    hideLoading()
                    setCustomActionBar(itemData?.data?.title ?: "", true)
                    webView.loadDataWithBaseURL(null, itemData?.data?.content ?: "", "text/html", "utf-8", null)
                }

                override fun getContentFailed(error: String) {
                    hideLoading()
                    setCustomActionBar(getString(R.string.warning), true)
                    webView.loadDataWithBaseURL(null, getString(R.string.couldnt_find_content), "text/html", "utf-8", null)
                }
            }, baseRepository, service).getSettingContent(contentId)
        }
    }

    /**
     * The page's own handling of an address: web addresses open in this web view, any other
     * (tel:, mailto: ...) goes to the app that handles it, if there is one.
     */
    fun checkAndOpenUrl(url: String, view: WebView) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(packageManager) != null) startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        activityRunning = true
    }

    override fun onPause() {
        activityRunning = false
        super.onPause()
    }
}
