/*
 * Component contract whose single method injects a DashboardFragment.
 */
package app.dashboard;

public interface FragmentComponent {
    void injectFragment(DashboardFragment dashboardFragment);
}
