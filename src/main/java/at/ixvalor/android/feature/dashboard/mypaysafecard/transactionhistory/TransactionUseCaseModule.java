/*
 * Supplies a TransactionListTransformer built by the TransactionHistoryModule instance from the
 * given TransactionListItemMapper. A null result is rejected with an exception instead of being
 * handed on to its consumers.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

import app.dashboard.transactions.TransactionListItemMapper;
import app.dashboard.transactions.TransactionListTransformer;

public final class TransactionUseCaseModule {
    public static TransactionListTransformer provideTransactionUseCase(TransactionHistoryModule transactionHistoryModule, TransactionListItemMapper transactionListItemMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(transactionHistoryModule.provideTransactionMapper(transactionListItemMapper));
    }
}
