package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

import retrofit2.Retrofit;

public final class TransactionApiModule implements bi.f_2 {
    /**
     * TransactionRepositoryModule takes this service type as its input.
     */
    public static AccountTransactionsRetrofitService provideTransactionService(TransactionHistoryModule transactionHistoryModule, Retrofit retrofit) {
        return bi.e_2.e(transactionHistoryModule.provideRetrofitService(retrofit));
    }
}
