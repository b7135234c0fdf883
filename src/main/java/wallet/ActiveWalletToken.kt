package wallet

import at.ixvalor.android.feature.googlepay.model.GoogleWalletTokenInfo

/**
 * A wallet token that needs no verification by the app.
 */
data class ActiveWalletToken(val info: GoogleWalletTokenInfo) : WalletToken
