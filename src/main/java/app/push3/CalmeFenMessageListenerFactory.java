/*
 * Creates a CalmeFenMessageListener through its package-private constructor, passing tracker, use
 * case and context in the same order.
 */
package app.push3;

import android.content.Context;

import app.tracking.PushNotificationTracker;
import app.usecase.UseCase;

public final class CalmeFenMessageListenerFactory {

  public static CalmeFenMessageListener create(PushNotificationTracker loadCallback,
      UseCase pushTracker, Context context) {
    return new CalmeFenMessageListener(loadCallback, pushTracker, context);
  }
}
