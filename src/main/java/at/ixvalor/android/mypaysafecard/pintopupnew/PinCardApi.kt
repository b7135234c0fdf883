/*
 * Declares a Retrofit endpoint that fetches a card by PIN, sending the PIN as a header; Retrofit
 * leaves a null session identifier out of the query.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew

import at.ixvalor.android.pintopup.balancecheck.Card
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface PinCardApi {

    @GET("card/pin")
    suspend fun fetchCardByPin(
        @Header("CardPin") pin: String,
        @Query("threatMetrixIdentifier") sessionId: String?
    ): Result<Card>
}
