package at.ixvalor.android.feature.dashboard.iban.transactionhistory;

/**
 * Implemented by the object generatedComponent() returns. The base class calls it at most once per fragment.
 */
public interface IbanTransactionHistoryFragmentInjector {

    void injectFragment(IbanTransactionHistoryFragment ibanTransactionHistoryFragment);
}
