package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

/**
 * The object returned by BaseTransactionHistoryFragment.q() is cast to this type, so it must
 * implement it.
 */
public interface TransactionHistoryInjector {
  void injectTransactionHistoryFragment(PscTransactionHistoryFragment pscTransactionHistoryFragment);
}
