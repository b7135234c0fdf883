package at.ixvalor.android.feature.dashboard.mastercard;

/**
 * The object returned by generatedComponent() must implement this interface, or the cast in injectFragment throws
 * ClassCastException.
 */
public interface MasterCardDashboardInjector {
  void injectMasterCardDashboard(MasterCardDashboardFragment masterCardDashboardFragment);
}
