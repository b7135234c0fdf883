/*
 * A final class with no members, so it holds no constants.
 */
package at.ixvalor.android.authentication;

public final class AuthenticationConstants {
}
