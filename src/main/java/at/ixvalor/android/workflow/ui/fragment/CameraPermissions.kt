/*
 * Extension functions that request the camera permission for JalratorInfoFragment and route the
 * outcome to its granted, denied or permanently denied handlers.
 */
package at.ixvalor.android.workflow.ui.fragment

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val cameraPermissions = arrayOf(
    Manifest.permission.CAMERA,
)

// Request code 0 identifies the camera permission request
fun JalratorInfoFragment.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        0 -> {
            when {
                PermissionUtils.verifyPermissions(*grantResults) -> onPermissionGranted()
                // If a rationale can still be shown, the user may be asked again; otherwise the
                // denial is treated as permanent.
                PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions) -> onPermissionDenied()
                else -> onPermissionPermanentlyDenied()
            }
        }
    }
}

fun JalratorInfoFragment.requestCamera() {
    // An existing grant skips the system dialog and continues at once.
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *cameraPermissions)) onPermissionGranted()
    else requestPermissions(cameraPermissions, 0)
}
