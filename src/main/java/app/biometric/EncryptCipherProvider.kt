/*
 * Supplies an AES-GCM cipher in encrypt mode and creates the key on first use. When the
 * "decrypt_"-prefixed alias is missing, it generates a new 128-bit AES key in software and imports
 * it into the keystore with KeyProtection. Later calls find the alias and read the "encrypt_"
 * entry back instead of generating a new key. The IV comes from the caller's CipherKeys, and
 * checked exceptions are rethrown as CipherProviderException.
 */
package app.biometric

import android.os.Build
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import androidx.annotation.RequiresApi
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
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

/**
 * KeyProtection and KeyProperties exist only from API 23, hence the annotation, so callers must
 * run on that level or higher.
 */
@RequiresApi(Build.VERSION_CODES.M)
class EncryptCipherProvider(private val config: CipherConfig, private val keyStoreProvider: KeyStoreProvider) :
    CipherProvider {
    override fun getCipher(iv: CipherKeys): Cipher {
        val key = getOrCreateSecretKey()
        return createEncryptCipher(iv, key)
    }

    private fun createEncryptCipher(iv: CipherKeys, key: SecretKey): Cipher {
        try {
            val cipher = Cipher.getInstance(config.getTransformation())
            cipher.init(Cipher.ENCRYPT_MODE, key, config.createParameterSpec(iv.getBytes()))
            return cipher
        } catch (e: NoSuchAlgorithmException) {
            throw CipherProviderException(e)
        } catch (e: NoSuchPaddingException) {
            throw CipherProviderException(e)
        } catch (e: InvalidKeyException) {
            throw CipherProviderException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw CipherProviderException(e)
        }
    }

    private fun getOrCreateSecretKey(): SecretKey {
        try {
            val keyStore = keyStoreProvider.keyStore
            // Existence is tested on the decrypt alias because it is written after the encrypt
            // entry, so its presence means the encrypt entry was stored before it.
            if (keyStore.containsAlias(config.getKeyAlias())) {
                return (keyStore.getEntry(
                    config.getEncryptKeyName(),
                    null
                ) as KeyStore.SecretKeyEntry).secretKey
            }

            // The same key is stored twice: for encryption without and for decryption with user authentication
            val keyGenerator = KeyGenerator.getInstance(config.getAlgorithm())
            keyGenerator.init(config.getKeySize())
            val key = keyGenerator.generateKey()
            // Randomized encryption is switched off because the keystore would otherwise refuse a
            // caller-supplied IV in encrypt mode, and this provider always passes one.
            keyStore.setEntry(config.getEncryptKeyName(),
                KeyStore.SecretKeyEntry(key),
                KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT).setBlockModes(
                    config.getBlockMode()
                ).setEncryptionPaddings(config.getPadding()).setRandomizedEncryptionRequired(false).build())

            // This entry can only decrypt and carries the config's user-authentication
            // requirement, while the entry above can encrypt without one.
            keyStore.setEntry(
                config.getKeyAlias(),
                KeyStore.SecretKeyEntry(key),
                KeyProtection.Builder(KeyProperties.PURPOSE_DECRYPT).setBlockModes(
                    config.getBlockMode()
                ).setEncryptionPaddings(config.getPadding())
                    .setUserAuthenticationRequired(config.isUserAuthenticationRequired())
                    .setRandomizedEncryptionRequired(false)
                    .build(),
            )

            // The key is read back from the keystore rather than returning the generated object,
            // so the first call and later calls both use the key as the keystore returns it.
            return (keyStore.getEntry(config.getEncryptKeyName(), null) as KeyStore.SecretKeyEntry).secretKey
        } catch (e: NoSuchAlgorithmException) {
            throw CipherProviderException(e)
        } catch (e: KeyStoreProvider.KeyStoreProviderError) {
            throw CipherProviderException(e)
        } catch (e: KeyStoreException) {
            throw CipherProviderException(e)
        } catch (e: UnrecoverableEntryException) {
            throw CipherProviderException(e)
        }
    }
}
