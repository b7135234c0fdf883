/*
 * Builds MyDashboardViewModel for one requested start tab. It uses remote config with the
 * Mastercard, IBAN and ePIN flags on, an in-memory session, and the tab passed under
 * start_fragment in a SavedStateHandle. tabsFor() logs the customer in only after the view model
 * exists, drains the main looper and returns the first UI state, so the tabs have to follow the
 * session change. The test compares the tab list, the start position, the lock reason and IBAN
 * availability.
 */
package at.ixvalor.android.feature.dashboard

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.config.RemoteConfigCache
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard tabs follow the customer's eligibility and the remote flags; a requested tab that is not offered falls back to the first. */
@RunWith(RobolectricTestRunner::class)
class MyDashboardViewModelTest {

    private fun tabsFor(requested: DashboardItem): MyDashboardViewModel.ViewData = runBlocking {
        val config = RemoteConfigCache().apply {
            loadConfig(mapOf("MASTER_CARD_ENABLED" to true, "CUSTOMER_IBAN_ENABLED" to true, "EPIN_ENABLED" to true))
        }
        val session = CustomerInMemorySession()
        // start_fragment is the saved-state key through which the requested tab reaches the view
        // model.
        val viewModel = MyDashboardViewModel(session, DashboardFeatures(config), SavedStateHandle(mapOf("start_fragment" to requested)))
        // IBAN-eligible, but no Mastercard account holder while IBAN is on: no Mastercard tab
        session.login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT", MobilePhoneNumber("+43", "1"), emptyMap(), false,
            null, "key", "1", Customer.LockReason.EDD, emptyMap(), false, false, true, "A"))
        // The idle runs after the login, so the state read next already reflects the logged-in
        // customer.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.getUiState().first()
    }

    @Test
    fun tabsFollowEligibilityAndFlags() {
        val shop = tabsFor(DashboardItem.SHOP)
        assertEquals(listOf(DashboardItem.MY_PAYSAFE, DashboardItem.IBAN, DashboardItem.SHOP), shop.dashboardItems)
        // SHOP is third in the list, so its start position is 2.
        assertEquals(2, shop.startPosition)
        assertEquals(Customer.LockReason.EDD, shop.lockReason)
        assertEquals(true, shop.ibanAvailable)
        // Requesting MASTERCARD, which is not among the three tabs above, gives position 0.
        assertEquals(0, tabsFor(DashboardItem.MASTERCARD).startPosition)
    }
}
