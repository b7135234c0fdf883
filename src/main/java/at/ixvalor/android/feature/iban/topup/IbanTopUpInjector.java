package at.ixvalor.android.feature.iban.topup;

/**
 * IbanTopUpHiltBase casts the result of generatedComponent() to this before injecting.
 */
public interface IbanTopUpInjector {
  void injectIbanTopUp(IbanTopUpFragment ibanTopUpFragment);
}
