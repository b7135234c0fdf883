/*
 * Keeps two style resource ids as literal, non-final static ints.
 */
package at.ixvalor.android.feature.iban;

public final class IbanStyles {
  public static int style_7f180000 = 2132279296;
  public static int style_7f180001 = 2132279297;
}
