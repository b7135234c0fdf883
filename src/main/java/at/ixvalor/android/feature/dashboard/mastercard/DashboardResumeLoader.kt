/*
 * Reloads the dashboard through the view model whenever it is invoked with a logged-in session,
 * which the code never reads.
 */
package at.ixvalor.android.feature.dashboard.mastercard

import at.ixvalor.android.core.common.session.CustomerInMemorySession

class DashboardResumeLoader(
    private val viewModel: MastercardDashboardViewModel
) {
    suspend operator fun invoke(session: CustomerInMemorySession.SessionState.LoggedIn) {
        viewModel.loadDashboard()
    }
}
