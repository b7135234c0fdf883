package app.webview

import android.webkit.WebView

object WebViewDebugging {

    /**
     * This is a static switch, so it applies to every WebView in the process.
     */
    fun disableDebugging() {
        // disable debugging of WebView contents
        WebView.setWebContentsDebuggingEnabled(false)
    }
}
