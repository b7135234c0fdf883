package app.analytics.adjust

/**
 * Tracks the Mastercard activation dashboard: its opening and clicks on the customer-care button.
 */
interface ActivationListener {
    fun onDashboardOpened()
    fun onCcButtonClicked()
}
