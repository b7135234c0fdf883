/*
 * A final class with no members, so it holds no constants.
 */
package at.ixvalor.android.authentication.biometrics;

public final class BiometricsConstants {
}
