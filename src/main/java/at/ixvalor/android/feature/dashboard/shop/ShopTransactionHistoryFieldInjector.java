/*
 * Sets a ShopTransactionHistoryFragment's dependencies by assigning its fields directly.
 * setDashboard stores the dashboard callbacks in navigator, and setCommonUtils stores the error
 * formatter in restApiErrorMessageUtil. No argument is checked, so a null value ends up in the
 * field as it is.
 */
package at.ixvalor.android.feature.dashboard.shop;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

public final class ShopTransactionHistoryFieldInjector {
    public static void setDashboard(ShopTransactionHistoryFragment shopTransactionHistoryFragment, DashboardCallbacks dashboardCallbacks) {
        shopTransactionHistoryFragment.navigator = dashboardCallbacks;
    }

    public static void setCommonUtils(ShopTransactionHistoryFragment shopTransactionHistoryFragment, ErrorMessageFormatter errorMessageFormatter) {
        shopTransactionHistoryFragment.restApiErrorMessageUtil = errorMessageFormatter;
    }
}
