/*
 * Static helpers that write a bottom sheet alerter and an error message formatter straight into a
 * TransactionDetailsFragment's fields, without null checks.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class TransactionDetailsFragmentFieldSetters {


    /**
     * Stores the alerter as given; calling again replaces the earlier one.
     */
    public static void injectBottomSheetAlerter(TransactionDetailsFragment transactionDetailsFragment, BottomSheetAlerter bottomSheetAlerter) {
        transactionDetailsFragment.bottomSheetAlerter = bottomSheetAlerter;
    }

    public static void injectUtils(TransactionDetailsFragment transactionDetailsFragment, ErrorMessageFormatter errorMessageFormatter) {
        transactionDetailsFragment.errorMessageUtil = errorMessageFormatter;
    }

}
