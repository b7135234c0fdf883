package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

import app.dashboard.transactions.TransactionListItemMapper;
import app.dashboard.transactions.TransactionListTransformer;

public final class TransactionUseCaseModule implements bi.f_2 {
    /**
     * Returns the TransactionListTransformer that provideTransactionMapper builds from the given
     * item mapper.
     */
    public static TransactionListTransformer provideTransactionUseCase(TransactionHistoryModule transactionHistoryModule, TransactionListItemMapper transactionListItemMapper) {
        return bi.e_2.e(transactionHistoryModule.provideTransactionMapper(transactionListItemMapper));
    }
}
