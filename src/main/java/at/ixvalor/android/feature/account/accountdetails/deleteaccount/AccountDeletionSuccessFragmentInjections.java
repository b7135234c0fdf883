/*
 * Static setters that write injected dependencies straight into AccountDeletionSuccessFragment
 * fields. Each one is a plain assignment with no checks, so a null argument is stored as given and
 * a second call overwrites the earlier value.
 */
package at.ixvalor.android.feature.account.accountdetails.deleteaccount;

import at.ixvalor.android.core.common.SessionLogout;
import at.ixvalor.android.feature.account.AccountNavigator;

/**
 * Assigns the injected dependencies to the fields of {@link AccountDeletionSuccessFragment}.
 */
public final class AccountDeletionSuccessFragmentInjections {

    public static void setFirstService(AccountDeletionSuccessFragment fragment,
                                       SessionLogout logoutService) {
        fragment.logoutService = logoutService;
    }

    public static void setSecondService(AccountDeletionSuccessFragment fragment,
                                        AccountNavigator navigator) {
        fragment.navigator = navigator;
    }
}
