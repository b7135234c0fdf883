/*
 * Static factory that builds a RestartSetupConfirmationTracker, reaching its package-private
 * constructor from the same package.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import analytics.AnalyticsTracker;

public final class RestartSetupConfirmationTracker_Factory {
  public static RestartSetupConfirmationTracker newInstance(AnalyticsTracker tracker) {
    return new RestartSetupConfirmationTracker(tracker);
  }
}
