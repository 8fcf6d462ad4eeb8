/*
 * A WebView that turns on JavaScript and DOM storage and forwards page start, finish, errors, HTTP
 * errors and progress to an optional WebLoadingListener set later. When a page opens a file
 * chooser, the chooser intent is started on the given activity with REQUEST_FILE_CHOOSER. The host
 * activity must pass that result to dataCallback, which delivers it once and clears the pending
 * callback.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's WebView: JS and DOM storage on, page loading told to the [WebLoadingListener], and a
 * page's file chooser opened through [activity], whose result comes back in [dataCallback].
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class JLWebView(context: Context, private val activity: Activity) : WebView(context) {
    private var listener: WebLoadingListener? = null
    /**
     * The page's pending file chooser callback; at most one is held at a time.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                listener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                listener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                listener?.onReceivedHttpError(view, request, response)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                listener?.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams
            ): Boolean {
                // A chooser still pending is answered with null before the new one replaces it, so
                // the earlier page request is not left open.
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                try {
                    activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER)
                } catch (e: ActivityNotFoundException) {
                    // With no app to handle the intent, the page gets null at once and the pending
                    // callback is cleared.
                    dataCallback(null)
                }
                // Returning true tells the WebView that this method has taken the chooser and will
                // answer the callback.
                return true
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        this.listener = listener
    }

    /** Hands the chosen files (null: none) to the page waiting in its file chooser. */
    fun dataCallback(results: Array<Uri>?) {
        // Calling it with no chooser pending does nothing, and a second call after an answer does
        // nothing either.
        fileCallback?.onReceiveValue(results)
        fileCallback = null
    }

    companion object {
        const val REQUEST_FILE_CHOOSER = 10086
    }
}
