/*
 * Static helpers that assign injected objects directly to fields of a
 * TransactionDetailsMenuBottomSheetDialogFragment, each stored as passed with no null check.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu;

import at.ixvalor.android.feature.dashboard.DashboardCallbacks;

public final class TransactionDetailsMenuFragmentFieldSetters {



    /**
     * Sets the fragment's navigator field to the given DashboardCallbacks instance.
     */
    public static void injectViewModelFactory(TransactionDetailsMenuBottomSheetDialogFragment transactionDetailsMenuBottomSheetDialogFragment, DashboardCallbacks dashboardCallbacks) {
        transactionDetailsMenuBottomSheetDialogFragment.navigator = dashboardCallbacks;
    }

    /**
     * Sets the tracker field; a later call overwrites the earlier value.
     */
    public static void injectDetailsFactory(TransactionDetailsMenuBottomSheetDialogFragment transactionDetailsMenuBottomSheetDialogFragment, TransactionDetailsMenuTracker transactionDetailsMenuTracker) {
        transactionDetailsMenuBottomSheetDialogFragment.tracker = transactionDetailsMenuTracker;
    }


}
