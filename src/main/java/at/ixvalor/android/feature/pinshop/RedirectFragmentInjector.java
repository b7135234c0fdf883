package at.ixvalor.android.feature.pinshop;

/**
 * PinShopBaseFragment casts the result of generatedComponent() to this type; anything else fails with
 * ClassCastException.
 */
public interface RedirectFragmentInjector {
      void inject(RedirectFragment redirectFragment);
}
