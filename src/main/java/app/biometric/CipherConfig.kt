/*
 * Holds the fixed AES/GCM/NoPadding and 128-bit key settings and derives keystore entry names from
 * one key name; the encrypt and decrypt cipher providers read these values. For
 * "login_user_biometrics_key", getEncryptKeyName gives "encrypt_login_user_biometrics_key",
 * getKeyAlias gives "decrypt_login_user_biometrics_key" and getDecryptKeyName gives the bare name.
 * Equality and hashing use only the key name and the authentication flag, because every other
 * value is fixed or derived from them.
 */
package app.biometric

import java.security.spec.AlgorithmParameterSpec
import javax.crypto.spec.GCMParameterSpec

class CipherConfig(
    private val keyName: String,
    private val isUserAuthenticationRequired: Boolean = true
) {

    private val keyAlias = keyName

    private val encryptKeyName = "${ENCRYPT_PREFIX}$keyName"

    private val decryptKeyName = "${DECRYPT_PREFIX}$keyName"

    private val algorithm = "AES"

    private val blockMode = "GCM"

    private val padding = "NoPadding"

    private val transformation = "$algorithm/$blockMode/$padding"

    private val keySize = 128

    fun getKeyAlias() = decryptKeyName
    fun getEncryptKeyName(): String {
        return encryptKeyName
    }

    fun getDecryptKeyName(): String {
        return keyAlias
    }

    fun getAlgorithm() = algorithm

    fun getBlockMode() = blockMode

    fun getPadding() = padding

    fun getTransformation() = transformation

    fun getKeySize() = keySize

    fun isUserAuthenticationRequired() = isUserAuthenticationRequired

    /**
     * The 128 is the GCM authentication tag length in bits, and src becomes the IV, so the same
     * bytes must be passed when encrypting and when decrypting.
     */
    fun createParameterSpec(src: ByteArray): AlgorithmParameterSpec =
        GCMParameterSpec(128, src)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CipherConfig) return false

        if (keyName != other.keyName) return false
        if (isUserAuthenticationRequired != other.isUserAuthenticationRequired) return false

        return true
    }

    override fun hashCode(): Int {
        var result = keyName.hashCode()
        result = 31 * result + isUserAuthenticationRequired.hashCode()
        return result
    }

    override fun toString(): String {
        return "CipherGeneratorConfig(keyName=$keyName, isUserAuthenticationRequired=$isUserAuthenticationRequired)"
    }

    companion object {
        const val ENCRYPT_PREFIX = "encrypt_"
        const val DECRYPT_PREFIX = "decrypt_"
    }
}
