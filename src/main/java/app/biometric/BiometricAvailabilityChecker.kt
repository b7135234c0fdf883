/*
 * Answers both checks from the androidx BiometricManager result for strong (class 3) biometrics.
 * Availability needs outright success. Support also accepts a device with no enrolled biometrics.
 * When the status is unknown, support falls back to detecting fingerprint hardware through the
 * platform FingerprintManager.
 */
package app.biometric

import android.content.Context
import androidx.biometric.BiometricManager

class BiometricAvailabilityChecker(
    private val biometricManager: BiometricManager,
    private val context: Context
) : BiometricAvailability {

    override fun isAvailable(): Boolean {
        return biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun isSupported(): Boolean {
        return when (biometricManager.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        )) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> true
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> context.isFingerprintHardwareDetected()
            else -> false
        }
    }
}
