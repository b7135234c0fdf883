/*
 * Offers a static isEnabled check that always returns true.
 */
package at.ixvalor.android.feature.account.security;

public final class SecurityPrivacyAvailability {

public static boolean isEnabled() {
    return true;
}
}
