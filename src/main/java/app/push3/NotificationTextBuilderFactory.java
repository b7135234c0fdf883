/*
 * Creates a NotificationTextBuilder from a context and an error formatter through its
 * package-private constructor.
 */
package app.push3;

import android.content.Context;

import at.ixvalor.android.core.common.util.ErrorMessageFormatter;

public final class NotificationTextBuilderFactory {

  public static NotificationTextBuilder create(Context context, ErrorMessageFormatter errorMapper) {
    return new NotificationTextBuilder(context, errorMapper);
  }
}
