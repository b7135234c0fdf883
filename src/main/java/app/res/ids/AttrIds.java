package app.res.ids;

/**
 * Attribute resource ids. The fields are not final, so each use reads the current value instead of
 * a constant copied in at compile time.
 */
public final class AttrIds {
    public static int attrIdA = 2130969193;
    public static int attrIdB = 2130969665;
    public static int attrIdC = 2130969696;
    public static int attrIdD = 2130969698;
    public static int attrIdE = 2130969708;
    public static int attrIdF = 2130969709;
    public static int attrIdG = 2130969714;
    public static int attrIdH = 2130969715;
    public static int attrIdI = 2130969716;
    public static int attrIdJ = 2130969717;
    public static int attrIdK = 2130969718;
    public static int attrIdL = 2130969719;
    public static int attrIdM = 2130969725;
    public static int attrIdN = 2130969726;
    public static int attrIdO = 2130969727;
    public static int attrIdP = 2130969728;
    public static int attrIdQ = 2130969729;
    public static int attrIdR = 2130969730;
    public static int attrIdS = 2130969731;
    public static int attrIdT = 2130969732;
    public static int attrIdU = 2130969733;
    public static int attrIdV = 2130969738;
    public static int attrIdW = 2130969906;
    public static int attrIdX = 2130969950;
    public static int overlayBackgroundColor = at.ixvalor.android.R.attr.overlayBackgroundColor;
    // dashboard (MyIxvalorViewBinder: list divider colour, a theme attr)
    public static int dividerColor = at.ixvalor.android.R.attr.dividerColor;
    public static int linkColor = at.ixvalor.android.R.attr.linkColor;
    // HappyFragment: the status bar colour of the theme
    public static int statusBarColor = at.ixvalor.android.R.attr.colorSystemBars;
    // dashboard (DashboardToolbar: notifications badge colour)
    public static int colorTertiary = at.ixvalor.android.R.attr.colorTertiary;
    // disclaimer card colours (PscDisclaimerView.DisclaimerType, theme attrs)
    public static int colorWarning = at.ixvalor.android.R.attr.colorWarning;
    public static int colorInformation = at.ixvalor.android.R.attr.colorInformation;
    public static int colorError = at.ixvalor.android.R.attr.colorError;
    public static int colorSuccess = at.ixvalor.android.R.attr.colorSuccess;
    // HTMLTextView default style (the framework text view style)
    public static int textViewStyle = android.R.attr.textViewStyle;
    // dashboard (Mastercard tab list divider: the framework list divider drawable)
    public static int listDivider = android.R.attr.listDivider;
    // swipe refresh default style (PscSwipeRefreshLayout, an app theme attr)
    public static int swipeRefreshLayoutStyle = at.ixvalor.android.R.attr.swipeRefreshLayoutStyle;
    // dashboard (Mastercard history divider: the framework list divider drawable)
    public static int listDividerMaterial = android.R.attr.listDivider;
    // dashboard (shop order history divider colour, same as dividerColor)
    public static int dividerAttr = at.ixvalor.android.R.attr.dividerColor;
    // pin shop terms check box (core.ui.components.TermsAndConditionsCheckBox): Material's check box style
    public static int checkboxStyle = com.google.android.material.R.attr.checkboxStyle;
    // PIN keyboard background (core.ui.components.PinKeyboard)
    public static int keyboardBackgroundColor = at.ixvalor.android.R.attr.keyboardBackgroundColor;
}
