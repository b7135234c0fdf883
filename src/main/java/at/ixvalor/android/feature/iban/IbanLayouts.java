/*
 * Collects layout resource ids for the IBAN feature as public static ints that callers read when
 * inflating screens. The first block stores ids as numeric literals. From IBAN_LIST on, each field
 * copies an R.layout id when the class is first initialised. No field is final, so any code may
 * reassign one, and every later reader sees the new value.
 */
package at.ixvalor.android.feature.iban;

public final class IbanLayouts {
  /**
   * These are plain literals with no link to R.layout, unlike the fields from IBAN_LIST onward,
   * whose values come from R.
   */
  public static int layout_7f0e00cf = 2131624143;
  public static int layout_7f0e00d0 = 2131624144;
  public static int layout_7f0e00d4 = 2131624148;
  public static int layout_7f0e00e6 = 2131624166;
  public static int layout_7f0e0124 = 2131624228;
  public static int layout_7f0e0126 = 2131624230;
  public static int layout_7f0e012e = 2131624238;
  public static int layout_7f0e01a3 = 2131624355;
  public static int layout_7f0e01aa = 2131624362;
  public static int layout_7f0e01af = 2131624367;
  public static int layout_7f0e01c5 = 2131624389;
  public static int layout_7f0e01c7 = 2131624391;
  public static int layout_7f0e002e = 2131623982;
  public static int layout_7f0e004a = 2131624010;
  public static int layout_7f0e0064 = 2131624036;
  public static int layout_7f0e0072 = 2131624050;
  public static int layout_7f0e0073 = 2131624051;
  public static int layout_7f0e0077 = 2131624055;
  public static int layout_7f0e0078 = 2131624056;
  public static int layout_7f0e0079 = 2131624057;
  public static int layout_7f0e007a = 2131624058;
  public static int layout_7f0e007b = 2131624059;
  public static int layout_7f0e0081 = 2131624065;
  public static int layout_7f0e0082 = 2131624066;
  public static int layout_7f0e0087 = 2131624071;
  public static int layout_7f0e0090 = 2131624080;
  public static int layout_7f0e0091 = 2131624081;
  public static int layout_7f0e0092 = 2131624082;
  public static int layout_7f0e0093 = 2131624083;
  public static int layout_7f0e0097 = 2131624087;
  public static int layout_7f0e00ab = 2131624107;
  public static int layout_7f0e00ac = 2131624108;
  public static int layout_7f0e00ad = 2131624109;
  public static int layout_7f0e00ae = 2131624110;
  public static int layout_7f0e00b7 = 2131624119;
  public static int layout_7f0e00c1 = 2131624129;
  public static int layout_7f0e00c2 = 2131624130;
  public static int layout_7f0e00c3 = 2131624131;
  /**
   * Each field from here on holds the value of the named R.layout entry, copied once when
   * IbanLayouts is first loaded.
   */
  public static int IBAN_LIST = R.layout.iban_list;
  public static int button_progress = R.layout.button_progress;
  public static int itemDeliveryOption = R.layout.item_delivery_option;
  public static int chooseDeliveryAddress = R.layout.choose_delivery_address;
  public static int ibanHubPager = R.layout.iban_hub_pager;
  public static int subscriptionPlanFeature = R.layout.subscription_plan_feature;
  public static int checkout = R.layout.checkout;
  public static int fragment_my_plan = R.layout.fragment_my_plan;
  public static int upgradeFeatureItem = R.layout.upgrade_feature_item;
  /**
   * The field name and the layout differ: card_item holds the iban_card_item layout id.
   */
  public static int card_item = R.layout.iban_card_item;
  public static int r = R.layout.iban_top_up_options;
  public static int fragment_paysafecash_topup_intro = R.layout.fragment_paysafecash_topup_intro;
  public static int fragmentIbanAccountDetails = R.layout.fragment_iban_account_details;
  public static int fragment_choose_spending_frequency = R.layout.fragment_choose_spending_frequency;
  public static int button_card_status = R.layout.button_card_status;
  public static int progressLayout = R.layout.progress_layout;
  // iban money transfer (d10)
  public static int SEPA_RECIPIENT_ITEM = R.layout.single_card;
  public static int fragmentMoneyTransferPaymentDetails = R.layout.fragment_money_transfer_payment_details;
  public static int fragmentScanQrPayment = R.layout.fragment_scan_qr_payment;
  public static int fragmentMoneyTransferRecipientDetails = R.layout.fragment_money_transfer_recipient_details;
  /**
   * debitCardViewPin resolves to fragment_debit_card_view_pin.
   */
  public static int debitCardViewPin = R.layout.fragment_debit_card_view_pin;
  public static int fragmentDebitCardSecurity = R.layout.fragment_debit_card_security;
  public static int fragment_renew_card_delivery_address = R.layout.fragment_renew_card_delivery_address;
  public static int card_terminated_status = R.layout.fragment_card_terminated_status;
  /**
   * fragment_edit_delivery_address points to the shared form_layout, not a layout of its own name.
   */
  public static int fragment_edit_delivery_address = R.layout.form_layout;
  // debit cards, push (iban)
  public static int fragment_iban_debit_cards_details = R.layout.fragment_iban_debit_cards_details;
  /**
   * change_card_pin holds fragment_change_card_pin, and the field below holds
   * fragment_terminate_card.
   */
  public static int change_card_pin = R.layout.fragment_change_card_pin;
  public static int fragment_terminate_card = R.layout.fragment_terminate_card;
  /**
   * The pushNotificationActivity field holds an activity layout, not a fragment layout.
   */
  public static int pushNotificationActivity = R.layout.activity_iban_push_notification;
  // debit-card items (iban)
  public static int cardContentLayout = R.layout.item_wallet_token;
  public static int summaryLayout = R.layout.item_debit_card;
}
