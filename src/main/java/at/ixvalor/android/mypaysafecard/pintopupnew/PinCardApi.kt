package at.ixvalor.android.mypaysafecard.pintopupnew

import at.ixvalor.android.pintopup.balancecheck.Card
import vi.f_2
import vi.i_2
import vi.t_2

/**
 * Looks up a card by PIN; the outcome is a Result of Card.
 */
internal interface PinCardApi {

    @f_2("card/pin")
    suspend fun fetchCardByPin(
        @i_2("CardPin") pin: String,
        @t_2("threatMetrixIdentifier") sessionId: String
    ): Result<Card>
}
