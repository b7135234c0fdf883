package app.config2;

import com.ixrerex.sdk.enums.IxrerexDataCenter;

/**
 * Fixed Ixrerex SDK settings, read through the static field.
 */
public final class IxrerexConfig {
	/**
	 * Defines the data center region for ixrerex verifications.
	 */
	public final static IxrerexDataCenter dataCenter = IxrerexDataCenter.EU;
}
