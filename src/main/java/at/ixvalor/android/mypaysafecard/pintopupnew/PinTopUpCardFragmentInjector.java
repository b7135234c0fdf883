/*
 * Injection entry point the generated component implements for PinTopUpCardFragment.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew;

public interface PinTopUpCardFragmentInjector {
  void injectPinTopUpCardFragment(PinTopUpCardFragment pinTopUpCardFragment);
}
