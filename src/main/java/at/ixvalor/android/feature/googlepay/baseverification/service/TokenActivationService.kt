/*
 * Asks the backend to activate a wallet token, then checks the local tap-and-pay wallet once per
 * second for the matching token to turn ACTIVE.
 */
package at.ixvalor.android.feature.googlepay.baseverification.service

import at.ixvalor.android.feature.googlepay.model.GoogleWalletTokenState
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient
import app.googlepay.api.TokenApi
import kotlinx.coroutines.delay

class TokenActivationService(
    private val api: TokenApi,
    private val client: PscTapAndPayClient,
) {

    suspend fun activateToken(token: TokenInfo): Result<Unit> {
        val activateVirtualTokenResult = api.activateToken(token.digitalWalletToken)

        // A backend failure is returned unchanged and skips polling entirely.
        if (activateVirtualTokenResult.isFailure) {
            return activateVirtualTokenResult
        }

        // Poll the wallet up to 10 times for the token to become active; succeeds either way.
        repeat(10) {
            // The delay comes first, so even an already active token waits one second; the worst
            // case is about ten seconds.
            delay(1000)

            // A failed wallet read becomes null, which counts as not yet active, and the loop
            // continues.
            val activeVirtualTokens = client.getTokensInWallet()
                .getOrNull()
                ?.filter { it.issuerTokenId == token.tokenReferenceId }

            // Matches the wallet's issuerTokenId against tokenReferenceId, not against the
            // digitalWalletToken sent to the API.
            if (activeVirtualTokens?.any { it.state == GoogleWalletTokenState.ACTIVE } == true) {
                return Result.success(Unit)
            }
        }

        return Result.success(Unit)
    }
}
