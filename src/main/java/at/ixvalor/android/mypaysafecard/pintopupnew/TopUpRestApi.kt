package at.ixvalor.android.mypaysafecard.pintopupnew

import androidx.annotation.Keep
import java.math.BigDecimal
import vi.a_2
import vi.o_2
import vi.t_2

internal interface TopUpRestApi {

    /**
     * Kept so that field names survive shrinking and still match the request body keys.
     */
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

    /**
     * sessionId is sent under the name threatMetrixIdentifier.
     */
    @o_2("v3/customers/account/load")
    suspend fun loadTopUp(
        @a_2 topUpRequest: TopUpRequest,
        @t_2("threatMetrixIdentifier") sessionId: String
    ): Result<TopUpResponse>
}
