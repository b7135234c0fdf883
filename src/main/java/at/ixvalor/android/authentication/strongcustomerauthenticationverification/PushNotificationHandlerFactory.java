/*
 * Public way to build a PushNotificationHandler, whose constructor is package-private.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import android.content.Context;

import app.intent.NotificationPoster;

public final class PushNotificationHandlerFactory {

  public static PushNotificationHandler newInstance(PushNotificationBuilder builder,
      NotificationPoster notifier, Context context) {
    return new PushNotificationHandler(builder, notifier, context);
  }
}
