/*
 * Tests the SEPA transfer summary view model by pressing its transfer button and reading the first
 * event. Each case builds the view model from saved-state arguments with a fixed transfer and
 * fixed payment options. The transfer service gets a fixed session id, a fixed push token and a
 * fake API that records each submitted request and returns a preset result. An analytics tracker
 * collects event labels into a list that the tests compare. The service runs on the unconfined
 * dispatcher, and every event wait has a five-second timeout.
 */
package at.ixvalor.android.feature.iban.moneytransfer

import androidx.lifecycle.SavedStateHandle
import app.payment.sepa.SepaTransferApi
import app.payment.sepa.TransferAnalyticsTracker
import analytics.AnalyticsTracker
import app.storage.PushTokenStore
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.iban.moneytransfer.model.PaymentOptions
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaRecipient
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData
import at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferService
import at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferSummaryViewModel
import at.ixvalor.android.feature.iban.moneytransfer.summary.MoneyTransferSummaryViewModel.UiEvent
import rx.Observable
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyTransferSummaryViewModelTest {

    private class FakeApi(private val result: Result<Unit>) : SepaTransferApi {
        /**
         * The device id, session id and request of each submission, in call order.
         */
        val requests = mutableListOf<Triple<String?, String?, SepaTransferRequest>>()
        override suspend fun getBeneficiaries() = Result.success(emptyList<SepaRecipient>())
        override suspend fun getPaymentOptions() = Result.success(emptyMap<String, PaymentOptionsResponse>())
        /**
         * Every submission is recorded and answered with the same preset result.
         */
        override suspend fun submitSepaTransfer(devicePublicId: String?, tmSessionId: String?, request: SepaTransferRequest): Result<Unit> {
            requests += Triple(devicePublicId, tmSessionId, request)
            return result
        }
        override suspend fun getBeneficiary(recipientUuid: String) = Result.failure<SepaRecipient>(IllegalStateException())
    }

    /**
     * Labels of four-argument trackEvent calls. JUnit makes a new test instance for each test, so
     * every test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    /**
     * The default IBAN is upper case and grouped with spaces; the request is expected to carry it
     * without spaces.
     */
    private fun viewModel(api: FakeApi, iban: String = "DE44 5001 0517 5407 3249 31"): MoneyTransferSummaryViewModel {
        // Wraps a decimal string as a EUR price resource.
        val eur = { v: String -> TextResource.PriceTextResource(BigDecimal(v), "EUR") }
        // An amount of 100.00 plus a 1.00 fee gives the 101.00 total; the request is expected to
        // carry only the 100.00 amount.
        val data = SepaTransferData(
            iban = TextResource.IbanTextResource(iban),
            recipientName = "Anna Berg",
            description = "Rent",
            amount = eur("100.00"),
            sendAsReference = true,
            fee = eur("1.00"),
            totalAmount = eur("101.00"),
        )
        val options = PaymentOptions(eur("500"), "EUR", eur("1.00"), eur("1000"), eur("1"))
        // Transfer data and payment options reach the view model only through the saved state,
        // under the key args.
        val handle = SavedStateHandle(mapOf("args" to IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs(data, options)))
        val service = MoneyTransferService(
            object : SessionIdSource {
                override suspend fun fetchSessionId() = "tmx-1"
                override fun observeSessionId(): Observable<String> = Observable.just("tmx-1")
            },
            api,
            object : PushTokenStore {
                override fun saveToken(pushToken: String) = Unit
                override fun getToken() = "device-1"
            },
            Dispatchers.Unconfined,
        )
        // Only the label of the four-argument trackEvent is recorded; the other tracking calls are
        // ignored.
        val tracker = TransferAnalyticsTracker(object : AnalyticsTracker {
            override fun trackEvent(category: String, action: String, label: String) { events += label }
            override fun trackEvent(category: String, action: String, label: String, value: String) = Unit
            override fun trackView(category: String, action: String, label: String) = Unit
        })
        return MoneyTransferSummaryViewModel(service, handle, tracker)
    }

    @Test
    fun payingSendsTheSepaRequestAndReportsSuccess() = runBlocking {
        val api = FakeApi(Result.success(Unit))
        val vm = viewModel(api)
        // One click on the transfer button drives the whole submission.
        vm.onTransferButtonClicked()
        val event = withTimeout(5000) { vm.events.first() }

        assertTrue(event is UiEvent.TransferSuccess)
        // single() also fails the test unless exactly one request was sent.
        val (device, session, request) = api.requests.single()
        assertEquals("device-1", device)
        assertEquals("tmx-1", session)
        // The expected request has the IBAN without spaces, EUR, the 100.00 amount without the
        // fee, the recipient name, country code DE, the description and the reference flag.
        assertEquals(SepaTransferRequest("DE44500105175407324931", "EUR", BigDecimal("100.00"), "Anna Berg", "DE", "Rent", true), request)
        // Tracking order: the checkout label first, then the success label.
        assertEquals(listOf("send on checkout", "success ic transfer"), events)
    }

    @Test
    fun rejectedTransferIsAnErrorTrackedAsBalanceFailure() = runBlocking {
        // The API rejects the transfer with this error code, which is expected to produce the
        // balance failure label.
        val vm = viewModel(FakeApi(Result.failure(PscError(230341))))
        vm.onTransferButtonClicked()
        val event = withTimeout(5000) { vm.events.first() }

        assertTrue(event is UiEvent.TransferError)
        // After the checkout label comes the balance failure label instead of the success label.
        assertEquals(listOf("send on checkout", "fail ic transfer balance"), events)
    }

    @Test
    fun ibanTypedInLowerCaseSendsAnUpperCaseCountryCode() = runBlocking {
        val api = FakeApi(Result.success(Unit))
        // The same IBAN in lower case; the request's country code must still be upper case DE.
        val vm = viewModel(api, iban = "de44 5001 0517 5407 3249 31")
        vm.onTransferButtonClicked()
        // Waiting for the event makes sure the submission has happened before the recorded request
        // is read.
        withTimeout(5000) { vm.events.first() }

        assertEquals("DE", api.requests.single().third.countryCode)
    }
}
