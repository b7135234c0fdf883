package at.ixvalor.android.feature.googlepay.service

/**
 * Callback that receives a token id.
 */
interface TokenCallback {
    /**
     * Handles the given token id.
     *
     * @param tokenId The token identifier
     */
    suspend fun onToken(tokenId: String)
}
