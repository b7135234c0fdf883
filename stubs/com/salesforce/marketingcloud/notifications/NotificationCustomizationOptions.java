// Stand-in for Salesforce Marketing Cloud MobilePush SDK: names the builder that shapes each push notification.
package com.salesforce.marketingcloud.notifications;

/**
 * Only the custom-builder form of create exists here; the SDK also offers icon-based forms.
 */
public final class NotificationCustomizationOptions {
    private final NotificationManager.NotificationBuilder notificationBuilder;

    private NotificationCustomizationOptions(NotificationManager.NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
    }

    public static NotificationCustomizationOptions create(NotificationManager.NotificationBuilder notificationBuilder) {
        if (notificationBuilder == null) throw new IllegalArgumentException("notificationBuilder == null");
        return new NotificationCustomizationOptions(notificationBuilder);
    }

    public NotificationManager.NotificationBuilder getNotificationBuilder() {
        return notificationBuilder;
    }
}
