/*
 * Requests the camera permission for ScannerFragment and then, depending on the outcome, starts
 * the camera or binds a settings or help action.
 */
package at.ixvalor.android.scan2pay.scanner

import android.Manifest
import permissions.dispatcher.PermissionUtils

/**
 * When the permission is already held, the camera starts at once; otherwise the answer arrives in
 * handleCameraPermissionResult under the same request code.
 */
internal fun ScannerFragment.requestCameraPermission() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *CAMERA_PERMISSIONS)) {
        startCamera()
    } else {
        requestPermissions(CAMERA_PERMISSIONS, REQUEST_CODE_CAMERA_PERMISSIONS)
    }
}

internal fun ScannerFragment.handleCameraPermissionResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code are ignored.
    when (requestCode) {
        REQUEST_CODE_CAMERA_PERMISSIONS -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                startCamera()
            } else {
                // Without a rationale to show, the permission can only be granted in the settings
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS)) {
                    bindSettingsAction()
                } else {
                    bindHelpAction()
                }
            }
        }
        else -> {
            // No-op
        }
    }
}

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

private const val REQUEST_CODE_CAMERA_PERMISSIONS = 2
