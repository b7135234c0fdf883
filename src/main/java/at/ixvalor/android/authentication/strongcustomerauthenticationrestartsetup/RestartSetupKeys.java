/*
 * Declares an empty final class with no fields or methods.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

public final class RestartSetupKeys {
}
