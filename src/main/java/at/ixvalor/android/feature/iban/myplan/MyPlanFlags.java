/*
 * Reports the plan screen's switch as on, since isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.myplan;

public final class MyPlanFlags {

    public static boolean isEnabled() {
        return true;
    }
}
