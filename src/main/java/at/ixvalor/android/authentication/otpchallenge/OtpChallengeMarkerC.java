package at.ixvalor.android.authentication.otpchallenge;

/**
 * Empty final class with no fields, methods or behaviour.
 */
public final class OtpChallengeMarkerC { }
