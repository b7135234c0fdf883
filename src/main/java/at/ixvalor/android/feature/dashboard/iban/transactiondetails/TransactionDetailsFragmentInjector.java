package at.ixvalor.android.feature.dashboard.iban.transactiondetails;

/**
 * Implemented by the object generatedComponent() returns. It is invoked at most once per fragment instance.
 */
public interface TransactionDetailsFragmentInjector {

    void injectFragment(TransactionDetailsFragment transactionDetailsFragment);
}
