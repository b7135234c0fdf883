/*
 * Feature switch for notifications; isEnabled returns true unconditionally.
 */
package at.ixvalor.android.notifications;

public final class NotificationsFeatureFlag {

	public static boolean isEnabled(){
		return true;
	}
}
