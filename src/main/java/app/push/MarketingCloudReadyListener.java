/*
 * Ready callback for the push module that holds a SalesforceMarketingCloudPushManager. The general
 * ready(ModuleInterface) routes this listener and the module through
 * PushReadyDispatcher.dispatchReady. The push-specific ready passes the manager and the push
 * module to attachListeners.
 */
package app.push;

import at.ixvalor.android.common.push.salesforce.SalesforceMarketingCloudPushManager;

import app.push2.PushReadyDispatcher;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class MarketingCloudReadyListener implements PushModuleReadyListener {
    public final SalesforceMarketingCloudPushManager pushManager;

    public MarketingCloudReadyListener(SalesforceMarketingCloudPushManager pushManager) {
        this.pushManager = pushManager;
    }

    /**
     * This method checks nothing itself; it passes any module type, together with this listener,
     * to PushReadyDispatcher.
     */
    @Override
    public void ready(ModuleInterface module) {
        PushReadyDispatcher.dispatchReady(this, module);
    }

    @Override
    public final void ready(PushModuleInterface push) {
        SalesforceMarketingCloudPushManager.attachListeners(pushManager, push);
    }
}
