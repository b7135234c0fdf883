package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

/**
 * The object returned by BaseTransactionHistoryFragment.generatedComponent() is cast to this type, so it must
 * implement it.
 */
public interface TransactionHistoryInjector {
  void injectTransactionHistoryFragment(PscTransactionHistoryFragment pscTransactionHistoryFragment);
}
