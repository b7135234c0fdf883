package at.ixvalor.android.feature.iban;

public final class IbanMenus {
  /**
   * The value is the name's hex in decimal: 0x7f100003 = 2131755011.
   */
  public static int menu_7f100003 = 2131755011;
}
