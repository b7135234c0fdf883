// Stand-in for the identity-verification SDK (KYC SDK): the session's authorization; its SessionKey encrypts the files a session stores.
package com.ixrerex.core.models

import com.ixrerex.core.model.StaticModel
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AuthorizationModel(val sessionKey: SessionKey) : StaticModel {

    /** AES key and IV; each cipher read is a fresh AES/CBC cipher for one stream. */
    class SessionKey(private val key: ByteArray, private val iv: ByteArray) : java.io.Serializable {
        val encryptCipher: Cipher
            get() = cipher(Cipher.ENCRYPT_MODE)

        val decryptCipher: Cipher
            get() = cipher(Cipher.DECRYPT_MODE)

        private fun cipher(mode: Int): Cipher =
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
    }
}
