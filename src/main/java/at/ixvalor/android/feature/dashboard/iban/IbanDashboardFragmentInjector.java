package at.ixvalor.android.feature.dashboard.iban;

/**
 * Implemented by the object generatedComponent() returns. injectFragment() calls it at most once per fragment
 * instance.
 */
public interface IbanDashboardFragmentInjector {

    void injectFragment(IbanDashboardFragment ibanDashboardFragment);
}
