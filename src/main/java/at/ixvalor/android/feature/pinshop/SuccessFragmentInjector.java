package at.ixvalor.android.feature.pinshop;

/**
 * PinShopNavigationBaseFragment casts the result of generatedComponent() to this type; anything else fails with
 * ClassCastException.
 */
public interface SuccessFragmentInjector {
      void inject(SuccessFragment successFragment);
}
