package at.ixvalor.android.feature.dashboard;

/**
 * DashboardBaseFragment casts the generatedComponent() result to this type before injecting.
 */
public interface DashboardInjector {

    void injectMyDashboardFragment(
        MyDashboardFragment myDashboardFragment
    );
}
