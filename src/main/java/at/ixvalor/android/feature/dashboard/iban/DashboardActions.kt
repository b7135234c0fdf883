package at.ixvalor.android.feature.dashboard.iban

/**
 * Click callbacks for the dashboard's plan, KYC upgrade and history buttons.
 */
interface DashboardActions {
    fun onRecommendPlanClick()

    fun onShowPlansClick()

    fun onUpgradeKycClick()

    fun onShowHistoryClick()
}
