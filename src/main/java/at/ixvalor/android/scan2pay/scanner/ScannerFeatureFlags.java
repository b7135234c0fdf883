/*
 * Reports the scanner feature as on; isEnabled unconditionally returns true.
 */
package at.ixvalor.android.scan2pay.scanner;

public final class ScannerFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
