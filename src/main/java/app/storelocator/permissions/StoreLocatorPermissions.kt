/*
 * Runs the fine-location permission flow for the store locator. Each of the two entry points
 * reloads stores at once when the permission is already held, or otherwise requests it under
 * request code 3 or 4. handlePermissionResult routes the outcome back by that code: a grant under
 * 3 leads to reloadStores and a grant under 4 to reloadStoresWithLocation. A denial leads to
 * configureRetryLocation or configureSettingsActions, depending on the rationale check. The codes
 * in the request functions must match the branches in the result function.
 */
package app.storelocator.permissions

import androidx.core.app.ActivityCompat
import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity
import permissions.dispatcher.PermissionUtils

/**
 * Both arrays hold the same single permission, one used for the code 3 path and one for the code 4
 * path.
 */
private val LOCATION_PERMISSIONS_REQUEST = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
private val LOCATION_PERMISSIONS_RESULT = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)

fun StoreLocatorActivity.requestLocationPermission() {
    if (PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS_REQUEST)) {
        reloadStores()
    } else {
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS_REQUEST, 3)
    }
}

fun StoreLocatorActivity.handlePermissionResult(requestCode: Int, grantResults: IntArray) {
    // Request codes other than 3 and 4 fall through without any action, so the activity can pass
    // every permission result here.
    when (requestCode) {
        3 -> {
            // verifyPermissions is false when grantResults is empty, as when the request is
            // interrupted, so that case takes the denial path.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                reloadStores()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS_REQUEST)) {
                    configureRetryLocation()
                } else {
                    configureSettingsActions()
                }
            }
        }
        4 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                reloadStoresWithLocation()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS_RESULT)) {
                    configureRetryLocation()
                } else {
                    configureSettingsActions()
                }
            }
        }
    }
}

/**
 * Uses code 4 so that a later grant reloads with location instead of calling plain reloadStores.
 */
fun StoreLocatorActivity.requestLocationPermissionAgain() {
    if (PermissionUtils.hasSelfPermissions(this, *LOCATION_PERMISSIONS_RESULT)) {
        reloadStoresWithLocation()
    } else {
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS_RESULT, 4)
    }
}
