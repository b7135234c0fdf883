package at.ixvalor.android.feature.iban.topup.mypaysafecard;

/**
 * MyIxvalorIbanTopUpHiltBase casts the object from q() to this type.
 */
public interface MyIxvalorIbanTopUpInjector {
  void injectMyIxvalorIbanTopUp(MyIxvalorIbanTopUpFragment myIxvalorIbanTopUpFragment);
}
