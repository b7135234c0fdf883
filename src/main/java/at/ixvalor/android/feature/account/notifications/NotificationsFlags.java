/*
 * Feature switch that always returns true, so every check on it passes.
 */
package at.ixvalor.android.feature.account.notifications;

public final class NotificationsFlags {
  public static boolean notificationsFeature() {
    return true;
  }
}
