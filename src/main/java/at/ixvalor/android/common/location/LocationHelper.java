/*
 * Empty final class with no members, so it provides no behaviour.
 */
package at.ixvalor.android.common.location;

public final class LocationHelper {
}
