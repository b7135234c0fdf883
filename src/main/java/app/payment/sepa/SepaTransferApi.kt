/*
 * Declares the Retrofit 2 endpoints for SEPA transfers: listing and fetching beneficiaries,
 * reading payment options keyed by string, and submitting a transfer. Every function suspends and
 * declares a Result return type, with submitSepaTransfer carrying no payload beyond success or
 * failure.
 */
package app.payment.sepa

import at.ixvalor.android.feature.iban.moneytransfer.PaymentOptionsResponse
import at.ixvalor.android.feature.iban.moneytransfer.SepaTransferRequest
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaRecipient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SepaTransferApi {

    @GET("v1/payment/beneficiaries")
    suspend fun getBeneficiaries(): Result<List<SepaRecipient>>

    @GET("v2/payment/options")
    suspend fun getPaymentOptions(): Result<Map<String, PaymentOptionsResponse>>

    @POST("v2/payment/sepa")
    suspend fun submitSepaTransfer(
            @Query("devicePublicId") devicePublicId: String?,
            @Query("threatMetrixIdentifier") tmSessionId: String?,
            @Body request: SepaTransferRequest
    ): Result<Unit>

    /**
     * Retrofit substitutes the uuid into the path and URL-encodes it by default.
     */
    @GET("v1/payment/beneficiaries/{uuid}")
    suspend fun getBeneficiary(@Path("uuid") recipientUuid: String): Result<SepaRecipient>
}
