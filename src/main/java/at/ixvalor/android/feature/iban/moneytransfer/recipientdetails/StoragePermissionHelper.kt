/*
 * Storage and media permission flow for the recipient details screen, using request code 0 for
 * external storage reads and 1 for media images. The request functions call the matching granted
 * callback at once when the permission is held, and otherwise prompt with that code.
 * onStoragePermissionResult routes the system's answer for either code to the granted,
 * denied-forever or denied callback on the fragment.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import android.Manifest.permission
import permissions.hasPermissions
import permissions.isAllGranted
import permissions.shouldShowRequestPermissionRationale

private val storagePermissions = arrayOf(permission.READ_EXTERNAL_STORAGE)
private val mediaPermissions = arrayOf(permission.READ_MEDIA_IMAGES)

internal fun MoneyTransferRecipientDetailsFragment.onStoragePermissionResult(
    requestCode: Int,
    grantResults: IntArray,
) {
    // Each branch checks the rationale of its own permission array, so a permanent denial is
    // judged per permission; codes other than 0 and 1 are ignored.
    when (requestCode) {
        0 -> if (isAllGranted(*grantResults)) {
            onStoragePermissionGranted()
        } else if (!shouldShowRequestPermissionRationale(*storagePermissions)) {
            onStoragePermissionDeniedForever()
        } else {
            onStoragePermissionDenied()
        }

        1 -> if (isAllGranted(*grantResults)) {
            onImagesPermissionGranted()
        } else if (!shouldShowRequestPermissionRationale(*mediaPermissions)) {
            onImagesPermissionDeniedForever()
        } else {
            onImagesPermissionDenied()
        }
    }
}

internal fun MoneyTransferRecipientDetailsFragment.requestStoragePermission() {
    if (requireActivity().hasPermissions(*storagePermissions)) {
        onStoragePermissionGranted()
    } else {
        requestPermissions(storagePermissions, 0)
    }
}

internal fun MoneyTransferRecipientDetailsFragment.requestMediaPermission() {
    if (requireActivity().hasPermissions(*mediaPermissions)) {
        onImagesPermissionGranted()
    } else {
        requestPermissions(mediaPermissions, 1)
    }
}
