package app.resources;

/**
 * String resource ids named as the code reads them. Static, non-final fields like the other holders.
 */
public final class ResourceIds {
  public static int titleResId = at.ixvalor.android.R.string.iban_card_activation_title;
}
