/*
 * Component contract that injectOnce casts to in order to inject ChoosePreferredPaymentFragment.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosepayment;

public interface ChoosePreferredPaymentInjector {

    void inject(ChoosePreferredPaymentFragment fragment);

}
