package at.ixvalor.android.feature.iban.checkout;

/**
 * The result of q() is cast to this type, so it must accept the checkout fragment.
 */
public interface CheckoutInjector {
  void injectFragment(CheckoutFragment fragment);
}
