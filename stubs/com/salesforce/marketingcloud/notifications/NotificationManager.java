// Stand-in for Salesforce Marketing Cloud MobilePush SDK: builds and posts the notification for a push and tells the displayed-listeners.
package com.salesforce.marketingcloud.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationManager {
    static final String DEFAULT_CHANNEL_ID = "marketing_cloud_default";
    private static final String DEFAULT_CHANNEL_NAME = "Notifications";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public interface NotificationBuilder {
        NotificationCompat.Builder setupNotificationBuilder(Context context, NotificationMessage notificationMessage);
    }

    public interface NotificationMessageDisplayedListener {
        void onNotificationMessageDisplayed(NotificationMessage notificationMessage);
    }

    private final Context context;
    private final NotificationCustomizationOptions options;
    private final List<NotificationMessageDisplayedListener> displayedListeners = new CopyOnWriteArrayList<>();

    public NotificationManager(Context context, NotificationCustomizationOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public void registerNotificationMessageDisplayedListener(NotificationMessageDisplayedListener listener) {
        if (listener != null && !displayedListeners.contains(listener)) displayedListeners.add(listener);
    }

    /** Builds the message's notification (custom builder if configured, default otherwise), posts it and tells the listeners. */
    public void showNotification(NotificationMessage message) {
        NotificationCompat.Builder builder = options != null
                ? options.getNotificationBuilder().setupNotificationBuilder(context, message)
                : getDefaultNotificationBuilder(context, message, createDefaultNotificationChannel(context),
                        context.getApplicationInfo().icon);
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (builder != null && manager.areNotificationsEnabled()) {
            try {
                manager.notify(NEXT_ID.getAndIncrement(), builder.build());
            } catch (SecurityException e) {
                Log.w("MarketingCloud", "notification not posted: " + e.getMessage());
                return;
            }
        } else {
            return;
        }
        for (NotificationMessageDisplayedListener listener : displayedListeners) {
            listener.onNotificationMessageDisplayed(message);
        }
    }

    /** Creates the default channel where missing (Android 8 and later) and returns its id. */
    public static String createDefaultNotificationChannel(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        if (manager.getNotificationChannelCompat(DEFAULT_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannelCompat.Builder(DEFAULT_CHANNEL_ID,
                    NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(DEFAULT_CHANNEL_NAME).build());
        }
        return DEFAULT_CHANNEL_ID;
    }

    /** A builder with the message's title (the app's label when it has none) and alert text. */
    public static NotificationCompat.Builder getDefaultNotificationBuilder(Context context, NotificationMessage message,
            String channelId, int smallIconResId) {
        String title = message.title();
        if (title == null || title.isEmpty()) {
            ApplicationInfo info = context.getApplicationInfo();
            title = String.valueOf(context.getPackageManager().getApplicationLabel(info));
        }
        String alert = message.alert();
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIconResId)
                .setContentTitle(title)
                .setContentText(alert)
                .setTicker(alert)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert));
    }

    /**
     * The SDK would record the open on its analytics server before running the intent; with no server here the
     * intent is handed back to run as it is.
     */
    public static PendingIntent redirectIntentForAnalytics(Context context, PendingIntent pendingIntent,
            NotificationMessage message, boolean autoCancel) {
        return pendingIntent;
    }
}
