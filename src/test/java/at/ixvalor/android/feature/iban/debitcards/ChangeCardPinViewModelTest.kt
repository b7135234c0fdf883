/*
 * Walks the change-PIN view model through a mismatched confirmation and then through a matching
 * pair. The fake repository records every validated PIN and every change request, and the listener
 * records success and failure callbacks. Digits go in one at a time through the `type` helper,
 * which idles the main looper after each PIN so the view model's work has run before state is
 * read.
 */
package at.ixvalor.android.feature.iban.debitcards

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import api.PinValidation
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsEvents
import at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinRepository
import at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinViewModel
import at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinViewModel.ChangePinEvent
import at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinViewModel.ChangePinStep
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
class ChangeCardPinViewModelTest {

    private class FakeRepository : ChangeCardPinRepository {
        val validated = mutableListOf<String>()
        val changed = mutableListOf<Pair<String, String>>()
        /**
         * Records the PIN of each validation request and always succeeds.
         */
        override suspend fun submitChangePin(request: PinValidation.PinValidationRequest): Result<Unit> {
            validated += request.pin
            return Result.success(Unit)
        }
        /**
         * Records each card id and PIN pair that is actually sent for change.
         */
        override suspend fun changePin(cardId: String, pin: String): Result<Unit> {
            changed += cardId to pin
            return Result.success(Unit)
        }
    }

    /**
     * Only success and failure are recorded; the other callbacks do nothing.
     */
    private class Events : CardDetailsEvents {
        val names = mutableListOf<String>()
        override fun onChangePinSuccess() { names += "changed" }
        override fun onShowCardDetailsSelected() {}
        override fun onShowCardDetailsSuccess() {}
        override fun onShowCardDetailsFailed() {}
        override fun onChangePinFailed() { names += "failed" }
        override fun onCancelChangePin() {}
        override fun onCardSecuritySelected() {}
    }

    private fun ChangeCardPinViewModel.type(pin: String) {
        // it - '0' turns each digit character into its Int value; for example, '4' becomes 4.
        pin.forEach { addDigit(it - '0') }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mismatchStartsOverAndMatchingPinIsChanged() = runBlocking {
        val repository = FakeRepository()
        val events = Events()
        // The card id reaches the view model through the saved state under card_id, and it is the
        // id expected in changePin.
        val viewModel = ChangeCardPinViewModel(repository, events, SavedStateHandle(mapOf("card_id" to "card-1")))

        // Four digits complete the first PIN: it is validated once and the step moves to
        // CONFIRM_PIN.
        viewModel.type("1234")
        assertEquals(listOf("1234"), repository.validated)
        assertEquals(ChangePinStep.CONFIRM_PIN, viewModel.state.first().step)

        // A different confirmation returns to ENTER_PIN with an error resource, and no change is
        // sent.
        viewModel.type("1235")
        val mismatch = viewModel.state.first()
        assertEquals(ChangePinStep.ENTER_PIN, mismatch.step)
        assertTrue(mismatch.error is TextResource.IdTextResource)
        assertTrue(repository.changed.isEmpty())

        // The second round enters the new PIN twice. Only now is changePin called, with card-1 and
        // 4321.
        viewModel.type("4321")
        viewModel.type("4321")
        assertEquals(listOf("card-1" to "4321"), repository.changed)
        // A successful change emits PinChanged and reports "changed" to the listener exactly once.
        assertEquals(ChangePinEvent.PinChanged, withTimeout(5_000) { viewModel.events.first() })
        assertEquals(listOf("changed"), events.names)
    }
}
