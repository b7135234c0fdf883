package at.ixvalor.android.feature.dashboard;

/**
 * Static, not final and read at runtime. Values rise from stringIdA to stringIdS; for example,
 * stringIdH to stringIdJ run 2131624111, 2131624112, 2131624113.
 */
public final class StringResourceIds {

    public static int stringIdA = 2131624011;

    public static int stringIdB = 2131624014;

    public static int stringIdC = 2131624047;

    public static int stringIdD = 2131624049;

    public static int stringIdE = 2131624063;

    public static int stringIdF = 2131624088;

    public static int stringIdG = 2131624102;

    public static int stringIdH = 2131624111;

    public static int stringIdI = 2131624112;

    public static int stringIdJ = 2131624113;

    public static int stringIdK = 2131624117;

    public static int stringIdL = 2131624118;

    public static int stringIdM = 2131624138;

    public static int stringIdN = 2131624152;

    public static int stringIdO = 2131624153;

    public static int stringIdP = 2131624168;

    public static int stringIdQ = 2131624233;

    public static int stringIdR = 2131624234;

    public static int stringIdS = 2131624241;
    // dashboard (d1)
    public static int fragmentMyIxvalorDashboard = R.layout.fragment_my_ixvalor_dashboard;
    // dashboard (d1): tab label and dashboard layouts
    public static int dashboardText = R.layout.dashboard_text;
    // dashboard (d1): pay sheet layout
    public static int dashboardButtons = R.layout.dashboard_buttons;
    // dashboard (d1): shop tab layout
    public static int fragment_shop_dashboard = R.layout.fragment_shop_dashboard;
    // dashboard (d1): IBAN transaction details layout
    public static int fragmentTransactionDetails = R.layout.fragment_transaction_details;
    // dashboard (d1): contact-service-team button layout
    public static int dashboardButton = R.layout.dashboard_button;
    // dashboard (d1): My Ixvalor transaction history layout
    public static int pscTransactionHistory = R.layout.fragment_psc_transaction_history;
    // dashboard (d1): Mastercard transaction history layout
    public static int titleTransactionHistory = R.layout.fragment_mastercard_transaction_history;
    // dashboard (d1): IBAN transaction history layout
    public static int stringId = R.layout.fragment_iban_transaction_history;
    // dashboard (d1): promotion card layout
    public static int promotionLayoutId = R.layout.fragment_dashboard_promotion;
}
