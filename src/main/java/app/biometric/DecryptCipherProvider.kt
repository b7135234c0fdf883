/*
 * Builds an AES-GCM cipher in decrypt mode from a secret key already held in the keystore, using
 * the IV carried by the given CipherKeys. It tries the "decrypt_"-prefixed entry first, which the
 * encrypt provider stores with the user-authentication setting, and then the entry under the bare
 * key name. If neither exists, it throws a CipherProviderException that names both. Checked
 * keystore and JCA exceptions from lookup and initialisation are rethrown wrapped in
 * CipherProviderException, so callers handle one exception type.
 */
package app.biometric

import at.ixvalor.android.core.common.authentication.biometrics.crypto.CipherProviderException
import at.ixvalor.android.core.common.crypto.KeyStoreProvider
import app.crypto.CipherKeys
import app.crypto.CipherProvider
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableEntryException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

class DecryptCipherProvider(private val config: CipherConfig, private val keyStoreProvider: KeyStoreProvider) :
    CipherProvider {
    override fun getCipher(iv: CipherKeys): Cipher {
        try {
            val keyStore = keyStoreProvider.keyStore

            // Falls back to the entry stored under the plain key name
            return if (keyStore.containsAlias(config.getKeyAlias())) {
                initDecryptCipher(keyStore, iv, config.getKeyAlias())
            } else if (keyStore.containsAlias(config.getDecryptKeyName())) {
                initDecryptCipher(keyStore, iv, config.getDecryptKeyName())
            } else {
                // For "login_user_biometrics_key" this gives
                // "decrypt_login_user_biometrics_key/login_user_biometrics_key".
                val invalidKeyName = "${config.getKeyAlias()}/${config.getDecryptKeyName()}"
                val invalidKeyExceptionMessage = "Given key name $invalidKeyName does not exist in this keystore"
                throw CipherProviderException(invalidKeyExceptionMessage)
            }
        } catch (e: KeyStoreProvider.KeyStoreProviderError) {
            throw CipherProviderException(e)
        } catch (e: KeyStoreException) {
            throw CipherProviderException(e)
        }
    }

    private fun initDecryptCipher(
        keyStore: KeyStore,
        iv: CipherKeys,
        keyName: String,
    ): Cipher {
        try {
            val cipher = Cipher.getInstance(config.getTransformation())
            val secretKeyEntry = keyStore.getEntry(keyName, null) as KeyStore.SecretKeyEntry
            val key = secretKeyEntry.secretKey
            // The IV must equal the one used at encryption, or GCM tag verification fails once the
            // ciphertext is processed.
            cipher.init(Cipher.DECRYPT_MODE, key, config.createParameterSpec(iv.getBytes()))
            return cipher
        } catch (e: KeyStoreProvider.KeyStoreProviderError) {
            throw CipherProviderException(e)
        } catch (e: NoSuchAlgorithmException) {
            throw CipherProviderException(e)
        } catch (e: NoSuchPaddingException) {
            throw CipherProviderException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw CipherProviderException(e)
        } catch (e: InvalidKeyException) {
            throw CipherProviderException(e)
        } catch (e: UnrecoverableEntryException) {
            throw CipherProviderException(e)
        }
    }
}
