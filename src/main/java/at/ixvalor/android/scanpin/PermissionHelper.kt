/*
 * Runs the camera permission flow for ScanPinFragment. If the permission is already held the
 * camera starts at once; otherwise it is requested and the result is routed to start,
 * never-ask-again or denied handling.
 */
package at.ixvalor.android.scanpin

import android.Manifest
import permissions.dispatcher.PermissionUtils

fun ScanPinFragment.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSIONS)) {
        startCamera()
    } else {
        requestPermissions(PERMISSIONS, REQUEST_CODE)
    }
}

fun ScanPinFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CODE -> {
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> {
                    startCamera()
                }

                // A denial with no rationale to show is treated as the user having chosen not to
                // be asked again; other request codes are ignored.
                !PermissionUtils.shouldShowRequestPermissionRationale(
                    this,
                    *PERMISSIONS
                ) -> {
                    onPermissionNeverAskAgain()
                }

                else -> {
                    onPermissionDenied()
                }
            }
        }
    }
}

private const val REQUEST_CODE = 1
private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
