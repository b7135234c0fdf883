/*
 * Implements NetworkClient as a coroutine scope running on the given dispatcher
 * (Dispatchers.Default unless one is passed), but exposes no usable key material and never
 * produces a real signature.
 */
package com.jallelor.sdk.flow

import android.content.Context
import com.jallelor.sdk.crypto.CipherProvider
import com.jallelor.sdk.crypto.PublicKey
import com.jallelor.sdk.result.NetworkClient
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The constructor is private, so instances cannot be created from outside this class; context is a
 * var and can be replaced later.
 */
class SignerScope private constructor(var context: Context, dispatcher: CoroutineDispatcher = Dispatchers.Default) :
    BaseCoroutineScope(dispatcher), NetworkClient {
    // Placeholder key with no PEM or DER content
    override val publicKey: PublicKey = object : PublicKey {
        override fun getPem(): String {
            return ""
        }

        override fun getDer(): ByteArray {
            return ByteArray(0)
        }
    }

    /**
     * Marks the cipher as unsupported, consistent with the empty key and signature.
     */
    override val algorithm: CipherProvider = CipherProvider.UNSUPPORTED

    // Signing is unsupported here, so the signature is always empty
    override fun sign(data: ByteArray): ByteArray {
        return ByteArray(0)
    }

}
