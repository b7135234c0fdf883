package resources;

/**
 * String resources read by name, read at each use.
 */
public final class Strings {
  // iban my plan (MyPlanViewModel)
  public static int my_plan_title = R.string.my_plan_title;
  public static int my_plan_upgrade_title = R.string.my_plan_upgrade_title;
  public static int my_plan_price_recurring = R.string.my_plan_price_recurring;
  // mastercard activation (MastercardActivationNavigation, MastercardActivationSuccessFragment)
  public static int nav_title_activate_card = R.string.nav_title_activate_card;
  public static int nav_title_request_activation_pin = R.string.nav_title_request_activation_pin;
  public static int status_success_account_upgraded_headline = R.string.status_success_account_upgraded_headline;
  public static int header_topup_mastercard_howto = R.string.header_topup_mastercard_howto;
  public static int continue_button_text = R.string.continue_button_text;
  // pin shop graph titles (PinShopNavigation, d9)
  public static int defaultTitle = R.string.pin_shop_title;
  public static int searchTitle = R.string.pin_shop_search_title;
  // iban debit cards / push (iban)
  public static int LABEL_ADD_NEW_DELIVERY_ADDRESS = R.string.label_add_new_delivery_address;
  public static int EDIT_DELIVERY_ADDRESS = R.string.edit_delivery_address;
}
