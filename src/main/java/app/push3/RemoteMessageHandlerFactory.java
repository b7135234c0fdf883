/*
 * Exposes RemoteMessageHandler's package-private constructor, passing context, poster, display
 * listener and notification builder in the constructor's parameter order.
 */
package app.push3;

import android.content.Context;

import app.intent.NotificationPoster;

public final class RemoteMessageHandlerFactory {

  public static RemoteMessageHandler create(
      Context context,
      NotificationPoster notifier,
      CalmeFenMessageListener displayListener,
      FeedbackNotificationBuilder notificationFactory) {
    return new RemoteMessageHandler(context, notifier, displayListener, notificationFactory);
  }
}
