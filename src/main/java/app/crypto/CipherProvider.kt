package app.crypto

import javax.crypto.Cipher

/**
 * Gives a Cipher, initialised on a key store key, for the given IV.
 */
interface CipherProvider {
    fun getCipher(iv: CipherKeys): Cipher
}
