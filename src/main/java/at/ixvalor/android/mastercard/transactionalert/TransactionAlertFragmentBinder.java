/*
 * Injects a view model by writing it straight into the fragment's viewModel field.
 */
package at.ixvalor.android.mastercard.transactionalert;

public final class TransactionAlertFragmentBinder {

    public static void bindViewModel(TransactionAlertFragment fragment, TransactionAlertViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
