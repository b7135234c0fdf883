/*
 * Turns the gambling-block status response into the view state the security screen renders, by
 * matching the state string exactly.
 */
package at.ixvalor.android.feature.account.security

class GamblingBlockStatusMapper {
    fun mapToViewState(response: SecurityApi.GamblingBlockStatusResponse): SecurityPrivacyViewModel.GamblingBlockState {
        // Matching is case-sensitive, so a null state or "active" reaches the else branch.
        return when(response.state) {
            STATE_ACTIVE -> SecurityPrivacyViewModel.GamblingBlockState.Enabled
            STATE_INACTIVE -> SecurityPrivacyViewModel.GamblingBlockState.Disabled
            // Example: PENDING_DEACTIVATION with blockedForHoursLeft 5 gives
            // PendingDeactivation(5); a null hours value becomes 0.
            STATE_PENDING_DEACTIVATION -> SecurityPrivacyViewModel.GamblingBlockState.PendingDeactivation(
                hoursLeft = response.blockedForHoursLeft ?: 0
            )
            else -> {
                // Missing or unknown state: the gambling block preference is not shown
                SecurityPrivacyViewModel.GamblingBlockState.Unavailable
            }
        }
    }

    companion object {
        private const val STATE_ACTIVE = "ACTIVE"
        private const val STATE_INACTIVE = "INACTIVE"
        private const val STATE_PENDING_DEACTIVATION = "PENDING_DEACTIVATION"
    }
}
