/*
 * Inflates the shop dashboard layout under the app theme and binds a view state with the gift card
 * shop enabled and no transactions. It then checks which cards are visible and that the empty-list
 * message is shown.
 */
package at.ixvalor.android.feature.dashboard.shop

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.dashboard.binding.DashboardDetailBinding
import at.ixvalor.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopDashboardRenderTest {

    @Test
    fun noOrdersShowsTheEmptyStatusAndHidesThePinShop() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = DashboardDetailBinding.bind(LayoutInflater.from(context).inflate(R.layout.fragment_shop_dashboard, null))
        // Five no-op click handlers; only rendering is checked.
        binding.bindClickListeners({}, {}, {}, {}, {})

        // The empty transactions list is the case under test.
        binding.bindViewState(ShopDashboardViewModel.ViewState(showGiftCardShop = true, transactions = emptyList()))

        // cardFourth is shown, while the progress bar and cardSecond are GONE.
        assertEquals(View.VISIBLE, binding.cardFourth.visibility)
        assertEquals(View.GONE, binding.progressBarFirst.visibility)
        assertEquals(View.GONE, binding.cardSecond.visibility)
        // The expected text comes from the localization module's string resource, so the check
        // follows whatever that resource holds.
        assertEquals(context.getString(localization.R.string.dashboard_transactions_empty), binding.textFirst.text.toString())
    }
}
