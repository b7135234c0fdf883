/*
 * Answers every WebView SSL error by cancelling it, which stops the load; the view and error
 * arguments go unused.
 */
package app.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import kotlin.jvm.JvmStatic

object SslErrorCancelHandler {

    @JvmStatic
    fun cancelSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        handler.cancel()
    }
}
