/*
 * Inflates the IBAN dashboard layout outside any fragment, feeds one ViewData to updateDashboard
 * and checks which parts end up visible. A custom LayoutInflater.Factory returns a plain
 * FragmentContainerView with the expected id for the layout's fragment container tag. For every
 * other tag it returns null, so those views are inflated as usual.
 */
package at.ixvalor.android.feature.dashboard.iban

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentContainerView
import androidx.test.core.app.ApplicationProvider
import app.dashboard.binding.DashboardLayoutBinding
import at.ixvalor.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IbanDashboardRenderTest {

    @Test
    fun lockedAccountShowsOnlyTheLockedNotice() {
        // The app theme is applied so the layout's themed attributes resolve during inflation.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        // The promotion card's container names its fragment, which only a fragment's inflater can add: an empty one here.
        val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
            // Returning null hands every other tag back to the normal inflation.
            factory = LayoutInflater.Factory { name, viewContext, _ ->
                if (name != FragmentContainerView::class.java.name) null
                else FragmentContainerView(viewContext).apply { id = R.id.dashboard_fragment_container }
            }
        }
        // Inflated with no parent, so the root's layout params are dropped; only visibility is
        // checked.
        val binding = DashboardLayoutBinding.bind(inflater.inflate(R.layout.fragment_my_dashboard_iban, null))

        // Loading is done, the account is locked and there are no transactions.
        binding.updateDashboard(IbanDashboardViewModel.ViewData(initialLoadingDone = true, showIbanAccountLockedError = true,
            transactions = emptyList()))

        assertEquals(View.VISIBLE, binding.cardThree.visibility)
        assertEquals(View.GONE, binding.constraintLayoutOne.visibility)
        assertEquals(View.GONE, binding.cardOne.visibility)
        // initialLoadingDone = true leaves the progress view hidden.
        assertEquals(View.GONE, binding.progressOne.visibility)
        // The swipe-refresh container itself is not hidden by the locked state.
        assertEquals(View.VISIBLE, binding.swipeRefreshLayout.visibility)
    }
}
