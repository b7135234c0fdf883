package at.ixvalor.android.feature.iban.checkout;

/**
 * The result of generatedComponent() is cast to this type, so it must accept the checkout fragment.
 */
public interface CheckoutInjector {
  void injectFragment(CheckoutFragment fragment);
}
