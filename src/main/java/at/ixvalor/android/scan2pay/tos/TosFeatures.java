/*
 * Feature switch whose isEnabled check returns true unconditionally, for every caller.
 */
package at.ixvalor.android.scan2pay.tos;

public final class TosFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
