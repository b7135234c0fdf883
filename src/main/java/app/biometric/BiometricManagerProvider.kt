/*
 * Obtains the androidx BiometricManager for a context through a static companion helper, so no
 * provider instance is needed.
 */
package app.biometric

import android.content.Context
import androidx.biometric.BiometricManager

interface BiometricManagerProvider {
    companion object {
        fun getBiometricManager(context: Context): BiometricManager = BiometricManager.from(context)
    }
}
