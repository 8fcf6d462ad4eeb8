/*
 * Shows a web page, taken from the intent extras, in a full-screen WebView with JavaScript on, and
 * lets the page call LoginJsInterface under the name android. Callers open it through start or
 * startForResult. Both build the intent in one place, so the URL, title and close-flag extras
 * always use the same keys.
 */
package com.brivalio.v.show.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.brivalio.v.show.web.interfaces.LoginJsInterface

/**
 * The wallet's web page (withdrawal details, all-money withdrawal): shows the URL in a WebView,
 * whose page signs in through LoginJsInterface ("android").
 */
class WebViewWithdrawActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title comes from the caller's extra; without one the activity title is set to null.
        title = intent.getStringExtra(KEY_TITLE)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.webViewClient = WebViewClient()
        // The bridge is added before loadUrl, so the first page loaded already sees it.
        webView.addJavascriptInterface(LoginJsInterface(this, webView), "android")
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(KEY_URL).orEmpty())
    }

    companion object {
        const val KEY_URL = "Url"
        const val KEY_TITLE = "Title"
        const val KEY_SHOW_CLOSE = "isShowClose"

        private fun intent(context: Context, url: String, title: String, showClose: Boolean) =
            Intent(context, WebViewWithdrawActivity::class.java)
                .putExtra(KEY_URL, url).putExtra(KEY_TITLE, title).putExtra(KEY_SHOW_CLOSE, showClose)

        fun start(context: Context?, url: String, title: String, showClose: Boolean) {
            // A null context opens nothing and raises no error.
            context?.startActivity(intent(context, url, title, showClose))
        }

        /** Opens the page through [launcher], whose callback runs when it closes. */
        fun startForResult(
            context: Context?, url: String, title: String, showClose: Boolean,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // A null context launches nothing, so the launcher's callback never fires for that
            // call.
            if (context != null) launcher.launch(intent(context, url, title, showClose))
        }
    }
}
