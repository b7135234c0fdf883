/*
 * Sends one analytics event for each password-change outcome: a technical failure, a rejected
 * current password, or success. All three methods pass the same category and action constants to
 * trackEvent and differ only in the label, so the label alone tells the outcomes apart.
 */
package at.ixvalor.android.feature.account.security.changepassword

import analytics.AnalyticsTracker

class ChangePasswordTracker(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackTechnicalError() {
        analyticsTracker.trackEvent(
            category = ANALYTICS_VIEW_CHANGE_PW,
            action = ANALYTICS_USE_CASE_ACCOUNT,
            label = ANALYTICS_VIEW_CHANGE_PW_ERROR_TECHNICAL
        )
    }

    fun trackOldPasswordError() {
        analyticsTracker.trackEvent(
            category = ANALYTICS_VIEW_CHANGE_PW,
            action = ANALYTICS_USE_CASE_ACCOUNT,
            label = ANALYTICS_VIEW_CHANGE_PW_ERROR_OLD_PASSWORD
        )
    }

    fun trackSuccess() {
        analyticsTracker.trackEvent(
            category = ANALYTICS_VIEW_CHANGE_PW,
            action = ANALYTICS_USE_CASE_ACCOUNT,
            label = ANALYTICS_VIEW_CHANGE_PW_SUCCESS
        )
    }

    companion object {
        private const val ANALYTICS_VIEW_CHANGE_PW = "change_password"
        private const val ANALYTICS_USE_CASE_ACCOUNT = "acc"

        /**
         * These are the label strings sent with the shared category and action, and each tracker
         * method uses exactly one of them.
         */
        private const val ANALYTICS_VIEW_CHANGE_PW_ERROR_TECHNICAL = "error_technical"
        private const val ANALYTICS_VIEW_CHANGE_PW_ERROR_OLD_PASSWORD = "error_old_password"
        private const val ANALYTICS_VIEW_CHANGE_PW_SUCCESS = "success"
    }
}
