/*
 * Wraps a Tap and Pay issuer TokenInfo in an app model holding the token state, issuer token id
 * and fpanLastFour, with value equality over all three fields. fromTokenInfo converts the raw
 * integer token state through GoogleWalletTokenState.fromValue.
 */
package at.ixvalor.android.feature.googlepay.model

class GoogleWalletTokenInfo(
    val state: GoogleWalletTokenState,
    val issuerTokenId: String,
    val fpanLastFour: String,
) {
    /**
     * Derived from state on each read, so it always matches the current state.
     */
    val needsIdentityVerification: Boolean
        get() = this.state == GoogleWalletTokenState.NEEDS_IDENTITY_VERIFICATION

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleWalletTokenInfo) return false

        if (state != other.state) return false
        if (issuerTokenId != other.issuerTokenId) return false
        if (fpanLastFour != other.fpanLastFour) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, so equal instances always hash
        // equally.
        var result = state.hashCode()
        result = 31 * result + issuerTokenId.hashCode()
        result = 31 * result + fpanLastFour.hashCode()
        return result
    }

    override fun toString(): String {
        return "GoogleWalletTokenInfo(state=$state, issuerTokenId=$issuerTokenId, fpanLastFour=$fpanLastFour)"
    }

    companion object {
        fun fromTokenInfo(info: com.google.android.gms.tapandpay.issuer.TokenInfo): GoogleWalletTokenInfo {
            return GoogleWalletTokenInfo(
                state = GoogleWalletTokenState.fromValue(info.tokenState),
                issuerTokenId = info.issuerTokenId,
                fpanLastFour = info.fpanLastFour,
            )
        }
    }
}
