/*
 * Holds one string resource id in a public, non-final static int.
 */
package at.ixvalor.android.feature.iban;

public final class IbanStrings {
  public static int string_7f1501a6 = 2132083110;
}
