// Stand-in for Salesforce Marketing Cloud MobilePush SDK: the push module's managers.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

public interface PushModuleInterface extends ModuleInterface {
    PushMessageManager getPushMessageManager();

    RegistrationManager getRegistrationManager();

    NotificationManager getNotificationManager();
}
