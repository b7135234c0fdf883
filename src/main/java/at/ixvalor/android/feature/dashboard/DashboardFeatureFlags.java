package at.ixvalor.android.feature.dashboard;

/**
 * Always returns true, so the dashboard flag is never off.
 */
public final class DashboardFeatureFlags {
  public static boolean isEnabled(){
      return true;
  }
}
