/*
 * Contract that injectOnce casts the component to in order to fill a ChangeCardPinFragment.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

public interface ChangeCardPinInjector {
  void inject(ChangeCardPinFragment fragment);
}
