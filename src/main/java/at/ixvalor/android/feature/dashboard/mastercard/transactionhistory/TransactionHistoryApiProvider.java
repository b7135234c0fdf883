package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

import retrofit2.g0_2;

import bi.e_2;
import bi.f_2;

public final class TransactionHistoryApiProvider implements f_2 {
  /**
   * This is static, and the module builds the service from the Retrofit instance the caller passes
   * in.
   */
  public static MastercardTransactionsService provideApiService(TransactionHistoryModule instance,
      g0_2 retrofit) {
    return e_2.e(instance.provideTransactionsService(retrofit));
  }
}
