/*
 * Sets the alerter field of a MarketingPreferencesFragment directly, writing the given Alerter
 * onto the target.
 */
package at.ixvalor.android.feature.account.notifications.marketing;

public final class MarketingPreferencesInjection {

    public static void injectAlerter(MarketingPreferencesFragment target, app.text.Alerter alerter) {
        target.alerter = alerter;
    }
}
