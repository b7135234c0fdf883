/*
 * Writes the given Alerter straight into the alerter field of a
 * MastercardNotificationPreferencesFragment target.
 */
package at.ixvalor.android.feature.account.notifications.mastercard;

public final class MastercardNotificationPreferencesInjection {

    public static void injectAlerter(MastercardNotificationPreferencesFragment target, app.text.Alerter alerter) {
        target.alerter = alerter;
    }
}
