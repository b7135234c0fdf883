package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

import app.dashboard.transactions.TransactionListItemMapper;
import app.dashboard.transactions.TransactionListTransformer;

import bi.e_2;
import bi.f_2;

public final class TransactionHistoryRepositoryProvider implements f_2 {
  /**
   * This is static, and the module turns the given TransactionListItemMapper into the
   * TransactionListTransformer it returns.
   */
  public static TransactionListTransformer provideRepository(TransactionHistoryModule instance,
      TransactionListItemMapper repository) {
    return e_2.e(instance.provideTransactionMapper(repository));
  }
}
