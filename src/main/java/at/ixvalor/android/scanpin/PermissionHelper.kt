package at.ixvalor.android.scanpin

import android.Manifest
import ti.a_2

fun ScanPinFragment.requestCameraPermission() {
    // When the check passes the camera starts at once; otherwise the answer arrives in
    // onRequestPermissionsResult.
    if (a_2.b(requireActivity(), *PERMISSIONS)) {
        startCamera()
    } else {
        requestPermissions(PERMISSIONS, REQUEST_CODE)
    }
}

/**
 * Results with any other request code are ignored.
 */
fun ScanPinFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_CODE -> {
            when {
                a_2.f(*grantResults) -> {
                    startCamera()
                }

                // Only reached when the grant check fails.
                !a_2.e(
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
