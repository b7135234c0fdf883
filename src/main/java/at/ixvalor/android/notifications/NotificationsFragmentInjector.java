/*
 * Injection entry point the generated component implements for NotificationsFragment.
 */
package at.ixvalor.android.notifications;

public interface NotificationsFragmentInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
