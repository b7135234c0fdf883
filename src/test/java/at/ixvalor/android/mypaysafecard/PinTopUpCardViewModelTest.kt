/*
 * Tests how PinTopUpCardViewModel turns backend error codes into one-shot UiEvents. FakeApi
 * implements both PinCardApi and TopUpRestApi and fails every call with a PscError carrying the
 * given code. viewModel() builds the model with verification callbacks that do nothing, a fixed
 * session id, a config with MYPINS_ENABLED true, and Dispatchers.Unconfined. nextEvent drains the
 * looper and waits up to 2 s for the first event.
 */
package at.ixvalor.android.mypaysafecard

import android.os.Looper
import app.config.RemoteConfigCache
import app.inputformat.VerificationCallback
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.mypaysafecard.pintopupnew.PinCardApi
import at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardViewModel
import at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardViewModel.UiEvent
import at.ixvalor.android.mypaysafecard.pintopupnew.TopUpRestApi
import at.ixvalor.android.pintopup.balancecheck.Card
import rx.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinTopUpCardViewModelTest {

    /**
     * A 16-character pin passed to every call. The fake ignores it.
     */
    private val pin = "1234567890123456"

    private class FakeApi(private val code: Int) : PinCardApi, TopUpRestApi {
        override suspend fun fetchCardByPin(pin: String, sessionId: String?) = Result.failure<Card>(PscError(code))
        override suspend fun loadTopUp(topUpRequest: TopUpRestApi.TopUpRequest, sessionId: String?) =
            Result.failure<TopUpRestApi.TopUpResponse>(PscError(code))
    }

    private fun viewModel(code: Int): PinTopUpCardViewModel {
        val tracker = object : VerificationCallback {
            override fun onStart() {}
            override fun onSuccess() {}
            override fun onCancel() {}
            override fun onError(error: Throwable) {}
        }
        val session = object : SessionIdSource {
            override suspend fun fetchSessionId(): String? = "tmx"
            override fun observeSessionId(): Observable<String> = Observable.just("tmx")
        }
        val config = RemoteConfigCache().apply { loadConfig(mapOf("MYPINS_ENABLED" to true)) }
        val api = FakeApi(code)
        // The one fake serves both API parameters. Dispatchers.Unconfined runs the launched work
        // in place on the calling thread.
        return PinTopUpCardViewModel(tracker, session, api, api, Dispatchers.Unconfined, config)
    }

    private fun nextEvent(vm: PinTopUpCardViewModel): UiEvent {
        shadowOf(Looper.getMainLooper()).idle()
        // withTimeout(2000) fails the test after 2 s when no event arrives, instead of letting it
        // hang.
        return runBlocking { withTimeout(2000) { vm.eventFlow.first() } }
    }

    @Test
    fun cardUnavailableCodeOnBalanceCheckMeansFullFunds() {
        // Code 20008 from the balance check yields ShowFullFundsAvailable rather than an error
        // event.
        val vm = viewModel(20008)
        vm.launchBalanceCheck(pin)
        assertEquals(UiEvent.ShowFullFundsAvailable, nextEvent(vm))
    }

    @Test
    fun topUpErrorCodesMapToTheirEvents() {
        // Each line builds a fresh model, so every event comes from its own flow. 26225 gives
        // ShowTopUpLimitExceeded, 3047 gives ShowPinNotAccepted and 20004 gives
        // ShowClientKeyInvalid.
        assertEquals(UiEvent.ShowTopUpLimitExceeded, viewModel(26225).also { it.launchTopUp(pin) }.let(::nextEvent))
        assertEquals(UiEvent.ShowPinNotAccepted, viewModel(3047).also { it.launchTopUp(pin) }.let(::nextEvent))
        assertEquals(UiEvent.ShowClientKeyInvalid, viewModel(20004).also { it.launchTopUp(pin) }.let(::nextEvent))
    }
}
