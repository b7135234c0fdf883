package at.ixvalor.android.feature.googlepay.service

import app.googlepay.api.TokenApi
import at.ixvalor.android.feature.googlepay.model.CardInfo
import at.ixvalor.android.feature.googlepay.model.GoogleWalletTokenState
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import wallet.ActiveWalletToken
import wallet.PairedToken
import wallet.WalletToken

class GooglePayTokenService(
    private val client: PscTapAndPayClient,
    private val api: TokenApi,
    private val storage: GooglePaySharedPreferencesStorage
) {

    /**
     * Fetches a token from Google Wallet that needs identity verification.
     *
     * Ignores tokens that were previously skipped by the user (stored in persistent storage).
     * The includeSkippedTokens parameter allows overriding this filter to see all tokens needing
     * verification, including previously skipped ones.
     *
     * @param includeSkippedTokens If true, includes tokens that were previously skipped by the user.
     * @return Result containing the TokenInfo if found, or null if no matching token exists.
     */
    suspend fun checkForTokenThatNeedsActivation(
        includeSkippedTokens: Boolean,
    ): Result<TokenInfo?> {
        // Filter only unverified tokens
        val combinedTokens = fetchAndCombineTokenInfos(
            arrayOf(GoogleWalletTokenState.NEEDS_IDENTITY_VERIFICATION)
        ).getOrElse {
            return Result.failure(it)
        }

        for (tokenResponse in combinedTokens) {
            if (tokenResponse is PairedToken) {
                // Find the first PairedToken that is not in the list of skipped tokens
                val skippedTokenIds = storage.getSkippedVerificationTokenIds()
                // Skipped IDs are compared against the wallet's issuerTokenId. When
                // includeSkippedTokens is true, the first PairedToken is returned whether or not
                // it was skipped.
                if (includeSkippedTokens || !skippedTokenIds.contains(tokenResponse.walletTokenInfo.issuerTokenId)) {
                    // Returns the first match in list order. PairedTokens come before simple
                    // tokens in the combined list.
                    return Result.success(tokenResponse.tokenInfo)
                }
            }
        }
        // Also returned when verification tokens exist but none matched a backend record.
        return Result.success(null)
    }

    /**
     * An empty filterTokenStates array keeps tokens in every state.
     */
    suspend fun fetchAndCombineTokenInfos(
        filterTokenStates: Array<GoogleWalletTokenState>
    ): Result<List<WalletToken>> {
        // Get all tokens in Google Wallet
        val googleWalletTokenInfoList = client.getTokensInWallet().getOrElse {
            return Result.failure(it)
        }
        // If state filter is provided, only select these tokens, otherwise use all
        val filteredGoogleWalletTokenInfoList = googleWalletTokenInfoList
            .filter { filterTokenStates.isEmpty() || filterTokenStates.contains(it.state) }

        val (needVerificationTokenInfoList, simpleTokens) = filteredGoogleWalletTokenInfoList
            // Map to simple token if does not need verification, otherwise keep
            .partition {
                it.needsIdentityVerification
            }

        // Fetch all tokens from our record (needed to complete activation)
        // Only if needed
        val tokenInfos = if (needVerificationTokenInfoList.isNotEmpty()) {
            // The backend is only called when some token needs verification. A failed call fails
            // the whole result.
            api.fetchTokens().getOrElse { return Result.failure(it) }
        } else emptyList()

        // Create map: tokenReferenceId -> TokenInfo for lookup
        val tokenInfoLookup = tokenInfos.associateBy { it.tokenReferenceId }

        // Tokens with no backend record whose tokenReferenceId equals their issuerTokenId are
        // silently dropped.
        val activeTokens = needVerificationTokenInfoList.mapNotNull { googleWalletTokenInfo ->
            // Match by issuer_token_id
            val tokenInfo = tokenInfoLookup[googleWalletTokenInfo.issuerTokenId] ?: return@mapNotNull null

            // If card is null, add partial card info with last four digits
            val cardInfo = tokenInfo.card ?: CardInfo(null, googleWalletTokenInfo.fpanLastFour)
            // If the backend has no card, the card falls back to the wallet's last four digits
            // with a null first field.
            PairedToken(
                walletTokenInfo = googleWalletTokenInfo,
                tokenInfo = tokenInfo.copy(
                    card = cardInfo
                )
            )
        }

        // Paired tokens are listed first and simple tokens after, which gives paired tokens
        // priority in first-match searches.
        val allTokens = activeTokens + simpleTokens.map { ActiveWalletToken(it) }
        return Result.success(allTokens)
    }
}
