/*
 * Turns welcome-screen clicks into analytics events: each method sends exactly one trackEvent call
 * with fixed category, action group and label strings. Most use the Startscreen category;
 * onInfoClicked files under Navigationbar, and onSignUpEpinClicked uses its own screen category.
 */
package at.ixvalor.android.welcome;

import androidx.annotation.NonNull;

import analytics.AnalyticsTracker;

public class WelcomeActionTracker implements WelcomeActionListener {

    private final AnalyticsTracker tracker;

    public WelcomeActionTracker(@NonNull final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onCheckBalanceClicked() {
        tracker.trackEvent(
                "Startscreen",
                "Actions",
                "Check Balance"
        );

    }

    @Override
    public void onInfoClicked() {
        tracker.trackEvent(
                "Startscreen",
                "Navigationbar",
                "Info"
        );
    }

    @Override
    public void onLoginClicked() {
        tracker.trackEvent(
                "Startscreen",
                "Actions",
                "Login"
        );
    }

    @Override
    public void onStoreLocatorClicked() {
        tracker.trackEvent(
                "Startscreen",
                "Actions",
                "Store Locator"
        );
    }

    @Override
    public void onRegisterClicked() {
        tracker.trackEvent(
                "Startscreen",
                "Actions",
                "Register"
        );
    }

    /**
     * Not part of WelcomeActionListener, so callers must hold a WelcomeActionTracker to reach this
     * and onSignUpEpinClicked.
     */
    public void onBuyOnlineClicked() {
        tracker.trackEvent(
                "Startscreen",
                "Actions",
                "Buy online"
        );
    }

    public void onSignUpEpinClicked() {
        tracker.trackEvent(
                "Buy online widget details screen",
                "Actions",
                "Sign up epin"
        );
    }
}
