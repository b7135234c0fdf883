/*
 * Reports whether the change-tax-id feature is enabled; it always returns true.
 */
package at.ixvalor.android.login.changetaxid;

public final class ChangeTaxIdFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
