/*
 * Shows the customer registration web page and watches where it navigates. loadUrl tags each URL
 * with the device locale and an app interface marker before handing it to the base
 * WebViewFragment. handleExternalUrl then inspects each outgoing request: it navigates within the
 * registration graph when the login or token exchange page is reached, opens store links outside
 * the app, and leaves the rest to the base class. The fragment also serves its injector through
 * HasAndroidInjector.
 */
package at.ixvalor.android.registrationV2

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.util.openUrl
import at.ixvalor.android.core.ui.webview.WebViewFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.util.HashMap
import java.util.Locale
import app.selector.WebViewClientCallbacks

class RegistrationWebViewFragment : WebViewFragment(LayoutResources.fragment_registration_web_view), WebViewClientCallbacks,
    HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private object CompletionUrls {
        private val tokenExchangeUri: Uri = Uri.parse("https://account.example/mypins-portal/tokenExchange.xhtml")
        private val loginUri: Uri = Uri.parse("https://account.example/mypins-portal/login.xhtml")

        // Matches on host and path only, both compared case-insensitively, so scheme and query
        // string are ignored; a URI with no host never matches because both stored hosts are set.
        fun isCompletionUrl(current: Uri): Boolean {
            return loginUri.host.equals(current.host, ignoreCase = true) && loginUri.path.equals(
                current.path,
                ignoreCase = true
            ) ||
                    tokenExchangeUri.host.equals(current.host, ignoreCase = true) && tokenExchangeUri.path.equals(current.path, ignoreCase = true)
        }
    }

    /**
     * Returns the string untouched when the key is already present, so a value supplied by the
     * caller wins: with locale already in the query, the device locale is not added.
     */
    private fun appendParameterIfMissing(url: String, key: String, value: String): String =
        Uri.parse(url).run {
            if (hasNoQueryParameter(this, key)) {
                buildUpon()
                    .appendQueryParameter(key, value)
                    .build()
                    .toString()
            } else {
                url
            }
        }

    /**
     * A key given with an empty value yields an empty string, not null, so it counts as present.
     */
    private fun hasNoQueryParameter(uri: Uri, key: String): Boolean {
        return uri.getQueryParameter(key) == null
    }

    override fun loadUrl(url: String) {
        val locale = Locale.getDefault().toString()
        // Adds locale first, then registration_interface=APP; Locale.toString gives forms such as
        // en_US, so a URL with no query gains both parameters.
        val url = appendParameterIfMissing(
            appendParameterIfMissing(url, "locale", locale),
            "registration_interface",
            "APP"
        )

        super.loadUrlWithHeaders(url, HashMap())
    }

    override fun showLoading() { /* Intentionally left empty */
    }

    override fun hideLoading() { /* Intentionally left empty */
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(ViewIds.toolbar_layout)!!.findViewById<View>(ViewIds.toolbar_image)!!.visibility =
            View.GONE
    }

    /**
     * The completion check comes first, so those pages never reach the store check; returning true
     * tells the caller the request was handled here.
     */
    override fun handleExternalUrl(request: WebResourceRequest): Boolean {
        val uri = request.url

        // Reaching the login or token exchange page completes the registration
        return if (CompletionUrls.isCompletionUrl(uri)) {
            findNavController().navigate(RegistrationWebViewDirections.webViewAction())
            true
        } else if (isExternalStoreUri(uri)) {
            requireActivity().openUrl(uri.toString())
            true
        } else {
            super.handleExternalUrl(request)
        }
    }

    /**
     * Checks host, scheme and path in that order and returns at the first one that is non-null, so
     * a URI with a host is decided by its host alone, and the path is checked only when both host
     * and scheme are null.
     */
    private fun isExternalStoreUri(uri: Uri): Boolean {
        val domain = uri.host
        if (domain != null) {
            return domain.startsWith("play.google.com") || domain.startsWith("itunes.apple.com")
        }

        val scheme = uri.scheme
        if (scheme != null) {
            return scheme == "market" || scheme == "deeplink"
        }

        val path = uri.path
        return path == "/mypins-portal/mypins/mydata.xhtml"
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
