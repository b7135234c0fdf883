/*
 * Drives the delivery-address view model through a login and a press on Next. It then checks which
 * event follows and what is written into the shared IbanDeliveryState. The fake API records each
 * country it is asked about and returns a fixed list of options, and the counting tracker records
 * each analytics call by a short label. The helper `next` builds everything fresh for each case
 * and runs the view model on the unconfined dispatcher. It idles the main looper after login and
 * after the click, so pending work finishes before the event is read.
 */
package at.ixvalor.android.feature.iban

import android.os.Looper
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressViewModel
import at.ixvalor.android.feature.iban.deliveryaddress.ChooseDeliveryAddressViewModel.ViewEvent
import java.math.BigDecimal
import java.util.Date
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
class ChooseDeliveryAddressViewModelTest {

    /**
     * Fixture address with no third address line; the Next press supplies "Door 3" for it.
     */
    private val address = CardDeliveryAddress("Main St 1", null, null, "1010", "Vienna", "AT", null, "Anna", "Berg")

    /**
     * Records every country code it is asked about. Each call returns a new ArrayList copy of the
     * options, so the view model never holds the test's own list.
     */
    private class FakeApi(private val options: List<CardDeliveryOption>) : CardDeliveryApi {
        val countries = mutableListOf<String>()
        var address: CardDeliveryAddress? = null
        override suspend fun getDeliveryOptions(countryCode: String): Result<CardDeliveryOptionsResponse> {
            countries += countryCode
            return Result.success(CardDeliveryOptionsResponse(ArrayList(options)))
        }
        // address must be set before the view model asks for it, or the !! throws; `next` sets it
        // right after building the fake.
        override suspend fun getCardDeliveryAddress() = Result.success(address!!)
        override suspend fun validateAddress(address: CardDeliveryAddress) = Result.success(ValidatedAddress(address, emptyList()))
        // Subscription plans always fail and orders always succeed without doing anything.
        override suspend fun getSubscriptionPlans() = Result.failure<SubscriptionPlanResponse>(IllegalStateException())
        override suspend fun submitOrder(checkoutUrl: String, request: OrderRequest, tmSessionId: String?, devicePublicId: String?) =
            Result.success(Unit)
    }

    /**
     * Each tracker callback appends one label, so a test can compare the exact sequence of
     * analytics calls.
     */
    private class EventCounter : IbanTracker {
        val events = mutableListOf<String>()
        override fun trackCancelOnCheckout() { events += "cancelCheckout" }
        override fun trackSwipePricePlans() { events += "swipe" }
        override fun trackCancelOnDelivery() { events += "cancelDelivery" }
        override fun trackSelectPlusPlan() { events += "plus" }
        override fun trackSelectStartPlan() { events += "start" }
        override fun trackOrderSuccess() { events += "success" }
        override fun trackInsufficientFunds() { events += "funds" }
        override fun trackCancelOnAddress() { events += "cancelAddress" }
        override fun trackNextOnAddress() { events += "next" }
        override fun trackEditAddress() { events += "edit" }
        override fun trackDeliverySelected() { events += "delivery" }
        override fun trackCheckoutPay() { events += "pay" }
    }

    /**
     * Options differ only by id; every other field is the same for all of them.
     */
    private fun option(id: String) = CardDeliveryOption(id, 2, 5, "STANDARD", BigDecimal.ONE, "EUR")

    /** Logs in, lets the address load, presses Next with "Door 3" and returns the event that follows. */
    private fun next(options: List<CardDeliveryOption>, state: IbanDeliveryState, tracker: EventCounter): ViewEvent = runBlocking {
        val api = FakeApi(options).also { it.address = address }
        val session = CustomerInMemorySession()
        // The session is logged in only after the view model exists, and the main looper is idled
        // before Next is pressed.
        val viewModel = ChooseDeliveryAddressViewModel(session, state, api, Dispatchers.Unconfined, tracker)
        // Both this customer and the fixture address use AT. The check below expects delivery
        // options to be fetched for AT exactly once.
        session.login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT", MobilePhoneNumber("+43", "1"), emptyMap(), false,
            null, "key", "1", Customer.LockReason.EDD, emptyMap(), false, false, true, "A"))
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onNextClick("Door 3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("AT"), api.countries)
        // Waits at most five seconds for the first event, so a missing event fails the test
        // instead of hanging it.
        withTimeout(5_000) { viewModel.events.first() }
    }

    @Test
    fun singleDeliveryOptionGoesStraightToCheckout() {
        val state = IbanDeliveryState()
        val tracker = EventCounter()

        // With one option, Next skips the choice. That option is stored as the chosen one, the
        // typed text lands in addressLine3, and the only tracker call is "next".
        assertEquals(ViewEvent.ProceedToConfirm, next(listOf(option("post")), state, tracker))
        assertEquals("post", state.deliveryOption?.id)
        assertEquals("Door 3", state.deliveryAddress?.addressLine3)
        assertEquals(listOf("next"), tracker.events)
    }

    @Test
    fun severalDeliveryOptionsAreOfferedForChoice() {
        val state = IbanDeliveryState()

        // With two options, none is chosen yet, and both are stored in their given order before
        // ShowDeliveryOptions is emitted.
        assertEquals(ViewEvent.ShowDeliveryOptions, next(listOf(option("post"), option("express")), state, EventCounter()))
        assertEquals(null, state.deliveryOption)
        assertEquals(listOf("post", "express"), state.deliveryOptions.map { it.id })
    }
}
