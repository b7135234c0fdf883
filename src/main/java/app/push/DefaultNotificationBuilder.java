/*
 * Builds the fallback notification. It starts from the SDK's default builder on the default
 * channel, sets the color, clears the large icon and turns on auto-cancel. It then adds a tap
 * action that opens the message URL if there is one, and otherwise the app's launch activity. The
 * tap action is wrapped for analytics by the SDK. If the app has no launch intent, the
 * notification is returned with no tap action.
 */
package app.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import app.intent.PendingIntentFlags;
import app.res.ids.ColorIds;
import app.res.ids.DrawableIds;

import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

import java.util.Random;

public class DefaultNotificationBuilder implements NotificationManager.NotificationBuilder {
    DefaultNotificationBuilder() {}

    @NonNull
    @Override
    public NotificationCompat.Builder setupNotificationBuilder(@NonNull Context context, @NonNull NotificationMessage notificationMessage) {
        int notificationColor = ColorIds.colorIdC;

        int smallIconResId = DrawableIds.drawableIdS;
        NotificationCompat.Builder builder = NotificationManager.getDefaultNotificationBuilder(context, notificationMessage, NotificationManager.createDefaultNotificationChannel(context), smallIconResId);
        builder.setColor(androidx.core.content.ContextCompat.getColor(context, notificationColor));
        // Passing null removes any large icon the default builder may have set.
        builder.setLargeIcon((android.graphics.Bitmap) null);
        builder.setAutoCancel(true);

        // Open the message URL when present, otherwise launch the app.
        String urlRedirectForNotification = notificationMessage.url();
        Intent intent;
        if (TextUtils.isEmpty(urlRedirectForNotification)) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                return builder;
            }
            // NEW_TASK is needed because the activity is started from a non-Activity context; the
            // URL branch below does not add this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlRedirectForNotification));
        }

        // A random request code keeps PendingIntents apart, so a later notification with an equal
        // intent does not reuse or overwrite an earlier one's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                new Random().nextInt(),
                intent,
                PendingIntentFlags.INSTANCE.getImmutablePendingIntentFlags()
        );
        PendingIntent pi = NotificationManager.redirectIntentForAnalytics(context, contentIntent, notificationMessage, true);
        builder.setContentIntent(pi);

        return builder;
    }

}
