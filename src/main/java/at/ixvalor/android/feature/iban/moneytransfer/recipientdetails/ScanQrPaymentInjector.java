/*
 * ScanQrPaymentBase.inject casts its generated component to this and calls it at most once per
 * fragment.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails;

public interface ScanQrPaymentInjector {
  void injectFragment(ScanQrPaymentFragment fragment);
}
