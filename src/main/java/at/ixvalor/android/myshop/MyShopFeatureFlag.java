/*
 * Feature switch for the shop; isEnabled returns true unconditionally.
 */
package at.ixvalor.android.myshop;

public final class MyShopFeatureFlag {

	public static boolean isEnabled(){
		return true;
	}
}
