/*
 * Returns the TransactionListTransformer from TransactionHistoryModule.provideTransactionMapper,
 * given a TransactionListItemMapper passed as repository. checkNotNullFromProvides throws
 * NullPointerException if that result is null.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

import app.dashboard.transactions.TransactionListItemMapper;
import app.dashboard.transactions.TransactionListTransformer;

import dagger.internal.Preconditions;

public final class TransactionHistoryRepositoryProvider {
  public static TransactionListTransformer provideRepository(TransactionHistoryModule instance,
      TransactionListItemMapper repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionMapper(repository));
  }
}
