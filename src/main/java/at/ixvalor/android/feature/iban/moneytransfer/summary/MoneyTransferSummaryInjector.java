/*
 * Component contract that injectOnce casts to in order to inject the summary fragment.
 */
package at.ixvalor.android.feature.iban.moneytransfer.summary;

public interface MoneyTransferSummaryInjector {

    void inject(MoneyTransferSummaryFragment fragment);

}
