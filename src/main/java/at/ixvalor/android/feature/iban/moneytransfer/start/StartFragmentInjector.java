/*
 * MoneyTransferStartBase.inject casts its generated component to this and calls it at most once
 * per fragment.
 */
package at.ixvalor.android.feature.iban.moneytransfer.start;

public interface StartFragmentInjector {
  void injectFragment(MoneyTransferStartFragment fragment);
}
