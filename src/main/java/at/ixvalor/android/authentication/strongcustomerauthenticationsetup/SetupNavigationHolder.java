/*
 * Declares no members, so it adds neither state nor behavior.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

public final class SetupNavigationHolder { }
