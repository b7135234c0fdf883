/*
 * Retrofit interface for the top-up call. loadTopUp posts a TopUpRequest body and returns a Result
 * wrapping the new currency and balance.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew

import androidx.annotation.Keep
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface TopUpRestApi {

    @Keep
    data class TopUpRequest(
        private val pin: String,
        // yes it is nullable without the default
        private val oneTimeCivilNumberMismatchAccepted: Boolean?
    )

    @Keep
    data class TopUpResponse(
        val currency: String,
        val balance: BigDecimal
    )

    @POST("v3/customers/account/load")
    suspend fun loadTopUp(
        @Body topUpRequest: TopUpRequest,
        @Query("threatMetrixIdentifier") sessionId: String?
    ): Result<TopUpResponse>
}
