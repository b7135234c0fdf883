/*
 * Single-method contract the fragment's component implements to inject fields into a
 * MastercardNotificationPreferencesFragment.
 */
package at.ixvalor.android.feature.account.notifications.mastercard;

public interface MastercardNotificationPreferencesFragmentInjector {
  void injectMastercardNotificationPreferencesFragment(
      MastercardNotificationPreferencesFragment mastercardNotificationPreferencesFragment);
}
