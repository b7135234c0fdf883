package titles;

import at.ixvalor.android.R;

/**
 * Toolbar titles (string ids) of navigation destinations. Static, non-final fields like the other holders.
 */
public final class DestinationTitles {
  public static int moneyTransferStart = R.string.iban_money_transfer_title;
  public static int scanQrPayment = R.string.iban_scan_qr_payment_title;
  public static int debitCardViewPin = R.string.iban_debit_card_view_pin_title;
}
