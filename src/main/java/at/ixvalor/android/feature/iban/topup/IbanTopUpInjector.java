package at.ixvalor.android.feature.iban.topup;

/**
 * IbanTopUpHiltBase casts the result of q() to this before injecting.
 */
public interface IbanTopUpInjector {
  void injectIbanTopUp(IbanTopUpFragment ibanTopUpFragment);
}
