/*
 * Holds the account graph's destination label ids as public static ints that are not final, each
 * copied from its R.string entry when the class loads.
 */
package resources;

/**
 * Destination labels (screen titles) of the account graph (AccountNavigation), read at use because the fields are
 * non-final.
 */
public final class Utils {
    /**
     * Each ResId field is an id to resolve with a Context, not the title text; notificationsResId
     * points at the notification preferences title.
     */
    public static int accountResId = R.string.account_title;
    public static int accountDetailsResId = R.string.account_details_title;
    public static int personalDetailsResId = R.string.personal_details_title;
    public static int notificationsResId = R.string.notifications_preferences_title;
    public static int marketingResId = R.string.marketing_preferences_title;
    public static int mastercardResId = R.string.mastercard_preferences_title;
    public static int securityPrivacyResId = R.string.security_privacy_title;
    public static int changePasswordResId = R.string.change_password_title;
    public static int supportCenterResId = R.string.support_center_title;
    public static int trustedDevicesResId = R.string.trusted_devices_title;
    public static int verifyPhoneNumberResId = R.string.verify_phone_number_title;
}
