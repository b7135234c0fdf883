package wallet

import at.ixvalor.android.feature.googlepay.model.GoogleWalletTokenInfo
import at.ixvalor.android.feature.googlepay.model.TokenInfo

/**
 * A wallet token that needs identity verification, together with the backend's record of it.
 */
data class PairedToken(
    val walletTokenInfo: GoogleWalletTokenInfo,
    val tokenInfo: TokenInfo,
) : WalletToken
