package strings;

/**
 * String ids by name, read at use because the fields are non-final. Each points at the string of
 * the same name in snake case.
 */
public final class StringIds {
    // dashboard: lock disclaimers (DashboardToolbar)
    public static int gamblingLockButton = R.string.gambling_lock_button;
    public static int gamblingLockDescription = R.string.gambling_lock_description;
    public static int generalLockDescription = R.string.general_lock_description;
    public static int eddLockDescription = R.string.edd_lock_description;
    // add money: PIN top-up success sheet (MyIxvalorAddMoneyFragment, d11)
    public static int pinTopUpAlertTitle = R.string.pin_top_up_alert_title;
    public static int pinTopUpAlertMessage = R.string.pin_top_up_alert_message;
    public static int pinTopUpAlertButton = R.string.pin_top_up_alert_button;
    public static int myIxvalorAddMoneyTitle = R.string.my_ixvalor_add_money_title;
    // iban debit cards (d10): status text over the card image (cards.DebitCard)
    public static int cardStatusBlocked = R.string.card_status_blocked;
    public static int cardStatusPreactivated = R.string.card_status_preactivated;
    public static int cardStatusLostStolenDamaged = R.string.card_status_lost_stolen_damaged;
}
