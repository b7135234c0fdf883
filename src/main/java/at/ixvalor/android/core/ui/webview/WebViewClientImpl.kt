/*
 * Forwards WebView events to the owning fragment, which keeps the loading and error UI; the client
 * holds no state besides that fragment.
 */
package at.ixvalor.android.core.ui.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.SslErrorCancelHandler

/**
 * The [WebViewClient] of a [WebViewFragment]: shows the fragment's spinner while a page loads, lets
 * the fragment handle external URLs and main-frame errors, and cancels every SSL error.
 */
class WebViewClientImpl(private val fragment: WebViewFragment) : WebViewClient() {

    /**
     * The fragment's answer decides: true keeps the WebView from loading the URL, false lets it
     * load inside the view.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        fragment.handleExternalUrl(request)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.showLoading()
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        fragment.hideLoading()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Failures of images, scripts or subframes are ignored, so only a failed page reaches the
        // fragment's error handling.
        if (request.isForMainFrame) {
            // Passes only the numeric WebViewClient error code, not the description.
            fragment.onReceivedError(view, error.errorCode)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) =
        SslErrorCancelHandler.cancelSslError(view, handler, error)
}
