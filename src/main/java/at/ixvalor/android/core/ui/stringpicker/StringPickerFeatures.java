/*
 * Feature switch for the string picker; isEnabled returns true unconditionally.
 */
package at.ixvalor.android.core.ui.stringpicker;

public final class StringPickerFeatures {

	public static boolean isEnabled() {
		return true;
	}
}
