package at.ixvalor.android.pintopup;

import at.ixvalor.android.navigation.GlobalNavigator;

import app.config.RemoteConfigCache;

/**
 * Static helper for injecting the fields of {@code PinTopUpFragment} for use in generated code.
 */
public final class PinTopUpFragmentFieldInjector {
    /**
     * The parameter is named analytics but fills configService. These helpers write
     * package-private fields, so they must stay in this package.
     */
    public static void injectAnalytics(PinTopUpFragment instance, RemoteConfigCache analytics) {
        instance.configService = analytics;
    }

    public static void injectNavigator(PinTopUpFragment instance, GlobalNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectListener(PinTopUpFragment instance, PinTopUpFragment.PinTopUpTracker listener) {
        instance.pinTopUpTracker = listener;
    }
}
