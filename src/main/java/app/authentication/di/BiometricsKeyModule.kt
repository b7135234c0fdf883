/*
 * Supplies the biometric login cipher provider, built by EncryptCipherProvider over the same key
 * alias that AuthenticationBiometricsModule uses, so both modules address one key entry.
 */
package app.authentication.di

import android.annotation.SuppressLint
import app.biometric.CipherConfig
import app.crypto.CipherProvider
import app.biometric.EncryptCipherProvider
import at.ixvalor.android.core.common.crypto.KeyStoreProvider

public interface BiometricsKeyModule {
    public companion object {

        /**
         * NewApi lint is suppressed, so nothing here checks the API level before construction.
         */
        @SuppressLint("NewApi")
        public fun provideBiometricKeyStore(keyStoreProvider: KeyStoreProvider): CipherProvider {
            return EncryptCipherProvider(
                CipherConfig(
                    "login_user_biometrics_key"
                ), keyStoreProvider
            )
        }
    }
}
