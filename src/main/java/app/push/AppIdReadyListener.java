/*
 * Ready callback for the push module that carries one app id. The general ready(ModuleInterface)
 * hands this listener and the module to PushReadyDispatcher.dispatchReady. The push-specific ready
 * passes the id and the push module to SalesforceMarketingCloudPushManager.applyTag, which applies
 * the id as a tag.
 */
package app.push;

import at.ixvalor.android.common.push.salesforce.SalesforceMarketingCloudPushManager;

import app.push2.PushReadyDispatcher;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class AppIdReadyListener implements PushModuleReadyListener {

    public final String appId;

    public AppIdReadyListener(String appId) {
        this.appId = appId;
    }

    @Override
    public void ready(ModuleInterface module) {
        PushReadyDispatcher.dispatchReady(this, module);
    }

    @Override
    public final void ready(PushModuleInterface push) {
        SalesforceMarketingCloudPushManager.applyTag(appId, push);
    }
}
