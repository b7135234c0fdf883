/*
 * Injection entry point the generated component implements for CalmeFenTopUpFragment.
 */
package at.ixvalor.android.mypaysafecard.addmoney.calmefen;

public interface CalmeFenTopUpFragmentInjector {
  void injectCalmeFenTopUpFragment(CalmeFenTopUpFragment calmeFenTopUpFragment);
}
