/*
 * Declares an empty final class with no members.
 */
package at.ixvalor.android.registrationV2;

public final class RegistrationPlaceholderFive {}
