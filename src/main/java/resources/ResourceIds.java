package resources;

/**
 * String resource ids named as the code reads them. Static, non-final fields like the other holders.
 */
public final class ResourceIds {
  public static int subscriptionPlanTitle = R.string.iban_subscription_plan_title;
  public static int deliveryAddressTitle = R.string.iban_delivery_address_title;
  public static int deliveryOptionsTitle = R.string.iban_delivery_options_title;
  public static int checkoutTitle = R.string.iban_checkout_title;
    // dashboard: IBAN transaction details destination label (TransactionDetailsNavigation)
    public static int transactionDetailsLabel = R.string.transaction_details_label;
  // mastercard order (MastercardOrderNavigation labels)
  public static int mastercard_order_title = R.string.mastercard_order_title;
  public static int mastercard_order_card_title = R.string.mastercard_order_card_title;
  // googlepay (InAppVerificationNavigation labels)
  public static int inAppVerificationTitle = R.string.in_app_verification_title;
  public static int inAppVerificationResultTitle = R.string.in_app_verification_result_title;
  public static int recommendPlanTitle = R.string.iban_recommend_plan_title;
  // cards: Google Pay app-to-app verification (AppToAppVerificationActivity)
  public static int invalidCallerTitle = R.string.app_to_app_invalid_caller_title;
  public static int invalidCallerButtonRes = R.string.app_to_app_invalid_caller_button;
}
