package app.helpers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.intent.PendingIntentFlags;

/**
 * Utility class to build a PendingIntent for a notification
 */
public final class NotificationIntentBuilder {

  private final Context context;
  private final Intent intent;

  private Bundle extras;

  /**
   * Creates an instance of the notification intent builder
   *
   * @param context        The application context
   * @param originActivity The activity to be opened from the notification
   */
  public NotificationIntentBuilder(
      @NonNull final Context context,
      @NonNull final Class<? extends Activity> originActivity
  ) {
    this.context = context;
    intent = new Intent(context, originActivity);
    // NEW_TASK is needed when starting from a non-activity context. CLEAR_TASK drops the existing
    // task first.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
  }

  /**
   * Used as the request code, because PendingIntent matching ignores extras. Intents differing
   * only in extras would otherwise share one PendingIntent. Only values count, keys are ignored,
   * and collisions are possible. Null extras give 0.
   */
  private int computeExtrasHash() {
    int seed = 0;
    if (extras != null) {
      for (final String key : extras.keySet()) {
        final Object value = extras.get(key);
        seed = 31 * seed + (value != null ? value.hashCode() : 0);
      }
    }
    return seed;
  }

  /**
   * Builds a pending intent
   *
   * @return PendingIntent A notification intent
   */
  public PendingIntent build() {
    // Call after withExtras so the request code reflects the extras actually attached.
    return PendingIntent.getActivity(context, computeExtrasHash(), intent, PendingIntentFlags.INSTANCE.getImmutablePendingIntentFlags());
  }

  /**
   * Sets the extras to be added to the notification intent
   *
   * @param extras The extras bundle
   * @return NotificationIntentBuilder this
   */
  @NonNull
  public NotificationIntentBuilder withExtras(@Nullable final Bundle extras) {
    this.extras = extras;
    // The whole bundle is nested under one key rather than merged into the intent's extras.
    intent.putExtra("at.ixvalor.android.key_extra_notification_content_intent_builder_args", extras);
    return this;
  }
}
