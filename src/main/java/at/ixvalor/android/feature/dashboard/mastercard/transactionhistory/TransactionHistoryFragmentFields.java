package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

/**
 * Injection code calls these to write MasterCardTransactionHistoryFragment fields directly.
 * setFormatter fills restApiErrorMessageUtil, and setDashboardNavigator fills navigator. Values
 * are stored without null checks.
 */
public final class TransactionHistoryFragmentFields {
  public static void setDashboardNavigator(MasterCardTransactionHistoryFragment instance,
      DashboardCallbacks dashboardNavigator) {
    instance.navigator = dashboardNavigator;
  }

  public static void setFormatter(MasterCardTransactionHistoryFragment instance,
      ErrorMessageFormatter formatter) {
    instance.restApiErrorMessageUtil = formatter;
  }
}
