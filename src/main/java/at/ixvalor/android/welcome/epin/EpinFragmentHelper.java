/*
 * Empty final class with no members, state or behavior.
 */
package at.ixvalor.android.welcome.epin;

public final class EpinFragmentHelper {
}
