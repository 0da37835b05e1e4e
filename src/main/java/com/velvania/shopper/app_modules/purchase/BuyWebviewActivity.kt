/*
 * The payment web view: loads the checkout URL from the "url" extra with JavaScript on, keeps every
 * link inside itself, and closes when the page sends the app back (a URL carrying
 * exitAndroidWebview, the returnParameter the basket adds to checkout links). The page's
 * mobileApp.changedCartCount bridge publishes the new cart count.
 */
package com.velvania.shopper.app_modules.purchase

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.velvania.model.data.CartCountChangeData
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class BuyWebviewActivity : Hilt_BuyWebviewActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun changedCartCount(cartCount: Double) {
                RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, false)))
            }
        }, "mobileApp")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("exitAndroidWebview")) {
                    finish()
                    return true
                }
                return false
            }
        }
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
