package googlepay

import at.ixvalor.android.feature.googlepay.provisioning.api.PushTokenizeRequestBody
import at.ixvalor.android.feature.googlepay.provisioning.api.PushTokenizeResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Backend side of adding a card to Google Pay: returns the opaque card data that is pushed into
 * the wallet with TapAndPay.
 */
interface GooglePayTokenApi {

    @POST("v1/cards/{cardId}/xpay/tokenize")
    suspend fun tokenize(
        @Path("cardId") cardId: String,
        @Body request: PushTokenizeRequestBody,
    ): Result<PushTokenizeResponse>
}
