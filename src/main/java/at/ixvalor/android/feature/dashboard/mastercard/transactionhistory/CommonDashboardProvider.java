/*
 * Supplies the TransactionDataSource by delegating to
 * TransactionHistoryModule.provideTransactionsRestApi. checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

import at.ixvalor.android.feature.dashboard.common.TransactionDataSource;

import dagger.internal.Preconditions;

public final class CommonDashboardProvider {
  public static TransactionDataSource provideDashboardCommon(TransactionHistoryModule instance,
      MastercardTransactionsService transactionsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsRestApi(transactionsService));
  }
}
