/*
 * Answers a WebView camera request once the runtime permission result is known. A grant lets the
 * page capture video, and anything else denies the whole request.
 */
package at.ixvalor.android.core.ui.webview

import android.webkit.PermissionRequest

internal class CameraPermissionCallback(
    private val request: PermissionRequest
) : WebViewFragment.PermissionCallback {

    override fun onResult(isGranted: Boolean) {
        when {
            isGranted -> {
                request.grant(arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
            }

            else -> {
                request.deny()
            }
        }
    }
}
