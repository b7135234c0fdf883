/*
 * Declares two Retrofit token calls: one lists tokens matching fixed query filters, the other
 * sends a PUT for one token id. Both return Result.
 */
package app.googlepay.api

import at.ixvalor.android.feature.googlepay.baseverification.api.ActivateTokenRequest
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TokenApi {

    @GET("v1/xpay/tokens?state=REQUESTED&requestor=ANDROID_PAY")
    suspend fun fetchTokens(): Result<List<TokenInfo>>

    /**
     * The body defaults to a new ActivateTokenRequest, so callers can pass only the id.
     */
    @PUT("v1/xpay/tokens/{tokenId}")
    suspend fun activateToken(
        @Path("tokenId") tokenId: String,
        @Body request: ActivateTokenRequest = ActivateTokenRequest()
    ): Result<Unit>
}
