/*
 * Keeps string resource ids for dashboard, add-money, card, account-lock, verification and wallet
 * screens as public static ints that are not final, each set from R.string when the class loads.
 * In the verification block, each of the four verification kinds has its own title, accept and
 * decline ids, plus the row titles that kind shows.
 */
package strings;

/**
 * String ids by name, read at use because the fields are non-final. Each points at the string of
 * the same name in snake case.
 */
public final class StringIds {
    // dashboard: lock disclaimers (DashboardToolbar)
    public static int gamblingLockButton = R.string.gambling_lock_button;
    /**
     * Three lock descriptions sit beside a single gambling lock button id; the general and edd
     * descriptions have no button field here.
     */
    public static int gamblingLockDescription = R.string.gambling_lock_description;
    public static int generalLockDescription = R.string.general_lock_description;
    public static int eddLockDescription = R.string.edd_lock_description;
    // add money: PIN top-up success sheet (MyIxvalorAddMoneyFragment, d11)
    public static int pinTopUpAlertTitle = R.string.pin_top_up_alert_title;
    /**
     * The PIN top-up alert has a title, a message and a button id, all separate from the add-money
     * screen title below.
     */
    public static int pinTopUpAlertMessage = R.string.pin_top_up_alert_message;
    public static int pinTopUpAlertButton = R.string.pin_top_up_alert_button;
    /**
     * myIxvalorAddMoneyTitle is the add-money screen title, not part of the alert.
     */
    public static int myIxvalorAddMoneyTitle = R.string.my_ixvalor_add_money_title;
    // iban debit cards (d10): status text over the card image (cards.DebitCard)
    public static int cardStatusBlocked = R.string.card_status_blocked;
    /**
     * One status text per card state: blocked, preactivated, and lost, stolen or damaged.
     */
    public static int cardStatusPreactivated = R.string.card_status_preactivated;
    public static int cardStatusLostStolenDamaged = R.string.card_status_lost_stolen_damaged;
    // account: account locked status (AccountLockedStatusFragment)
    public static int lockedButtonText = R.string.account_locked_button;
    /**
     * The lock texts map to account_locked_message and account_locked_header, so a search by field
     * name does not find the resources.
     */
    public static int lockedMessageText = R.string.account_locked_message;
    /**
     * Header, message and button are separate ids so each can be set on its own view.
     */
    public static int lockedHeaderText = R.string.account_locked_header;
    // auth: push-notification verification content (strongcustomerauthenticationverification.UiModel)
    public static int cardVerificationAccept = R.string.sca_card_verification_accept;
    /**
     * Each verification field maps to a resource with the sca_ prefix, which the field name drops.
     */
    public static int cardVerificationDecline = R.string.sca_card_verification_decline;
    /**
     * Card verification shows digits and timestamp rows along with its title and two buttons.
     */
    public static int cardVerificationDigitsTitle = R.string.sca_card_verification_digits_title;
    public static int cardVerificationTimestampTitle = R.string.sca_card_verification_timestamp_title;
    public static int cardVerificationTitle = R.string.sca_card_verification_title;
    public static int paymentVerificationAccept = R.string.sca_payment_verification_accept;
    /**
     * Payment verification has three rows: amount, recipient and timestamp.
     */
    public static int paymentVerificationAmountTitle = R.string.sca_payment_verification_amount_title;
    public static int paymentVerificationDecline = R.string.sca_payment_verification_decline;
    public static int paymentVerificationRecipientTitle = R.string.sca_payment_verification_recipient_title;
    public static int paymentVerificationTimestampTitle = R.string.sca_payment_verification_timestamp_title;
    public static int paymentVerificationTitle = R.string.sca_payment_verification_title;
    public static int verificationAccept = R.string.sca_verification_accept;
    public static int verificationDecline = R.string.sca_verification_decline;
    /**
     * The generic verification uses numbered row titles in place of named ones; row1 to row3 map
     * in order.
     */
    public static int verificationRow1Title = R.string.sca_verification_row1_title;
    public static int verificationRow2Title = R.string.sca_verification_row2_title;
    public static int verificationRow3Title = R.string.sca_verification_row3_title;
    public static int verificationTitle = R.string.sca_verification_title;
    public static int yearlyPlanVerificationAccept = R.string.sca_yearly_plan_verification_accept;
    public static int yearlyPlanVerificationDecline = R.string.sca_yearly_plan_verification_decline;
    /**
     * Yearly plan verification shows plan and timestamp rows.
     */
    public static int yearlyPlanVerificationPlanTitle = R.string.sca_yearly_plan_verification_plan_title;
    public static int yearlyPlanVerificationTimestampTitle = R.string.sca_yearly_plan_verification_timestamp_title;
    public static int yearlyPlanVerificationTitle = R.string.sca_yearly_plan_verification_title;
    // iban debit cards / push (iban)
    public static int walletTokenTitle = R.string.wallet_token_title;
    /**
     * Active and paired are two status texts shown next to the wallet token title.
     */
    public static int walletTokenActive = R.string.wallet_token_active;
    public static int walletTokenPaired = R.string.wallet_token_paired;
}
