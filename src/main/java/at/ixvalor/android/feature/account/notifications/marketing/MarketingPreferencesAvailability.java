/*
 * Offers a static isEnabled check that always returns true.
 */
package at.ixvalor.android.feature.account.notifications.marketing;

public final class MarketingPreferencesAvailability {

public static boolean isEnabled() {
    return true;
}
}
