package notification;

import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notification helper: creates the notification channel the app posts to.
 */
public class NotificationManager {

  /** Id of the app's default notification channel. */
  public static final String DEFAULT_CHANNEL_ID = "default";

  private final Context context;

  public NotificationManager(Context context) {
    this.context = context;
  }

  /**
   * Creates the default channel (Android O and later), named after the app. Creating an existing
   * channel again only updates its name.
   */
  public void createNotificationChannels() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
      NotificationManagerCompat.from(context).createNotificationChannel(
          new NotificationChannel(DEFAULT_CHANNEL_ID, name, android.app.NotificationManager.IMPORTANCE_DEFAULT));
    }
  }
}
