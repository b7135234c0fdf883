/*
 * Inflates the Mastercard dashboard layout under the app theme and wires it with no-op callbacks.
 * It then renders a loaded state whose card state asks to order a card, and checks which views are
 * visible and what the balance text shows.
 */
package at.ixvalor.android.feature.dashboard.mastercard

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.dashboard.binding.MastercardDashboardLayoutBinding
import at.ixvalor.android.R
import at.ixvalor.android.core.common.format.TextResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MastercardDashboardRenderTest {

    @Test
    fun cardToOrderShowsOnlyTheOrderPanelAndTheBalance() {
        // The theme wrapper lets themed attributes in the layout resolve when inflating outside an
        // activity.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = MastercardDashboardLayoutBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.fragment_my_dashboard_mastercard, null))
        // setupDashboard is called before render, with refresh and history callbacks that do
        // nothing.
        binding.setupDashboard(onRefreshRequested = {}, onShowTransactionHistory = {})

        // Balance amount and currency are plain text resources, so the rendered text can be
        // compared directly.
        binding.render(MastercardDashboardViewModel.DashboardViewData(isLoaded = true,
            balanceAmount = TextResource.SimpleTextResource("12.50"), currency = TextResource.SimpleTextResource("EUR"),
            cardState = MastercardDashboardViewModel.DashboardCardState.OrderCardState))

        // The balance text stays visible next to the order panel, while actionCardOne and
        // progressOne are both GONE.
        assertEquals("12.50", binding.textOne.text.toString())
        assertEquals(View.VISIBLE, binding.actionCardThree.visibility)
        assertEquals(View.GONE, binding.actionCardOne.visibility)
        assertEquals(View.GONE, binding.progressOne.visibility)
    }
}
