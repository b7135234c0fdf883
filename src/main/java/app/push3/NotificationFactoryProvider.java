package app.push3;

import app.inject.Factory;

public final class NotificationFactoryProvider implements Factory {

  public static FeedbackNotificationBuilder create(Object textBuilder) {
    // Any argument that is not a NotificationTextBuilder throws ClassCastException here.
    return new FeedbackNotificationBuilder((NotificationTextBuilder) textBuilder);
  }
}
