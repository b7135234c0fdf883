/*
 * Two public, non-final int fields with literal values, not tied to R.
 */
package at.ixvalor.android.feature.dashboard;

public final class DimenResourceIds {

    public static int dimenIdA = 2131755008;

    public static int dimenIdB = 2131755012;
}
