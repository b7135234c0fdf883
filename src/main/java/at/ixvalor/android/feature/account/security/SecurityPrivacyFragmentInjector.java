/*
 * Single-method contract the fragment's component implements to inject a SecurityPrivacyFragment.
 */
package at.ixvalor.android.feature.account.security;

public interface SecurityPrivacyFragmentInjector {
  void injectSecurityPrivacyFragment(SecurityPrivacyFragment securityPrivacyFragment);
}
