package at.ixvalor.android;

/**
 * Layout ids of the app-to-app verification and linked-account activities. Plain static ints, not
 * final, like the other holders.
 */
public final class LayoutIds2 {
    // app-to-app verification (googlepay.AppToAppVerificationActivity): content with the nav host,
    // and the authentication form layout the host supplies as LayoutResProvider
    public static int activityAppToAppVerification = R.layout.activity_app_to_app_verification;
    public static int appToAppVerificationAuthentication = R.layout.activity_login;
    // Google Payments account linking: the login form footer (QuaraNexAuthenticationFormFooterFragment)
    public static int fragmentGooglePaymentAuthenticationFormFooter = R.layout.fragment_google_payment_authentication_form_footer;
    // Google Payments account linking (QuaraNexLinkAccountActivity): content with the nav host, and the login form
    // layout the host supplies as LayoutResProvider
    public static int activityQuaraNexLinkAccount = R.layout.activity_quara_nex_link_account;
    public static int quaraNexLinkAccountAuthentication = R.layout.quara_nex_link_account_authentication;
}
