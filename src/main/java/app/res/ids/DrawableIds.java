package app.res.ids;

import at.ixvalor.android.R;

/**
 * Drawable resource ids. The fields are public and non-final, so any assignment to one changes
 * what every later reader sees, since no copy is inlined at compile time.
 */
public final class DrawableIds {
    public static int drawableIdA = 2131230971;
    public static int drawableIdB = 2131230972;
    public static int drawableIdC = 2131231029;
    public static int drawableIdD = 2131231049;
    public static int drawableIdE = 2131231063;
    public static int drawableIdF = 2131231064;
    public static int drawableIdG = 2131231077;
    public static int drawableIdH = 2131231086;
    public static int drawableIdI = 2131231089;
    public static int drawableIdJ = 2131231090;
    public static int drawableIdK = 2131231096;
    public static int drawableIdL = 2131231108;
    public static int drawableIdM = 2131231146;
    public static int drawableIdN = 2131231152;
    public static int drawableIdO = 2131231153;
    public static int drawableIdP = 2131231168;
    public static int drawableIdQ = 2131231179;
    public static int drawableIdR = 2131231225;
    public static int drawableIdS = 2131231230;
    public static int drawableIdT = 2131231266;
    public static int drawableIdU = 2131231267;
    public static int drawableIdV = 2131231277;
    public static int drawableIdW = 2131231460;
    public static int promotion = R.drawable.ic_promotion;
    public static int calmeFen = R.drawable.ic_calme_fen;
    // dashboard (MyIxvalorViewBinder)
    public static int statusErrorIcon = R.drawable.ic_status_error;
    public static int statusEmptyIcon = R.drawable.ic_status_empty;
    public static int card = R.drawable.iban_card;
    public static int cardVirtualOnly = R.drawable.iban_card_virtual_only;
    public static int featureCheck = R.drawable.ic_feature_check;
    public static int featureUncheck = R.drawable.ic_feature_uncheck;
    // dashboard (IbanDashboardBindings: same art as statusErrorIcon/statusEmptyIcon)
    public static int transactionsError = R.drawable.ic_status_error;
    public static int transactionsEmpty = R.drawable.ic_status_empty;
    // push (MarketingNotificationBuilder, IbanNotificationBuilder, FeedbackNotificationBuilder: same art as drawableIdS)
    public static int notificationIcon = R.drawable.ic_notification;
    public static int ic_notification = R.drawable.ic_notification;
    // Modirum auth push (welberel.ModirumNotificationBuilder)
    public static int ic1 = R.drawable.ic_notification;
    public static int upgradeFeatureIcon = R.drawable.ic_upgrade_feature;
    // dashboard (transaction history error image: same art as statusErrorIcon)
    public static int errorImage = R.drawable.ic_status_error;
    // dashboard (Mastercard history error image: same art as statusErrorIcon)
    public static int errorGeneralServiceFailure = R.drawable.ic_status_error;
    // dashboard (IBAN transaction history: same art as statusEmptyIcon/statusErrorIcon)
    public static int emptyIcon = R.drawable.ic_status_empty;
    public static int errorIcon = R.drawable.ic_status_error;
    // store locator list error card (storelocator.ui.StoreLocatorView)
    public static int ic_cloud_off_24 = R.drawable.ic_cloud_off_24;
    // iban money transfer (d10): currency icon of the amount field
    public static int ic_currency = R.drawable.ic_currency;
    // pin entry field end icons (EnterPinLayout, d11)
    public static int clearIcon = R.drawable.ic_clear;
    public static int scanIcon = R.drawable.ic_scan;
    public static int ic_big_arrow_left = R.drawable.ic_big_arrow_left;
    // iban debit cards (d10): status badge over the card image (cards.DebitCard)
    public static int cardInactiveStatus = R.drawable.ic_card_inactive_status;
    public static int cardPreactivatedStatus = R.drawable.ic_card_preactivated_status;
    // auth: push-notification verification rows (strongcustomerauthenticationverification.UiModel)
    public static int iconDetailPrimary = R.drawable.ic_device_default;
    public static int iconDetailSecondary = R.drawable.ic_location_pin;
    public static int iconCardDigits = R.drawable.ic_creditcard_multicolor;
    public static int iconCardTimestamp = R.drawable.ic_calendar;
    public static int iconRecipient = R.drawable.ic_profile;
    public static int iconAmount = R.drawable.ic_currency;
    public static int iconPaymentTimestamp = R.drawable.ic_calendar;
    public static int iconYearlyPlan = R.drawable.ic_calendar_annually;
    public static int iconYearlyPlanTimestamp = R.drawable.ic_calendar;
    // card image placeholder (svgimage.SvgImageLoader)
    public static int iconAccountActive = R.drawable.ic_account_active;
}
