/*
 * Ready callback for the push module that holds one Firebase RemoteMessage. The general ready goes
 * through PushReadyDispatcher.dispatchReady. The push-specific ready forwards the stored message
 * to that push module through PushMessageForwarder.Companion.forwardMessage. The message is fixed
 * when the listener is built, so each message needs its own listener.
 */
package app.push;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import app.push2.PushReadyDispatcher;

public final class RemoteMessageReadyListener implements PushModuleReadyListener {

    public final RemoteMessage remoteMessage;

    public RemoteMessageReadyListener(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    @Override
    public void ready(ModuleInterface module) {
        PushReadyDispatcher.dispatchReady(this, module);
    }

    @Override
    public final void ready(PushModuleInterface push) {
        PushMessageForwarder.Companion.forwardMessage(remoteMessage, push);
    }
}
