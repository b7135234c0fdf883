package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

import at.ixvalor.android.feature.dashboard.common.TransactionDataSource;

import bi.e_2;
import bi.f_2;

public final class CommonDashboardProvider implements f_2 {
  /**
   * This is static, so callers need no instance of this class. The module instance is passed in
   * explicitly.
   */
  public static TransactionDataSource provideDashboardCommon(TransactionHistoryModule instance,
      MastercardTransactionsService transactionsService) {
    return e_2.e(instance.provideTransactionsRestApi(transactionsService));
  }
}
