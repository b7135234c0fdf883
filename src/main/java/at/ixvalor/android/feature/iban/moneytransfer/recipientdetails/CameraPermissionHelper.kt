/*
 * Camera permission flow for the QR scanner: requestCameraPermission binds the preview at once
 * when access is held, otherwise it prompts with request code 2, and onCameraPermissionResult
 * binds on grant or picks one of two denial dialogs.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import android.Manifest.permission
import permissions.hasPermissions
import permissions.isAllGranted
import permissions.shouldShowRequestPermissionRationale

private val cameraPermissions = arrayOf(permission.CAMERA)

internal fun ScanQrPaymentFragment.onCameraPermissionResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    when (requestCode) {
        2 -> if (isAllGranted(*grantResults)) {
            bindCameraController()
        } else if (!shouldShowRequestPermissionRationale(*cameraPermissions)) {
            showCameraNeverAskAgainDialog()
        } else {
            showCameraPermissionDeniedDialog()
        }
    }
}

internal fun ScanQrPaymentFragment.requestCameraPermission() {
    if (requireActivity().hasPermissions(*cameraPermissions)) {
        bindCameraController()
    } else {
        requestPermissions(cameraPermissions, 2)
    }
}
