/*
 * Holds one drawable resource id in a public, non-final static int.
 */
package at.ixvalor.android.feature.iban;

public final class IbanDrawables {
  public static int drawable_7f0801af = 2131231151;
}
