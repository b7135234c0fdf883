/*
 * Static helpers that write injected objects straight into an IbanDashboardFragment's fields; each
 * assigns its argument unchanged, with no null check, to one field.
 */
package at.ixvalor.android.feature.dashboard.iban;

import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

public final class IbanDashboardFragmentFieldSetters {



    public static void injectViewModelFactory(IbanDashboardFragment ibanDashboardFragment, DashboardCallbacks dashboardCallbacks) {
        ibanDashboardFragment.navigator = dashboardCallbacks;
    }

    public static void injectPresenter(IbanDashboardFragment ibanDashboardFragment, DashboardActions dashboardActions) {
        ibanDashboardFragment.ibanDashboardTracker = dashboardActions;
    }
}
