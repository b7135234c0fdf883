/*
 * Offers a static isEnabled check that always returns true.
 */
package at.ixvalor.android.feature.account.security.changepassword;

public final class ChangePasswordAvailability {

public static boolean isEnabled() {
    return true;
}
}
