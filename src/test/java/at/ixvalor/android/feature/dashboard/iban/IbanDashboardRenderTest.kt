package at.ixvalor.android.feature.dashboard.iban

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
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
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val binding = DashboardLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.fragment_my_dashboard_iban, null))

        binding.updateDashboard(IbanDashboardViewModel.ViewData(initialLoadingDone = true, showIbanAccountLockedError = true,
            transactions = emptyList()))

        assertEquals(View.VISIBLE, binding.cardThree.visibility)
        assertEquals(View.GONE, binding.constraintLayoutOne.visibility)
        assertEquals(View.GONE, binding.cardOne.visibility)
        assertEquals(View.GONE, binding.progressOne.visibility)
        assertEquals(View.VISIBLE, binding.swipeRefreshLayout.visibility)
    }
}
