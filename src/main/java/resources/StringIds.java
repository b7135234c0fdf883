/*
 * Keeps string resource ids as public static ints that are not final, copied from R.string when
 * the class initializes, so callers read the current field value instead of an inlined constant.
 * Section comments group the ids by the screens that read them. A field holds only the id; the
 * text is resolved through a Context at use, so it follows the device language.
 */
package resources;

/**
 * String ids by name, read at use because the fields are non-final. Each points at the string of
 * the same name.
 */
public final class StringIds {
    // web views (core.ui.webview.WebViewFragment)
    public static int downloading = R.string.downloading;
    /**
     * Connection and permission texts for the web view; each permission has its own denial
     * message.
     */
    public static int error_no_connection = R.string.error_no_connection;
    public static int camera_permission_denied = R.string.camera_permission_denied;
    public static int location_permission_denied = R.string.location_permission_denied;
    // terms of service (TosActivity)
    public static int tos_title = R.string.tos_title;
    // account details: cancellation check (CancellationReason)
    public static int account_account_details_cancellability_check_error_content_mastercard_used = R.string.account_account_details_cancellability_check_error_content_mastercard_used;
    /**
     * Each content field names one cancellability error case, beside one generic content string at
     * the end of the group; adding a case means adding both the string resource and a field here.
     */
    public static int account_account_details_cancellability_check_error_content_account_already_deleted = R.string.account_account_details_cancellability_check_error_content_account_already_deleted;
    public static int account_account_details_cancellability_check_error_content_account_not_found = R.string.account_account_details_cancellability_check_error_content_account_not_found;
    public static int account_account_details_cancellability_check_error_content_account_product_not_active = R.string.account_account_details_cancellability_check_error_content_account_product_not_active;
    public static int account_account_details_cancellability_check_error_content_account_not_active = R.string.account_account_details_cancellability_check_error_content_account_not_active;
    public static int account_account_details_cancellability_check_error_content_account_balance_not_zero = R.string.account_account_details_cancellability_check_error_content_account_balance_not_zero;
    public static int account_account_details_cancellability_check_error_content_account_has_open_transactions = R.string.account_account_details_cancellability_check_error_content_account_has_open_transactions;
    public static int account_account_details_cancellability_check_error_content_pinshop_is_pending = R.string.account_account_details_cancellability_check_error_content_pinshop_is_pending;
    public static int account_account_details_cancellability_check_error_generic_content = R.string.account_account_details_cancellability_check_error_generic_content;
    /**
     * Holds the id of a string resource, not a link; the text has to be resolved through a Context
     * before use.
     */
    public static int account_account_details_contact_support_link = R.string.account_account_details_contact_support_link;

    // PIN top-up screen title in the order graphs (main.ConfigureIbanOrder / ConfigureMastercardOrder, d11)
    public static int pinTopUpTitle = R.string.pin_top_up_title;
    // main navigation destination titles (main.RegisterDestinations)
    public static int notificationsTitle = R.string.notifications_title;
    /**
     * One title id per main navigation destination; the field names are camel case while the
     * resources keep snake case.
     */
    public static int transactionHistoryTitle = R.string.transaction_history_title;
    public static int ibanAccountDetailsTitle = R.string.iban_account_details_title;
    public static int giftCardShopTitle = R.string.gift_card_shop_title;
    public static int pinShopTitle = R.string.pin_shop_title;
    // account details: status screens (AccountDetailsNavigation)
    public static int account_account_details_cancellation_check_error_header = R.string.account_account_details_cancellation_check_error_header;
    /**
     * The OK label, general information and close label sit in the account details group but keep
     * general names.
     */
    public static int purchase_common_button_label_ok = R.string.purchase_common_button_label_ok;
    /**
     * general_information and info_status_close_button_label keep the snake-case resource names.
     */
    public static int general_information = R.string.general_information;
    /**
     * The close label is a separate id from the OK label, so status screens can show different
     * button texts.
     */
    public static int info_status_close_button_label = R.string.info_status_close_button_label;
    // account deleted status (DeletionSuccessStatus)
    public static int account_delete_account_successful_title = R.string.account_delete_account_successful_title;
    /**
     * The deletion success title and content are two ids, one for the header and one for the body.
     */
    public static int account_delete_account_successful_content = R.string.account_delete_account_successful_content;
    // iban debit cards / push (iban)
    public static int changePinTitle = R.string.change_pin_title;
    /**
     * changePinTitle and reportIssueTitle are the only camel-case fields in the iban group.
     */
    public static int reportIssueTitle = R.string.report_issue_title;
}
