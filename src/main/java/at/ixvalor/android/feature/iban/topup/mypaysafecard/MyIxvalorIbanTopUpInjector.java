package at.ixvalor.android.feature.iban.topup.mypaysafecard;

/**
 * MyIxvalorIbanTopUpHiltBase casts the object from generatedComponent() to this type.
 */
public interface MyIxvalorIbanTopUpInjector {
  void injectMyIxvalorIbanTopUp(MyIxvalorIbanTopUpFragment myIxvalorIbanTopUpFragment);
}
