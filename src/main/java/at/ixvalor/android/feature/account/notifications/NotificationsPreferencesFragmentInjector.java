/*
 * Contract the fragment's component must implement so the base class can inject it.
 */
package at.ixvalor.android.feature.account.notifications;

public interface NotificationsPreferencesFragmentInjector {
  void inject(NotificationsPreferencesFragment arg0);
}
