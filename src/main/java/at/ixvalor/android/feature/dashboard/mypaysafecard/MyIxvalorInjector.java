package at.ixvalor.android.feature.dashboard.mypaysafecard;

/**
 * The object returned by generatedComponent() must implement this interface, or the cast in injectFragment throws
 * ClassCastException.
 */
public interface MyIxvalorInjector {
  void injectMyIxvalor(MyIxvalorDashboardFragment myIxvalorDashboardFragment);
}
