/*
 * Sends one analytics event through the injected AnalyticsTracker when the restart-setup
 * confirmation is closed.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import analytics.AnalyticsTracker;

public class RestartSetupConfirmationTracker {

    private final AnalyticsTracker tracker;

    RestartSetupConfirmationTracker(final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Passes three fixed strings. The view model calls this once for each MfaTokenArgs event.
     */
    void trackClose() {
        tracker.trackEvent("SCA_reset_confirm", "Verification", "close");
    }


}
