/*
 * Empty final class with no members, so it holds no state or behaviour.
 */
package at.ixvalor.android.authentication.otpchallenge;

public final class OtpChallengeComponent {
}
