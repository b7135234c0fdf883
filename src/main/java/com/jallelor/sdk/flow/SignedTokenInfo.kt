/*
 * Builds a per-token Config from a network signer, a token source and a LivenessResult state flow.
 * The token is signed with the signer's key pair. The signature and the DER public key are
 * returned as Base64 strings, or null when the signer's level is UNSUPPORTED or a
 * KeyStoreException is caught. Required assurances and flags come from the use case codes in the
 * current state.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.assurance.AssuranceType
import com.jallelor.sdk.attributes.AttributeReader
import com.jallelor.sdk.core.Config
import com.jallelor.sdk.core.KeyStore
import com.jallelor.sdk.crypto.AssuranceLevel
import com.jallelor.sdk.crypto.KeyStoreException
import com.jallelor.sdk.logging.IPLog
import com.jallelor.sdk.signing.KeyPairForNetworkSigner
import com.jallelor.sdk.token.TokenSource
import com.jallelor.sdk.utils.base64Encode
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.flow.StateFlow

/**
 * Config for one token. Public key is fixed at construction and signature on first use, while
 * assurances and flags re-read stateFlow on every access and follow the current state.
 */
class SignedTokenInfo(
    override val token: String,
    override val publicInfo: PublicConfig,
    private val tokenSource: TokenSource,
    private val stateFlow: StateFlow<LivenessResult>,
    private val signer: KeyPairForNetworkSigner,
    override val keyStore: KeyStore
) : Config {

    private val publicKeyDer = signer.publicKey.der
    /**
     * The signed bytes are the token's UTF-8 encoding; Kotlin's lazy does not cache a thrown
     * exception, so a failed signing is attempted again on the next read.
     */
    private val signature by lazy { signer.sign(token.toByteArray(Charsets.UTF_8)) }

    /**
     * UNSUPPORTED is checked first, so no signing happens at that level.
     */
    override val signatureEncoded: String? get() =
        if (signer.level == AssuranceLevel.UNSUPPORTED) null
        else try {
            signature.base64Encode()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            IPLog.w(logTag(), "Failed to add device assurance info:${e.message}")
            null
        }
    override val publicKeyEncoded: String? get() =
        if (signer.level == AssuranceLevel.UNSUPPORTED) null
        else try {
            publicKeyDer.base64Encode()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            IPLog.w(logTag(), "Failed to add device assurance info:${e.message}")
            null
        }

    override val attributes: Array<String> get() =
        AttributeReader.readAttributes(tokenSource)
    override val level: Int get() =
        signer.level.int

    /**
     * LIVENESS is added when code 1 or 10 is present, e.g. use cases {4} give only genuine
     * presence, {10} give both.
     */
    override val requiredAssurances: Array<AssuranceType> get() =
        if (!stateFlow.value.useCases.contains(1) && !stateFlow.value.useCases.contains(10)) arrayOf(AssuranceType.GENUINE_PRESENCE_ASSURANCE)
        else arrayOf(AssuranceType.GENUINE_PRESENCE_ASSURANCE, AssuranceType.LIVENESS)

    // One entry per use case code, 1 when the current state contains it.
    override val flags: IntArray get() {
        // Entries are in code order 1, 10, 4, 9, 11, e.g. use cases {10, 9} give [0, 1, 0, 1, 0];
        // each entry reads stateFlow.value on its own.
        return intArrayOf(
            if (stateFlow.value.useCases.contains(1)) 1 else 0,
            if (stateFlow.value.useCases.contains(10)) 1 else 0,
            if (stateFlow.value.useCases.contains(4)) 1 else 0,
            if (stateFlow.value.useCases.contains(9)) 1 else 0,
            if (stateFlow.value.useCases.contains(11)) 1 else 0,
        )
    }
}
