package at.ixvalor.android.feature.account.notifications.marketing;

public final class MarketingPreferencesInjection {

    /**
     * Writes the field directly. A null alerter is stored as given.
     */
    public static void injectAlerter(MarketingPreferencesFragment target, m5.a_2 alerter) {
        target.alerter = alerter;
    }
}
