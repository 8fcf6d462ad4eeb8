/*
 * Declares the page-load callbacks a web view passes on; each gets the WebView, and none has a
 * default body, so an implementer must write all five.
 */
package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/** Hears a JLWebView's page loading: start, progress, finish and errors. */
interface WebLoadingListener {
    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)
    fun onPageFinished(view: WebView, url: String)
    /**
     * newProgress is the load progress as a web chrome client reports it, 0 to 100.
     */
    fun onProgressChanged(view: WebView, newProgress: Int)
    fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError)
    fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse)
}
