/*
 * Colour resource ids: three fixed numbers, plus names bound to the generated R class.
 */
package app.res.ids;

import at.ixvalor.android.R;

public final class ColorIds {
    public static int colorIdA = 2131099779;
    public static int colorIdB = 2131100545;
    public static int colorIdC = 2131100547;
    public static int amountDefault = R.color.amount_default;
    public static int amountIncoming = R.color.amount_incoming;
    // push (MarketingNotificationBuilder, IbanNotificationBuilder, FeedbackNotificationBuilder: same colour as colorIdC)
    public static int notificationColor = R.color.notification_accent;
    /**
     * notificationColor, notification_accent and colorCTertiary all hold the same
     * R.color.notification_accent id, so changing that colour resource changes all three.
     */
    public static int notification_accent = R.color.notification_accent;
    // Modirum auth push (welberel.ModirumNotificationBuilder)
    public static int colorCTertiary = R.color.notification_accent;
}
