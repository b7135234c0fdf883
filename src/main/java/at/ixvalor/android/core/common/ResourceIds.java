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
}
