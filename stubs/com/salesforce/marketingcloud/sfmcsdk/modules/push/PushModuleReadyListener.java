// Stand-in for Salesforce Marketing Cloud MobilePush SDK: called with the push module once it is ready.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;

public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);

    default void ready(ModuleInterface module) {
        DefaultImpls.ready(this, module);
    }

    /** The generic ready(ModuleInterface) as a static call, for implementations that override it. */
    final class DefaultImpls {
        private DefaultImpls() {}

        public static void ready(PushModuleReadyListener listener, ModuleInterface module) {
            if (module instanceof PushModuleInterface) listener.ready((PushModuleInterface) module);
        }
    }
}
