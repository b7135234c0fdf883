package at.ixvalor.android.feature.dashboard.iban

/**
 * Click callbacks of the IBAN dashboard. IbanDashboardTracker reports each as one analytics
 * event.
 */
interface DashboardActions {
    fun onRecommendPlanClick()

    fun onAddMoneyClick()

    fun onSendMoneyClick()

    fun onSkipOfferClick()
}
