package com.jallelor.sdk.flow

import android.content.Context
import com.jallelor.sdk.crypto.CipherProvider
import com.jallelor.sdk.crypto.KeyStoreException2
import com.jallelor.sdk.crypto.KeyStoreManager
import com.jallelor.sdk.crypto.PublicKey
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.result.NetworkClient
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Manager class to handle signing and providing keys.
 */
class SigningScope(
    private val appContext: Context, defaultContext: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(defaultContext),
    NetworkClient {

    /**
     * Initialize and assign the Keystore Manager itself.
     */
    private val keyStore = try {
        // Declared before keyStatus and publicKey because Kotlin runs property initializers in
        // declaration order and both read this manager.
        KeyStoreManager.getInstance(appContext)
    } catch (e: KeyStoreException2) {
        e.printStackTrace()
        IPLog.e(this.logTag(), "Key Store Manager unavailable: ${e.localizedMessage}")
        // Rethrown after logging, so the constructor fails and no instance exists without a key
        // store; code constructing this must handle KeyStoreException2.
        throw e
    }

    /**
     * Status of the keys held by the manager, read once at construction.
     * Falls back to [CipherProvider.UNSUPPORTED] when the manager reports none.
     */
    override val keyStatus: CipherProvider =
        KeyStoreManager.getKeyStatus(keyStore) ?: CipherProvider.UNSUPPORTED

    /**
     * Public key of the Keystore manager, read once at construction.
     *
     * @see [PublicKey]
     */
    override val publicKey: PublicKey = keyStore.exportPublicKey()

    /**
     * Signs the given bytes with the [KeyStoreManager] and returns the signature.
     *
     * @param challenge the [ByteArray] to be signed.
     * @return [ByteArray] signature produced by the manager.
     * @see [KeyStoreManager.sign]
     */
    override fun sign(challenge: ByteArray): ByteArray = keyStore.sign(challenge)

}
