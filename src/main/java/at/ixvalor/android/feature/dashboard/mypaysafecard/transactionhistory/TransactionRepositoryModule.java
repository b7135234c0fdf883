/*
 * Supplies the account TransactionDataSource: the TransactionHistoryModule instance builds a
 * repository over the Retrofit service, and a null result is rejected with an exception. The
 * service argument is of the type TransactionApiModule provides.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

import at.ixvalor.android.feature.dashboard.common.TransactionDataSource;

public final class TransactionRepositoryModule {
    public static TransactionDataSource provideTransactionRepository(TransactionHistoryModule transactionHistoryModule, AccountTransactionsRetrofitService accountTransactionsRetrofitService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(transactionHistoryModule.provideAccountTransactionsRepository(accountTransactionsRetrofitService));
    }
}
