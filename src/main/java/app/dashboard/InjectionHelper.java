/*
 * Static setters that write feature decisions and dashboard callbacks directly into a
 * DashboardFragment's featureDecisions and navigator fields, replacing any earlier value.
 */
package app.dashboard;

import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

public final class InjectionHelper {
    public static void injectState(DashboardFragment dashboardFragment, DashboardFeatureDecisions dashboardFeatureDecisions) {
        dashboardFragment.featureDecisions = dashboardFeatureDecisions;
    }

    public static void injectPresenter(DashboardFragment dashboardFragment, DashboardCallbacks dashboardCallbacks) {
        dashboardFragment.navigator = dashboardCallbacks;
    }
}
