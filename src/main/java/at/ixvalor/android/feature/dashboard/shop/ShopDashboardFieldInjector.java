/*
 * Writes the dashboard callbacks directly into a ShopDashboardFragment's navigator field, with no
 * null check.
 */
package at.ixvalor.android.feature.dashboard.shop;

import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

public final class ShopDashboardFieldInjector {
    public static void setDashboard(ShopDashboardFragment shopDashboardFragment, DashboardCallbacks dashboardCallbacks) {
        shopDashboardFragment.navigator = dashboardCallbacks;
    }
}
