package app.googlepay.api

import at.ixvalor.android.feature.googlepay.baseverification.api.ActivateTokenRequest
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import vi.a_2
import vi.f_2
import vi.p_2
import vi.s_2

interface TokenApi {

    /**
     * The path fixes the filter, so only REQUESTED tokens for the ANDROID_PAY requestor are
     * returned.
     */
    @f_2("v1/xpay/tokens?state=REQUESTED&requestor=ANDROID_PAY")
    suspend fun fetchTokens(): Result<List<TokenInfo>>

    /**
     * Callers may omit the request, which then defaults to a new ActivateTokenRequest().
     */
    @p_2("v1/xpay/tokens/{tokenId}")
    suspend fun activateToken(
        @s_2("tokenId") tokenId: String,
        @a_2 request: ActivateTokenRequest = ActivateTokenRequest()
    ): Result<Unit>
}
