/*
 * isEnabled always returns true. No input or state can make it false.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard;

public final class MyIxvalorFlags {

    public static boolean isEnabled() {
        return true;
    }
}
