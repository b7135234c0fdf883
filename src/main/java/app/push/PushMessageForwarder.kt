/*
 * Passes Firebase RemoteMessages on to the SDK. handleMessage requests the SFMCSdk instance
 * through a callback, then sendToSdk wraps the message in a RemoteMessageReadyListener for the
 * SDK's mp call.
 */
package app.push

import app.intent.MessageHandler2
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class PushMessageForwarder : MessageHandler2 {
    override fun handleMessage(message: RemoteMessage) {
        SFMCSdk.requestSdk { Companion.sendToSdk(message, it) }
    }

    companion object {
        /**
         * Callers that already hold a PushModuleInterface use this path, which skips the SDK
         * request.
         */
        fun forwardMessage(message: RemoteMessage, pmi: PushModuleInterface) =
            deliverToPushModule(message, pmi)

        private fun sendToSdk(message: RemoteMessage, sdk: SFMCSdk) =
            sdk.mp(RemoteMessageReadyListener(message))

        private fun deliverToPushModule(message: RemoteMessage, pmi: PushModuleInterface) {
            pmi.pushMessageManager.handleMessage(message)
        }
    }
}
