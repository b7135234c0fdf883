package at.ixvalor.android.feature.dashboard.mypaysafecard;

import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

/**
 * Injection code calls these to write fields directly. PaymentFeatureGate goes into
 * featureDecisions, and MyIxvalorTracker goes into tracker.
 */
public final class MyIxvalorFragmentFields {
  public static void setViewModel(MyIxvalorDashboardFragment instance,
      PaymentFeatureGate viewModel) {
    instance.featureDecisions = viewModel;
  }

  public static void setDashboardNavigator(MyIxvalorDashboardFragment instance,
      DashboardCallbacks dashboardNavigator) {
    instance.navigator = dashboardNavigator;
  }

  public static void setPreferences(MyIxvalorDashboardFragment instance,
      MyIxvalorTracker preferences) {
    instance.tracker = preferences;
  }
}
