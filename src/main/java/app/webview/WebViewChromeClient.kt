/*
 * Adapts WebChromeClient callbacks to a WebViewFragment. Pop-up windows are sent to an external
 * opener instead of the WebView. Geolocation, camera and file chooser requests are granted when
 * the app already holds the Android permission, or are handed to the fragment to ask for it.
 */
package app.webview

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.ui.webview.WebViewFragment

class WebViewChromeClient(private val webViewFragment: WebViewFragment) : WebChromeClient() {

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        // Throws if the fragment is not attached to an activity.
        val context = webViewFragment.activity!!
        val newWebView = WebView(context).apply {
            // The throwaway WebView's client catches the first resource the new window loads,
            // destroys the view and passes the URL to IntentHelper.openUrl instead of keeping the
            // window.
            webViewClient = object : WebViewClient() {

                override fun onLoadResource(view: WebView?, url: String) {
                    view?.webChromeClient = null
                    view?.destroy()
                    IntentHelper.openUrl(context, url)
                }
            }
        }
        // Returning the new view through the transport and sending the message lets WebView go on
        // creating the window; returning true reports that it was created.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.setWebView(newWebView)
        resultMsg.sendToTarget()
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissions.Callback,
    ) {
        if (ContextCompat.checkSelfPermission(
                webViewFragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                    webViewFragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Grants this origin for this request only, because retain false makes WebView ask
            // again next time.
            callback.invoke(origin, true, false)
        } else {
            webViewFragment.requestLocationPermission(origin, callback)
        }
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Before Android M, permissions are granted at install, so every requested resource is
        // granted as is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            request.grant(request.resources)
        } else {
            val requestedResources = request.resources
            // Only video capture is handled: it is granted when the app holds CAMERA, and
            // otherwise the request goes to the fragment's camera permission flow.
            requestedResources?.filter { it == PermissionRequest.RESOURCE_VIDEO_CAPTURE }
                ?.forEach { permission ->
                    if (ContextCompat.checkSelfPermission(webViewFragment.requireContext(), Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                    } else {
                        webViewFragment.requestCameraPermission(request)
                    }
                }
        }
    }

    override fun onShowFileChooser(
        view: WebView,
        callback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // Clearing first drops any earlier pending callback; returning true tells WebView the
        // callback will be invoked later with the chosen files.
        webViewFragment.clearFileCallback()
        webViewFragment.setFileCallback(callback)
        openCameraWithPermissionCheck(webViewFragment)
        return true
    }
}
