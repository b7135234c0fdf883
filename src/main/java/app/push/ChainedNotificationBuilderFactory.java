/*
 * Public way to build a ChainedNotificationBuilder from a selector, because that class's
 * constructor is package-private.
 */
package app.push;

import com.salesforce.marketingcloud.notifications.NotificationManager;

import app.intent.PushMessage;
import app.selector.FirstMatchSelector;

public final class ChainedNotificationBuilderFactory {
    public static ChainedNotificationBuilder create(FirstMatchSelector<NotificationManager.NotificationBuilder, PushMessage> selector) {
        return new ChainedNotificationBuilder(selector);
    }
}
