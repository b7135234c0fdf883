/*
 * Tests the activation-code view model against a fake ActivateCardApi, which records each code it
 * is sent and returns a fixed Result, and a tracker that counts activations. Each test drives the
 * model through onCodeChanged and onSubmitButtonClicked. It then reads the current uiState through
 * state(), which first drains the main looper. The last test binds the model to the inflated form
 * with init and render, so the keyboard's done action takes the same submit path a button click
 * would.
 */
package at.ixvalor.android.feature.mastercard.activation

import android.os.Looper
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.R
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeViewModel
import at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeViewModel.ViewState
import at.ixvalor.android.feature.mastercard.activation.entercode.init
import at.ixvalor.android.feature.mastercard.activation.entercode.render
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.Tracker
import viewbinding.FormBinding

@RunWith(RobolectricTestRunner::class)
class EnterActivationCodeViewModelTest {

    /**
     * The result is fixed at construction. sent keeps masterCardNumberLastDigits in call order, so
     * a test can check both whether a call happened and which code it carried. requestPin always
     * succeeds.
     */
    private class FakeApi(private val result: Result<Unit>) : ActivateCardApi {
        val sent = mutableListOf<String>()
        override suspend fun activateCard(request: ActivateCardApi.ActivateRequest): Result<Unit> {
            sent += request.masterCardNumberLastDigits
            return result
        }
        override suspend fun requestPin(): Result<Unit> = Result.success(Unit)
    }

    /**
     * Only trackActivation is counted and every other callback does nothing, so the test can check
     * that a successful submit is tracked exactly once.
     */
    private class CountingTracker : Tracker {
        var activations = 0
        override fun trackActivation() { activations++ }
        override fun onRequestPinSent() = Unit
        override fun onContinueClick() = Unit
        override fun trackScanSuccess() = Unit
        override fun trackScanError(error: String) = Unit
    }

    /**
     * Runs everything queued on the Robolectric main looper before reading uiState, so work the
     * view model started has finished and first() sees the state after the last action.
     */
    private fun state(viewModel: EnterActivationCodeViewModel) = runBlocking {
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.uiState.first()
    }

    @Test
    fun fourDigitsActivateAndTrack() {
        val api = FakeApi(Result.success(Unit))
        val tracker = CountingTracker()
        val viewModel = EnterActivationCodeViewModel(api, tracker)

        // With three characters, "123", submit stays disabled. The fourth character, "1234",
        // enables it.
        viewModel.onCodeChanged("123")
        assertFalse(state(viewModel).isSubmitEnabled())
        viewModel.onCodeChanged("1234")
        assertTrue(state(viewModel).isSubmitEnabled())

        viewModel.onSubmitButtonClicked()
        assertEquals(ViewState.Success, state(viewModel).viewState)
        // Only the final code, "1234", reaches the API. The earlier "123" was never submitted.
        assertEquals(listOf("1234"), api.sent)
        assertEquals(1, tracker.activations)
    }

    @Test
    fun tooManyAttemptsIsItsOwnState() {
        // PscError 23026 yields its own ErrorTooManyAttempts state, while code 400 falls back to
        // the generic Error. The pair shows that the error code, not just the failure, picks the
        // state.
        val viewModel = EnterActivationCodeViewModel(FakeApi(Result.failure(PscError(23026))), CountingTracker())
        viewModel.onCodeChanged("1234")
        viewModel.onSubmitButtonClicked()
        assertTrue(state(viewModel).viewState is ViewState.ErrorTooManyAttempts)

        val other = EnterActivationCodeViewModel(FakeApi(Result.failure(PscError(400))), CountingTracker())
        other.onCodeChanged("1234")
        other.onSubmitButtonClicked()
        assertTrue(state(other).viewState is ViewState.Error)
    }

    @Test
    fun doneWithFewerThanFourDigitsDoesNotSubmit() {
        val api = FakeApi(Result.success(Unit))
        val viewModel = EnterActivationCodeViewModel(api, CountingTracker())
        // The layout is inflated with AppTheme applied, so its themed views can resolve their
        // attributes under Robolectric.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = FormBinding.bind(LayoutInflater.from(context).inflate(R.layout.fragment_master_card_enter_activation_code, null))
        // init connects the form's submit and text-change callbacks to the view model. setText
        // then sends "123" through onCodeChanged, and render pushes the disabled state onto the
        // form. The done action that follows must leave the state Idle and send nothing.
        binding.init(viewModel::onSubmitButtonClicked, viewModel::onCodeChanged)

        binding.titleInput.setText("123")
        binding.render(state(viewModel))
        binding.titleInput.onEditorAction(EditorInfo.IME_ACTION_DONE)

        assertEquals(ViewState.Idle, state(viewModel).viewState)
        assertTrue(api.sent.isEmpty())
    }
}
