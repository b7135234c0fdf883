/*
 * Component contract that injectOnce casts to in order to inject ChooseSpendingFrequencyFragment.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosefrequency;

public interface ChooseSpendingFrequencyInjector {

    void inject(ChooseSpendingFrequencyFragment fragment);

}
