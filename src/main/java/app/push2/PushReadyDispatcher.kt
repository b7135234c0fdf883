/*
 * Hands a generic SDK module to a push-ready listener as the push module interface in a single
 * call.
 */
package app.push2

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

object PushReadyDispatcher {

    @JvmStatic
    fun dispatchReady(listener: PushModuleReadyListener, module: ModuleInterface) {
        // A module that is not a PushModuleInterface throws ClassCastException here, before the
        // listener runs.
        val pushModuleInterface = module as PushModuleInterface
        listener.ready(pushModuleInterface)
    }
}
