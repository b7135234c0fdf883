package tracking

/**
 * Analytics events of the Google Payments account linking (QuaraNexLinkAccountActivity, its login
 * form footer and LinkAccountFragment).
 */
interface GooglePaymentsTracker {
    fun trackScreenView()

    fun trackBackNavigation()

    fun trackMoreInfoClicked()

    fun trackAccountLinked()
}
