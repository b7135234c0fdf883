package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

/**
 * The object returned by generatedComponent() must implement this interface, or the cast in injectFragment throws
 * ClassCastException.
 */
public interface TransactionHistoryInjector {
  void injectTransactionHistory(MasterCardTransactionHistoryFragment masterCardTransactionHistoryFragment);
}
