/*
 * Records the verification screen's steps as analytics events. Each listener callback sends one
 * event with the same first two values, "SCA PushNotification" and "Verification", and a third
 * value naming the step.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import analytics.AnalyticsTracker;

public class PushVerificationAnalytics implements VerificationListener {

    private final AnalyticsTracker tracker;


    /**
     * Package-private; PushVerificationAnalyticsFactory builds it.
     */
    PushVerificationAnalytics(AnalyticsTracker tracker){
        this.tracker = tracker;
    }


    @Override
    public void onOpen() {
        tracker.trackEvent("SCA PushNotification", "Verification", "Open");
    }

    @Override
    public void onClose() {
        tracker.trackEvent("SCA PushNotification", "Verification", "Close");
    }

    @Override
    public void onSuccess() {
        tracker.trackEvent("SCA PushNotification", "Verification", "Successful");
    }

    @Override
    public void onDecline() {
        tracker.trackEvent("SCA PushNotification", "Verification", "Decline");
    }
}
