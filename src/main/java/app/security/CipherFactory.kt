/*
 * Creates the cipher provider for the login biometrics key: an EncryptCipherProvider whose config
 * keeps the default of requiring user authentication for decryption.
 */
package app.security

import android.annotation.SuppressLint
import at.ixvalor.android.core.common.crypto.KeyStoreProvider
import app.biometric.CipherConfig
import app.biometric.EncryptCipherProvider
import app.crypto.CipherProvider

interface CipherFactory {

    companion object {
        /**
         * The NewApi lint warning for EncryptCipherProvider's API 23 requirement is suppressed
         * here, so callers must ensure API 23 or higher.
         */
        @SuppressLint("NewApi")
        fun createCipherProvider(keyStoreProvider: KeyStoreProvider): CipherProvider {
            val configEncrypt = CipherConfig("login_user_biometrics_key")

            return EncryptCipherProvider(configEncrypt, keyStoreProvider)
        }
    }
}
