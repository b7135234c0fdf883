/*
 * Contract that injectOnce casts the component to in order to fill a DebitCardSecurityFragment.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity;

public interface DebitCardSecurityInjector {
  void inject(DebitCardSecurityFragment fragment);
}
