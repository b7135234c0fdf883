package at.ixvalor.android.core.common;

/**
 * Exposes view ids from this module's R as static fields. The fields are not final, so a
 * reassignment is seen by every reader. Each name is tied to its id only by the assignment below.
 */
public final class ResourceIds {

    public static int resourceIdA = R.id.msgV1;
    public static int resourceIdB = R.id.msgV10;
    public static int resourceIdC = R.id.paymentTypesListView;
    public static int resourceIdD = R.id.rC;
    public static int resourceIdE = R.id.toastMessage;
    public static int resourceIdF = R.id.tvAmount;
    public static int resourceIdG = R.id.tvAuthenticationFailed;
    public static int resourceIdH = R.id.tvAuthenticationHelpText;
    public static int resourceIdI = R.id.tvBarcodePoint;
    public static int resourceIdJ = R.id.tvCode1;
    public static int resourceIdK = R.id.tvCode1_2;
    public static int resourceIdL = R.id.tvCode2a;
    public static int resourceIdM = R.id.tvCode2a_2;
    public static int resourceIdN = R.id.tvCode2b;
    public static int resourceIdO = R.id.tvCode2b_2;
    public static int resourceIdP = R.id.tvCode3;
    public static int resourceIdQ = R.id.tvCode3_2;
    public static int resourceIdR = R.id.tvCode4;
    public static int resourceIdS = R.id.tvCode4_2;
    public static int resourceIdT = R.id.tvCustomerId;
    public static int resourceIdU = R.id.tvDetails;
    public static int resourceIdV = R.id.v_swipe_target;
    public static int resourceIdW = R.id.vcPinReceive;
    public static int resourceIdX = R.id.verificationSuccessButtonLogin;
    public static int resourceIdY = R.id.tvPinSentText;

    /**
     * These three stand apart from the lettered run above. Their names do not follow the ids'
     * alphabetical order.
     */
    public static int resourceIdUpperA = R.id.toolbarRootView;
    public static int resourceIdUpperB = R.id.toolbarTextView;
    public static int resourceIdZ = R.id.toast_description;

    // main shell: graph id of MainNavigation (the code-built main graph)
    public static int mainNavigation = R.id.main_navigation;
    // dashboard: graph id of MyDashboardNavigation (the code-built nested graph)
    public static int dashboardNavigation = R.id.dashboard_navigation;
    // feedback: graph id of FeedbackNavigation (the code-built nested graph)
    public static int feedbackGraph = R.id.feedback_graph;
    public static int pinShop = R.id.pin_shop_graph;
    // mastercard activation: graph id of MastercardActivationNavigation (code-built graph)
    public static int nav_mastercard_activation = R.id.nav_mastercard_activation;
    // mastercard top-up: graph id of MastercardTopUpNavigation (code-built graph)
    public static int app_graph = R.id.app_graph;
    // web views (core.ui.webview.WebViewFragment): the web view, its error text and the progress overlay
    public static int webview = R.id.webview;
    public static int error_view = R.id.error_view;
    public static int decorator_layout = R.id.decorator_layout;
    public static int progressOverlay = R.id.progress_overlay;
    // googlepay: graph id of CardProvisioningNavigation
    public static int cardProvisioningGraph = R.id.card_provisioning_graph;
    // account: graph id of AccountNavigation (code-built graph)
    public static int accountGraphId = R.id.account_graph;
    public static int IBAN = R.id.iban_top_up_graph;
    // iban money transfer graph (d10: IbanMoneyTransferNavigation)
    public static int ibanMoneyTransfer = R.id.iban_money_transfer_graph;
    // graph id of MyIxvalorAddMoneyNavigation (d11)
    public static int myIxvalorAddMoney = R.id.my_ixvalor_add_money_graph;
    public static int graph_iban_debitcards_details_viewpin = R.id.graph_iban_debitcards_details_viewpin;
    // graph ids of IbanDebitCardSecurityNavigation and IbanDebitCardsDetailsNavigation (h2)
    public static int accounts = R.id.accounts;
    public static int graph_debit_cards_details = R.id.graph_debit_cards_details;
    // graph ids of the debit-card change-PIN, report-issue and terminated navigations (iban)
    public static int changePinGraphId = R.id.graph_iban_debitcards_change_pin;
    public static int reportIssueGraphId = R.id.graph_iban_debitcards_report_issue;
    public static int DEBIT_CARDS_DETAILS = R.id.graph_iban_debitcards_terminated;
}
