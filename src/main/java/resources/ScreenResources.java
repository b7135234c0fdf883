package resources;

/**
 * Screen titles (string resource ids) that navigation graphs use as destination labels. Static,
 * non-final fields like the other holders.
 */
public final class ScreenResources {
  public static int TOP_UP = R.string.iban_top_up_title;
  public static int ACCOUNT_TOP_UP = R.string.iban_account_top_up_title;
  public static int CASH_TOP_UP_INTRO = R.string.iban_cash_top_up_intro_title;
  public static int CASH_TOP_UP = R.string.iban_cash_top_up_title;
}
