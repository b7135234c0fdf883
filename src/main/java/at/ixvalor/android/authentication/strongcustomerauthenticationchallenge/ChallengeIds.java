/*
 * Declares an empty final class with no fields or methods.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

public final class ChallengeIds {
}
