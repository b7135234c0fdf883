// Stand-in for Salesforce Marketing Cloud MobilePush SDK: tells Marketing Cloud pushes apart, hands them to the notification manager and keeps the push token.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.Map;

public final class PushMessageManager {
    /** A push is Marketing Cloud's when its data names the sender "SFMC" under "_sid". */
    private static final String KEY_SENDER = "_sid";
    private static final String SENDER = "SFMC";

    private final NotificationManager notificationManager;
    private final RegistrationManager registrationManager;

    public PushMessageManager(NotificationManager notificationManager, RegistrationManager registrationManager) {
        this.notificationManager = notificationManager;
        this.registrationManager = registrationManager;
    }

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && isMarketingCloudPush(message.getData());
    }

    public static boolean isMarketingCloudPush(Map<String, String> data) {
        return data != null && SENDER.equals(data.get(KEY_SENDER));
    }

    /** Shows a Marketing Cloud push; returns false (and does nothing) for any other push. */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) return false;
        notificationManager.showNotification(NotificationMessage.fromPayload(message.getData()));
        return true;
    }

    public void setPushToken(String token) {
        registrationManager.edit().setSystemToken(token).commit();
    }
}
