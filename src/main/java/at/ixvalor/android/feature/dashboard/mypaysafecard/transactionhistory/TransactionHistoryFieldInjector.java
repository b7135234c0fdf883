/*
 * Sets a PscTransactionHistoryFragment's dependencies by writing its fields directly. setDashboard
 * puts the dashboard callbacks in navigator, and setCommonUtils puts the error formatter in
 * restApiErrorMessageUtil. Neither checks its arguments, so a null value is stored as it is.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

public final class TransactionHistoryFieldInjector {
    public static void setDashboard(PscTransactionHistoryFragment pscTransactionHistoryFragment, DashboardCallbacks dashboardCallbacks) {
        pscTransactionHistoryFragment.navigator = dashboardCallbacks;
    }

    public static void setCommonUtils(PscTransactionHistoryFragment pscTransactionHistoryFragment, ErrorMessageFormatter errorMessageFormatter) {
        pscTransactionHistoryFragment.restApiErrorMessageUtil = errorMessageFormatter;
    }
}
