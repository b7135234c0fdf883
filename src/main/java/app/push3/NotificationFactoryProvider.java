/*
 * Casts the argument to NotificationTextBuilder and wraps it in a FeedbackNotificationBuilder.
 */
package app.push3;

public final class NotificationFactoryProvider {

  public static FeedbackNotificationBuilder create(Object textBuilder) {
    return new FeedbackNotificationBuilder((NotificationTextBuilder) textBuilder);
  }
}
