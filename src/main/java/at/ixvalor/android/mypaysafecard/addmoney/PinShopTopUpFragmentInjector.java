package at.ixvalor.android.mypaysafecard.addmoney;

/**
 * The generated component is cast to this to inject PinShopTopUpFragment.
 */
public interface PinShopTopUpFragmentInjector {
  void injectPinShopTopUpFragment(PinShopTopUpFragment fragment);
}
