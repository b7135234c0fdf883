/*
 * Handles the camera permission for the WebView fragment. openCameraWithPermissionCheck opens the
 * camera at once or requests CAMERA with request code 0. onRequestPermissionsResult, given that
 * result, opens the camera on grant and reports denial otherwise.
 */
package app.webview

import android.Manifest
import permissions.dispatcher.PermissionUtils
import at.ixvalor.android.core.ui.webview.WebViewFragment

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

fun onRequestPermissionsResult(
    webViewFragment: WebViewFragment,
    requestCode: Int,
    grantResults: IntArray,
) {
    // Results for any other request code are ignored.
    when (requestCode) {
        // request code used by openCameraWithPermissionCheck
        0 -> {
            // Any denied entry in grantResults leads to onCameraDenied, whether or not a rationale
            // should be shown.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                webViewFragment.openCamera()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(webViewFragment, *CAMERA_PERMISSIONS)) {
                webViewFragment.onCameraDenied()
            } else {
                webViewFragment.onCameraDenied()
            }
        }
    }
}

fun openCameraWithPermissionCheck(webViewFragment: WebViewFragment) {
    val activity = webViewFragment.requireActivity()
    if (PermissionUtils.hasSelfPermissions(activity, *CAMERA_PERMISSIONS)) {
        webViewFragment.openCamera()
    } else {
        webViewFragment.requestPermissions(
            CAMERA_PERMISSIONS,
            0
        )
    }
}
