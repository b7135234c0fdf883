/*
 * Hosts a WebView inside a toolbar fragment: it configures the view, loads a start URL taken from
 * the arguments, queues downloads with DownloadManager, and relays runtime-permission and
 * file-chooser results back to the page. The chrome and web clients are built with this fragment
 * and call back into its public methods, such as requestCameraPermission, setFileCallback,
 * openCamera and onReceivedError. Two fields hold pending page requests, fileCallback and
 * pendingPermission, and each is set to null once answered. When the view is destroyed but the
 * fragment lives on, WebView state is kept in savedWebState and restored in the next
 * onViewCreated.
 */
package at.ixvalor.android.core.ui.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.ResourceIds
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.navigation.ToolbarFragment
import at.ixvalor.android.core.common.util.openUrl
import com.bugsnag.android.Bugsnag
import logging.Logger2
import resources.StringIds
import app.webview.WebViewChromeClient
import app.webview.WebViewDebugging
import app.webview.onRequestPermissionsResult as onWebViewPermissionsResult
import java.io.File
import java.io.IOException

/**
 * Subclasses pass a layout holding views with ResourceIds.webview and ResourceIds.error_view; if
 * either is missing, the field stays null and the null-safe calls below do nothing.
 */
@Suppress("LongMethod", "TooManyFunctions", "UNUSED_PARAMETER")
abstract class WebViewFragment(
    @LayoutRes layoutRes: Int
) : ToolbarFragment(layoutRes) {

    /**
     * Exposed as a plain public field for Java callers; it is null before onViewCreated and after
     * onDestroyView.
     */
    @JvmField
    var webView: WebView? = null

    private var errorView: TextView? = null
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Assigned only in openCamera, just before the chooser launches; fileChooserLauncher falls
     * back to it when no image was picked.
     */
    private lateinit var capturedImage: Uri

    /**
     * Outlives the view, e.g. while the fragment sits on the back stack, and is read again in
     * onViewCreated.
     */
    private var savedWebState: Bundle? = null

    /**
     * Holds one request at a time; a new request replaces the previous callback before the
     * launcher answers.
     */
    private var pendingPermission: PermissionCallback? = null

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.all { it.value }
        pendingPermission?.onResult(granted)
        // Cleared so a later result cannot reach a callback that was already answered.
        pendingPermission = null
    }

    /**
     * A null result passes null, which tells the WebView the chooser was cancelled. Otherwise the
     * page gets the picked image, or the camera file from openCamera when nothing was picked.
     */
    private val fileChooserLauncher = registerForActivityResult(
        WebFileChooserContract()
    ) { result ->
        fileCallback?.onReceiveValue(result?.let { picked -> arrayOf(picked.firstOrNull() ?: capturedImage) })
        // Cleared so clearFileCallback cannot send a second value to the same page request.
        fileCallback = null
    }

    protected open fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    fun loadUrlWithHeaders(url: String, additionalHttpHeaders: Map<String, String>) {
        webView?.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * With no "key_argument_uri" argument this returns null and onViewCreated loads nothing.
     */
    protected open fun getStartUrl(): Uri? {
        return arguments?.getString("key_argument_uri")?.let { Uri.parse(it) }
    }

    /*
     * Hooks
     */

    /**
     * Closes this screen. Implementation defaults to [Activity.finish].
     */
    open fun closeScreen() = requireActivity().finish()

    /**
     * Handle an external URL. Return **true**, if it has been handled. By default, tel:, mailto: and any invalid url
     * is handled by the system.
     */
    open fun handleExternalUrl(request: WebResourceRequest): Boolean {
        request.url.let { uri ->
            return when {
                uri.scheme == null -> false

                uri.scheme?.startsWith("tel") == true ||
                    uri.scheme?.startsWith("mailto") == true ||
                    !URLUtil.isValidUrl(uri.toString()) -> {
                    requireActivity().openUrl(uri.toString())
                    true
                }

                else -> false
            }
        }
    }

    open fun hideLoading() = hideSpinner()

    open fun showLoading() = showSpinner()

    /*
     * Utilities
     */

    private fun createDownloadRequest(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String
    ): DownloadManager.Request? {
        // The page's cookies for this URL are copied into the request so the download shares the
        // WebView session; the value may be null.
        val cookie: String? = CookieManager.getInstance().getCookie(url)

        // The DownloadManager.Request constructor throws for URIs that are not http or https; the
        // error is reported and null is returned, so the download listener stops early.
        return runCatching {
            DownloadManager.Request(Uri.parse(url))
        }.getOrElse {
            logDownloadError(it)
        }?.apply {
            setMimeType(mimeType)
            addRequestHeader("Cookie", cookie)
            addRequestHeader("User-Agent", userAgent)
            setDescription(getString(StringIds.downloading) + "...")
            setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            allowScanningByMediaScanner()
        }
    }

    /**
     * Typed Nothing? so it fits getOrElse and the chain stays Request?; it always returns null.
     */
    private fun logDownloadError(e: Throwable): Nothing? {
        Bugsnag.notify(e)
        return null
    }

    /**
     * Appends " pscwebview" to the WebView's own user agent string.
     */
    private fun getUserAgent() = webView?.settings?.userAgentString + " pscwebview"

    /*
     * Image handling
     */

    @Throws(IOException::class)
    private fun createImageFile(): Uri =
        FileProvider.getUriForFile(
            requireActivity(),
            "at.ixvalor.android.authorities.fileprovider",
            File.createTempFile(
                "JPEG_${System.currentTimeMillis()}_",
                ".jpg",
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
        )

    /**
     * Creates a temp JPEG in the app's external Pictures folder, exposes it through the
     * FileProvider authority and passes its URI to the chooser so a camera can write into it. If
     * the file cannot be created, the page's pending chooser receives null instead of waiting.
     */
    fun openCamera() {
        try {
            capturedImage = createImageFile()
        } catch (e: IOException) {
            Logger2.error(e, "Unable to create Image File")
            clearFileCallback()
            return
        }
        fileChooserLauncher.launch(WebFileChooserContract.ShowWebFileChooserParams(capturedImage))
    }

    /*
     * Callbacks
     */

    fun onReceivedError(view: WebView, errorCode: Int) = handleReceivedError(view, errorCode)

    /**
     * The blank asset replaces the WebView's error page. Only -2 and -6 (WebViewClient
     * ERROR_HOST_LOOKUP and ERROR_CONNECT) show the no-connection text; onResume hides it again.
     */
    private fun handleReceivedError(view: WebView, errorCode: Int) {
        view.loadUrl("file:///android_asset/blank.html")
        if (errorCode == ERROR_HOSTNAME_UNKNOWN || errorCode == ERROR_CONNECT) {
            errorView?.isVisible = true
            errorView?.text = getString(StringIds.error_no_connection)
        }
    }

    /*
     * View lifecycle
     */

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView?.apply {
            // Both clients get the fragment so their callbacks can reach the permission, chooser
            // and error methods here.
            webChromeClient = WebViewChromeClient(this@WebViewFragment)
            webViewClient = WebViewClientImpl(this@WebViewFragment)

            settings.javaScriptEnabled = true
            // Every load goes to the network and ignores the HTTP cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            settings.userAgentString = getUserAgent()
            // With multiple windows on, window.open calls go to the chrome client instead of
            // loading in this view.
            settings.setSupportMultipleWindows(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.mediaPlaybackRequiresUserGesture = false

            val context = requireActivity().applicationContext
            // The content length is ignored; when createDownloadRequest returns null, nothing is
            // queued and no toast appears.
            setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
                val request = createDownloadRequest(url, userAgent, contentDisposition, mimeType) ?: return@setDownloadListener
                val dm = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                dm.enqueue(request)
                Toast.makeText(context, StringIds.downloading, Toast.LENGTH_LONG).show()

                hideLoading()
            }

            // The page's JavaScript can reach Au10tixJsInterface as the global object "webview".
            addJavascriptInterface(Au10tixJsInterface(), "webview")
        }

        WebViewDebugging.disableDebugging()
    }

    class Au10tixJsInterface {
        @JavascriptInterface
        @Keep
        fun postMessage(json: String, origin: String) {
            // Messages posted by the page are accepted but not acted upon.
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(ResourceIds.webview)
        errorView = view.findViewById(ResourceIds.error_view)

        setupWebView()

        // Bound to viewLifecycleOwner, so it is removed with the view; back always closes the
        // screen and never steps back through WebView history.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = closeScreen()
            }
        )

        // No instance state means a first creation or a return from the back stack: history from
        // savedWebState is restored first, then the start URL is loaded. After recreation, state
        // comes from the bundle and no URL is loaded.
        if (savedInstanceState == null) {
            savedWebState?.let { webView?.restoreState(it) }
            if (getStartUrl() != null) {
                loadUrl(getStartUrl().toString())
            }
        } else {
            webView?.restoreState(savedInstanceState)
        }
    }

    fun hideSpinner() {
        // Looks in the fragment's view first, then in the activity; if neither has the decorator,
        // it returns silently.
        val decorator = requireView().findViewById<View>(ResourceIds.decorator_layout)
            ?: requireActivity().findViewById<View>(ResourceIds.decorator_layout)
            ?: return
        decorator.findViewById<View>(ResourceIds.progressOverlay)?.hide()
    }

    fun showSpinner() {
        val decorator = requireView().findViewById<View>(ResourceIds.decorator_layout)
            ?: requireActivity().findViewById<View>(ResourceIds.decorator_layout)
            ?: return
        decorator.findViewById<View>(ResourceIds.progressOverlay)?.show()
    }

    override fun onResume() {
        super.onResume()
        // Clears any no-connection message left from before the pause.
        errorView?.isVisible = false
        webView?.onResume()
    }

    override fun onPause() {
        hideLoading()
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // A chooser still open gets null, so the page is not left waiting after the view is gone.
        clearFileCallback()
        // Saved before destroy(), since a destroyed WebView can no longer write its state.
        savedWebState = Bundle().apply { webView?.saveState(this) }
        webView?.removeAllViews()
        webView?.destroy()
        webView?.webChromeClient = null
        webView = null
        errorView = null
        super.onDestroyView()
    }

    /*
     * Simple Getters / Setters
     */

    fun setFileCallback(callback: ValueCallback<Array<Uri>>?) {
        fileCallback = callback
    }

    companion object {
        private const val ERROR_HOSTNAME_UNKNOWN = -2
        private const val ERROR_CONNECT = -6
    }

    /*
     * Permission Handling
     */

    fun requestCameraPermission(permissionRequest: PermissionRequest) {
        // Only one callback is kept, so a second request before the result replaces this one.
        pendingPermission = CameraPermissionCallback(permissionRequest)
        permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
    }

    fun requestLocationPermission(origin: String, callback: GeolocationPermissions.Callback) {
        pendingPermission = LocationPermissionCallback(callback, origin, this)
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        )
    }

    fun onCameraDenied() {
        Toast.makeText(requireActivity(), StringIds.camera_permission_denied, Toast.LENGTH_LONG).show()
        // The file callback is also cancelled, so a file input waiting on the camera gets null.
        clearFileCallback()
    }

    fun onLocationDenied() {
        Toast.makeText(requireActivity(), StringIds.location_permission_denied, Toast.LENGTH_LONG).show()
        clearFileCallback()
    }

    fun clearFileCallback() {
        // Returns if nothing is pending, so null is sent at most once per callback.
        val callback = fileCallback ?: return
        callback.onReceiveValue(null)
        fileCallback = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results from the older requestCode-based API go to the app.webview helper; the launchers
        // above do not use this path.
        onWebViewPermissionsResult(this, requestCode, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webView?.saveState(outState)

        // Drop an oversized WebView state to keep the saved bundle small
        if (outState.containsKey("WEBVIEW_CHROMIUM_STATE")) {
            val wb = outState.getByteArray("WEBVIEW_CHROMIUM_STATE")!!

            // Past 300000 bytes the WebView state is removed to keep the bundle small, since a
            // large saved bundle can exceed the Binder transaction limit; the page history is then
            // not restored after recreation.
            if (wb.size > 300000) {
                outState.remove("WEBVIEW_CHROMIUM_STATE")
            }
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Implemented by the camera and location callbacks, stored in pendingPermission, and given the
     * combined result from permissionLauncher.
     */
    internal interface PermissionCallback {
        fun onResult(isGranted: Boolean)
    }
}
