package at.ixvalor.android.feature.iban;

public final class IbanMenus {
  /**
   * The value is the name's hex in decimal: 0x7f100003 = 2131755011.
   */
  public static int menu_7f100003 = 2131755011;
  // money transfer (d10): the one menu of the flow, a cancel item
  public static int cancelMenu = at.ixvalor.android.R.menu.menu_cancel_transfer;
  public static int menu = cancelMenu;
  public static int recipientDetailsMenu = cancelMenu;
}
