/*
 * Loads the debit card list through the details view model and checks the default selection. It
 * then blocks the first card and checks that the state picks up the new status. The fake service
 * returns two cards, and the first turns BLOCKED once blockOrUnblockCard sets the flag, so the
 * state can only show the block after a new getCards call. The Google Pay collaborators are built
 * from the project's own classes on the test application, with a token API that has no tokens. The
 * main looper is idled after construction, after the block call and after the success event.
 */
package at.ixvalor.android.feature.iban.debitcards

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.googlepay.api.TokenApi
import at.ixvalor.android.feature.googlepay.baseverification.api.ActivateTokenRequest
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import at.ixvalor.android.feature.googlepay.service.GooglePayAvailabilityChecker
import at.ixvalor.android.feature.googlepay.service.GooglePayProvisioningService
import at.ixvalor.android.feature.googlepay.service.GooglePaySharedPreferencesStorage
import at.ixvalor.android.feature.googlepay.service.GooglePayTokenService
import at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsEvents
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardsResponse
import at.ixvalor.android.feature.iban.debitcardsdetails.cards.DebitCardsDetailsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebitCardsDetailsViewModelTest {

    private class FakeService : DebitCardsDetailsService {
        /**
         * Shared between getCards and blockOrUnblockCard; it decides the first card's status on
         * every later getCards call.
         */
        var blocked = false
        val statusCalls = mutableListOf<Pair<String, Boolean>>()
        /**
         * Each call builds a new list: c1 is physical and ACTIVE or BLOCKED depending on the flag,
         * and c2 is virtual and PREACTIVATED.
         */
        override suspend fun getCards() = Result.success(listOf(
            CardsResponse("c1", if (blocked) CardsResponse.CardStatus.BLOCKED else CardsResponse.CardStatus.ACTIVE,
                CardsResponse.CardType.PHYSICAL, true, null, "1234"),
            CardsResponse("c2", CardsResponse.CardStatus.PREACTIVATED, CardsResponse.CardType.VIRTUAL, true, null, "9876")))
        override suspend fun updateCardStatus(cardId: String, cardStatusOperation: String) = Result.success(Unit)
        /**
         * Records each request and sets blocked to the requested value, so true blocks the card
         * and false unblocks it on the next load.
         */
        override suspend fun blockOrUnblockCard(blockNotUnblock: Boolean, cardId: String): Result<Unit> {
            statusCalls += cardId to blockNotUnblock
            blocked = blockNotUnblock
            return Result.success(Unit)
        }
        override suspend fun renewCard(cardId: String, cardDeliveryAddress: CardDeliveryAddress?) = Result.success(Unit)
        override suspend fun getCardDetails(cardId: String) =
            Result.failure<DebitCardsDetailsService.CardDetails>(IllegalStateException())
    }

    /**
     * Token API with no tokens, whose activation always succeeds.
     */
    private object NoTokens : TokenApi {
        override suspend fun fetchTokens() = Result.success(emptyList<TokenInfo>())
        override suspend fun activateToken(tokenId: String, request: ActivateTokenRequest) = Result.success(Unit)
    }

    private object NoEvents : CardDetailsEvents {
        override fun onChangePinSuccess() {}
        override fun onShowCardDetailsSelected() {}
        override fun onShowCardDetailsSuccess() {}
        override fun onShowCardDetailsFailed() {}
        override fun onChangePinFailed() {}
        override fun onCancelChangePin() {}
        override fun onCardSecuritySelected() {}
    }

    @Test
    fun firstCardIsSelectedAndBlockingReloadsItsStatus() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // One tap-and-pay client instance is shared by the provisioning service and the token
        // service.
        val client = PscTapAndPayClient(app)
        val service = FakeService()
        // The SavedStateHandle is empty, so no card id is given; the test expects the first card
        // to be selected.
        val viewModel = DebitCardsDetailsViewModel(
            SavedStateHandle(), service, NoEvents,
            GooglePayProvisioningService(GooglePayAvailabilityChecker(app), client),
            GooglePayTokenService(client, NoTokens, GooglePaySharedPreferencesStorage(app.getSharedPreferences("t", 0))))
        // Idling lets the initial load run before state is read.
        shadowOf(Looper.getMainLooper()).idle()

        val loaded = viewModel.stateFlow.first()
        assertEquals("c1", loaded.selectedCard?.cardId)
        // Index 1 is c2, whose PREACTIVATED status appears as isPreactivated.
        assertTrue(loaded.debitCards[1].isPreactivated)

        viewModel.onBlockCardChanged("c1", true)
        shadowOf(Looper.getMainLooper()).idle()
        // The service sees exactly one call: c1 with blocking set to true.
        assertEquals(listOf("c1" to true), service.statusCalls)
        assertTrue(withTimeout(5_000) { viewModel.eventFlow.first() } is DebitCardsDetailsViewModel.ViewModelEvent.BlockOrUnblockSuccess)

        // The success event is sent before the reload, which then reads the blocked status.
        shadowOf(Looper.getMainLooper()).idle()
        // The selected card now reports isBlocked, which it can only get from the second getCards
        // result.
        assertTrue(viewModel.stateFlow.first().selectedCard!!.isBlocked)
    }
}
