/*
 * Static helpers that write a DashboardCallbacks and an ErrorMessageFormatter straight into an
 * IbanTransactionHistoryFragment's fields, with no null checks.
 */
package at.ixvalor.android.feature.dashboard.iban.transactionhistory;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

public final class IbanTransactionHistoryFragmentFieldSetters {


    public static void injectViewModelFactory(IbanTransactionHistoryFragment ibanTransactionHistoryFragment, DashboardCallbacks dashboardCallbacks) {
        ibanTransactionHistoryFragment.navigator = dashboardCallbacks;
    }


    /**
     * The formatter goes into the restApiErrorMessageUtil field; a repeated call replaces it.
     */
    public static void injectUtils(IbanTransactionHistoryFragment ibanTransactionHistoryFragment, ErrorMessageFormatter errorMessageFormatter) {
        ibanTransactionHistoryFragment.restApiErrorMessageUtil = errorMessageFormatter;
    }


}
