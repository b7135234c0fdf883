/*
 * Keeps the WebView cookie store in step with the session by serving as a listener for three
 * interfaces. A session update clears every cookie, and a session change writes the new token as a
 * cookie.
 */
package app.helpers

import android.webkit.CookieManager
import app.listener.StatusListener
import auth.SessionListener

class CookieSessionListener :
    StatusListener,
    SessionListener,
    at.ixvalor.android.core.common.session.SessionListener {

    companion object {
        private const val DOMAIN = ".my.cardservice.example"
        private const val COOKIE_PSC_TOKEN = "psc_token="
    }

    override fun onSessionUpdated() {
        reset()
    }

    override fun onSessionChanged(sessionToken: String) {
        showMessage(sessionToken)
    }

    /**
     * Removes all cookies in the app's WebView store, not only those for this domain.
     */
    override fun reset() {
        CookieManager.getInstance().removeAllCookie()
    }

    override fun showMessage(message: String) {
        // The token string is appended raw to the cookie name prefix, so the cookie value is
        // exactly what the session supplies.
        CookieManager.getInstance().setCookie(DOMAIN, COOKIE_PSC_TOKEN + message)
    }
}
