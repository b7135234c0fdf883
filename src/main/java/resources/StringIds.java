package resources;

/**
 * String ids by name, read at use because the fields are non-final. Each points at the string of
 * the same name.
 */
public final class StringIds {
    // web views (core.ui.webview.WebViewFragment)
    public static int downloading = R.string.downloading;
    public static int error_no_connection = R.string.error_no_connection;
    public static int camera_permission_denied = R.string.camera_permission_denied;
    public static int location_permission_denied = R.string.location_permission_denied;
    // terms of service (TosActivity)
    public static int tos_title = R.string.tos_title;
    // account details: cancellation check (CancellationReason)
    public static int account_account_details_cancellability_check_error_content_mastercard_used = R.string.account_account_details_cancellability_check_error_content_mastercard_used;
    public static int account_account_details_cancellability_check_error_content_account_already_deleted = R.string.account_account_details_cancellability_check_error_content_account_already_deleted;
    public static int account_account_details_cancellability_check_error_content_account_not_found = R.string.account_account_details_cancellability_check_error_content_account_not_found;
    public static int account_account_details_cancellability_check_error_content_account_product_not_active = R.string.account_account_details_cancellability_check_error_content_account_product_not_active;
    public static int account_account_details_cancellability_check_error_content_account_not_active = R.string.account_account_details_cancellability_check_error_content_account_not_active;
    public static int account_account_details_cancellability_check_error_content_account_balance_not_zero = R.string.account_account_details_cancellability_check_error_content_account_balance_not_zero;
    public static int account_account_details_cancellability_check_error_content_account_has_open_transactions = R.string.account_account_details_cancellability_check_error_content_account_has_open_transactions;
    public static int account_account_details_cancellability_check_error_content_pinshop_is_pending = R.string.account_account_details_cancellability_check_error_content_pinshop_is_pending;
    public static int account_account_details_cancellability_check_error_generic_content = R.string.account_account_details_cancellability_check_error_generic_content;
    public static int account_account_details_contact_support_link = R.string.account_account_details_contact_support_link;

    // PIN top-up screen title in the order graphs (main.ConfigureIbanOrder / ConfigureMastercardOrder, d11)
    public static int pinTopUpTitle = R.string.pin_top_up_title;
}
