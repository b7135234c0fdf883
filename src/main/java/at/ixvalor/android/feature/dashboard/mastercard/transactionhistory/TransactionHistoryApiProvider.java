/*
 * Builds the MastercardTransactionsService from Retrofit through the module's
 * provideTransactionsService, and rejects a null result with NullPointerException.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class TransactionHistoryApiProvider {
  public static MastercardTransactionsService provideApiService(TransactionHistoryModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsService(retrofit));
  }
}
