/*
 * Checks which panel the Mastercard dashboard view model picks for its card slot, for each kind of
 * balance result. Each case builds a fresh view model around a stub API with a fixed balance
 * result, forces one load, and reads the card state from the first value of the view model's
 * state.
 */
package at.ixvalor.android.feature.dashboard.mastercard

import androidx.test.core.app.ApplicationProvider
import app.dashboard.transactions.TransactionListItemMapper
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.dashboard.R
import at.ixvalor.android.feature.dashboard.mastercard.MastercardDashboardViewModel.DashboardCardState
import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.DateTimeFormatter

/** The panel the Mastercard tab shows in place of the balance follows the balance error. */
@RunWith(RobolectricTestRunner::class)
class MastercardCardStateTest {

    /**
     * Stub API: the balance result is whatever the test passes in. The transaction fetch fails
     * with a 500 error whatever its range, limit or offset, so the transaction side only ever adds
     * a failure.
     */
    private class Api(private val balance: Result<MasterCardDashboardApi.MonetaryAmount>) : MasterCardDashboardApi {
        override suspend fun fetchTransactions(startTransactionTimestamp: Long, endTransactionTimestamp: Long, limit: Int, offset: Int) =
            Result.failure<MasterCardDashboardApi.Container>(PscError(500))
        override suspend fun fetchBalance() = balance
    }

    /**
     * Runs blocking and calls loadDashboard(force = true) before reading state. A null result
     * means the view model chose no panel.
     */
    private fun cardState(balance: Result<MasterCardDashboardApi.MonetaryAmount>): DashboardCardState? = runBlocking {
        val viewModel = MastercardDashboardViewModel(Api(balance), CustomerInMemorySession(),
            TransactionListItemMapper(DateTimeFormatter(ApplicationProvider.getApplicationContext())))
        viewModel.loadDashboard(force = true)
        viewModel.state.first().cardState
    }

    /**
     * Builds the failure for a card that is not activated yet. The error code is the same in every
     * case. The detail map holds expectedDeliveryDate only when a date is given, and is empty
     * otherwise.
     */
    private fun notActivated(deliveryDate: String?) =
        Result.failure<MasterCardDashboardApi.MonetaryAmount>(PscError(400220502, deliveryDate?.let { mutableMapOf<String, Any>("expectedDeliveryDate" to it) } ?: mutableMapOf()))

    @Test
    fun balanceErrorsChooseThePanel() {
        // Two distinct error codes map to the order panel and the no-card panel.
        assertEquals(DashboardCardState.OrderCardState, cardState(Result.failure(PscError(400220411))))
        assertEquals(DashboardCardState.NoCardState, cardState(Result.failure(PscError(20010))))
        // With a fixed literal delivery date, the not-activated error gives the
        // activate-and-contact panel instead of the plain activate panel.
        assertEquals(DashboardCardState.ActivateCardAndContactState, cardState(notActivated("2025-01-15")))
        // A date one week from today gives ActivateCardState, whose text is resolved against the
        // application context. Only the prefix is compared, because the formatted date changes
        // from day to day.
        val coming = cardState(notActivated(LocalDate.now().plusDays(7).toString())) as DashboardCardState.ActivateCardState
        assertTrue(coming.text.formatTextResource(ApplicationProvider.getApplicationContext()).startsWith("Your card arrives on "))
        // Without a delivery date, the plain activate panel carries the title string resource as
        // its text.
        assertEquals(DashboardCardState.ActivateCardState(TextResource.IdTextResource(R.string.mastercard_activate_title)), cardState(notActivated(null)))
        // A generic 500 error and a successful balance of 10 EUR both leave the card state null.
        assertNull(cardState(Result.failure(PscError(500))))
        assertNull(cardState(Result.success(MasterCardDashboardApi.MonetaryAmount(BigDecimal.TEN, "EUR"))))
    }
}
