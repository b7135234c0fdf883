/*
 * Offers a static isEnabled check that always returns true.
 */
package at.ixvalor.android.feature.account.notifications.mastercard;

public final class MastercardNotificationPreferencesAvailability {

public static boolean isEnabled() {
    return true;
}
}
