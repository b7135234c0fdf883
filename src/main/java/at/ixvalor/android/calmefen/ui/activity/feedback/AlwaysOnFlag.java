/*
 * Feature flag whose isEnabled returns true unconditionally.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback;

public final class AlwaysOnFlag {

    public static boolean isEnabled() {
        return true;
    }

}
