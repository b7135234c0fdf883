/*
 * Stores the dashboard callbacks directly in a PromotionFragment's navigator field, with no null
 * check.
 */
package at.ixvalor.android.feature.dashboard.promotion;

import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

public final class PromotionFieldInjector {
    public static void setDashboard(PromotionFragment promotionFragment, DashboardCallbacks dashboardCallbacks) {
        promotionFragment.navigator = dashboardCallbacks;
    }
}
