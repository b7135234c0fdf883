/*
 * Supplies the account transactions Retrofit service. The passed TransactionHistoryModule instance
 * builds it from Retrofit, and a null result is rejected with an exception.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

import retrofit2.Retrofit;

public final class TransactionApiModule {
    public static AccountTransactionsRetrofitService provideTransactionService(TransactionHistoryModule transactionHistoryModule, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(transactionHistoryModule.provideRetrofitService(retrofit));
    }
}
