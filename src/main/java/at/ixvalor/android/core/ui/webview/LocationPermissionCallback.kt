/*
 * Answers a page's geolocation prompt for one origin once the runtime permission result arrives,
 * and never asks the WebView to retain the choice.
 */
package at.ixvalor.android.core.ui.webview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.webkit.GeolocationPermissions

internal class LocationPermissionCallback(
    private val callback: GeolocationPermissions.Callback,
    private val origin: String,
    private val fragment: WebViewFragment
) : WebViewFragment.PermissionCallback {

    override fun onResult(isGranted: Boolean) {
        when {
            isGranted -> {
                callback.invoke(origin, true, false)
            }

            // On Android 12 and later the user may grant only approximate location, and the
            // combined result then reads as denied. Coarse access alone still allows the origin
            // here.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                androidx.core.content.ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED -> {
                callback.invoke(origin, true, false)
            }

            else -> {
                callback.invoke(origin, false, false)
            }
        }
    }
}
