/*
 * Reports whether terms-and-conditions is enabled; it always returns true.
 */
package at.ixvalor.android.login.termsandconditions;

public final class TermsAndConditionsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
