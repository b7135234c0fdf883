/*
 * Feature switch for PIN top-up; isEnabled returns true unconditionally.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew;

public final class PinTopUpFeatureFlag {

	public static boolean isEnabled(){
		return true;
	}
}
