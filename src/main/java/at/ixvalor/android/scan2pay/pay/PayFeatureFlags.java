/*
 * Reports the payment feature as on; isEnabled unconditionally returns true.
 */
package at.ixvalor.android.scan2pay.pay;

public final class PayFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
