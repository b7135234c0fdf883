package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu;

/**
 * Implemented by the object generatedComponent() returns, and called at most once per bottom sheet instance.
 */
public interface TransactionDetailsMenuFragmentInjector {

    void injectFragment(TransactionDetailsMenuBottomSheetDialogFragment transactionDetailsMenuBottomSheetDialogFragment);
}
