/*
 * Single-method contract the fragment's component must implement to inject a
 * MarketingPreferencesFragment.
 */
package at.ixvalor.android.feature.account.notifications.marketing;

public interface MarketingPreferencesFragmentInjector {
  void injectMarketingPreferencesFragment(
      MarketingPreferencesFragment marketingPreferencesFragment);
}
