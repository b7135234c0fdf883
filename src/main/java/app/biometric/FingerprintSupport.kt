/*
 * Reports whether the platform FingerprintManager sees fingerprint hardware, and returns false
 * below API 23 or when no manager is obtained.
 */
package app.biometric

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build

fun Context.isFingerprintHardwareDetected() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    val fingerprintManager = when {
        // On API 23 exactly, the manager is fetched without the feature check. Above it, a device
        // lacking FEATURE_FINGERPRINT skips the lookup and yields false.
        Build.VERSION.SDK_INT == Build.VERSION_CODES.M -> {
            getSystemService(FingerprintManager::class.java)
        }

        Build.VERSION.SDK_INT > Build.VERSION_CODES.M
                && packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) -> {
            getSystemService(FingerprintManager::class.java)
        }

        else -> {
            null
        }
    }
    fingerprintManager?.isHardwareDetected ?: false
} else {
    false
}
