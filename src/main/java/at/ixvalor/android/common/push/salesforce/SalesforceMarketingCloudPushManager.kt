/*
 * Wires the Salesforce Marketing Cloud SDK in as the app's push manager and passes it the device
 * locale and tags. init sets the SDK log level and hands the push config to SFMCSdk.configure with
 * a callback that logs the outcome. It then queues a requestSdk callback that attaches listeners
 * and writes the language and country profile attributes. The companion object holds the
 * callbacks, and each one forwards to an instance method or to the push module reached through
 * sdk.mp. Each displayed notification is wrapped as a PushMessage and handed to whatever listener
 * the selector returns for it.
 */
package at.ixvalor.android.common.push.salesforce

import android.app.Application
import android.util.Log

import at.ixvalor.android.common.push.PushManager

import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.registration.Registration
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

import locale.LocaleResolver

import logging.Logger2

import app.intent.PushMessage

import app.selector.FirstMatchSelector

/**
 * Push notification manager that integrates with Salesforce Marketing Cloud.
 */
class SalesforceMarketingCloudPushManager(
    private val application: Application,
    private val config: MarketingCloudConfig,
    private val localeResolver: LocaleResolver,
    private val notificationMessageDisplayedListenerProvider: FirstMatchSelector<NotificationManager.NotificationMessageDisplayedListener, PushMessage>,
) : PushManager {

    override fun init() {
        // The level is set before configuring. While it stays at ERROR, logRegistration returns
        // without logging anything.
        MarketingCloudSdk.setLogLevel(Log.ERROR)

        val sfmcSdkModuleConfig = SFMCSdkModuleConfig.Builder().apply {
            pushModuleConfig = config
        }

        // The status callback only logs through complete. It does not gate the requestSdk path
        // below.
        SFMCSdk.configure(application, sfmcSdkModuleConfig.build()) { status ->
            handleInitStatus(this@SalesforceMarketingCloudPushManager, status)
        }

        // This runs ready, which attaches the notification and registration listeners and sets the
        // locale profile attributes.
        SFMCSdk.requestSdk { sdk ->
            handleSdkReady(this@SalesforceMarketingCloudPushManager, sdk)
        }
    }

    /**
     * Log the status of SDK initialization.
     *
     * @param status the status to log.
     */
    private fun complete(status: InitializationStatus) {
        // 1 means success, -1 means failure
        when (status.status) {
            // Status values other than 1 and -1 match no branch and are not logged.
            1 -> Logger2.info("Marketing Cloud Sdk init completed with success")
            -1 -> Logger2.error(
                "Marketing Cloud Sdk init failed",
            )
        }
    }

    /**
     * Initializes the Marketing Cloud listener and registers user language and country.
     *
     * @param sdk the sdk for which the identity is configured.
     */
    private fun ready(sdk: SFMCSdk) {
        // mp supplies the push module interface. Listeners are attached to it, not to the SFMCSdk
        // object.
        sdk.mp { attachListeners(this, it) }
        val identity = sdk.identity
        // With a German-for-Austria locale, the attributes below receive language "de" and country
        // "AT".
        val locale = localeResolver.currentLocale()

        identity.setProfileAttribute(LANGUAGE_ATTRIBUTE, locale.language)
        identity.setProfileAttribute(COUNTRY_ATTRIBUTE, locale.country)
    }

    /**
     * Each call queues its own requestSdk callback. The tag then goes through sendTagToSdk,
     * applyTag and addTagToRegistration, so every tag is committed on its own.
     */
    override fun addTag(tag: String) {
        SFMCSdk.requestSdk { sdk ->
            sendTagToSdk(tag, sdk)
        }
    }

    companion object {

        private const val LANGUAGE_ATTRIBUTE = "USER_LANGUAGE"
        private const val COUNTRY_ATTRIBUTE = "USER_COUNTRY"

        /**
         * Attaches all required listeners to the given push module interface.
         *
         * @param salesforceMarketingCloudPushManager The Salesforce Marketing Cloud push manager.
         * @param pushModuleInterface The push module interface to attach listeners to.
         */
        @JvmStatic
        fun attachListeners(
            salesforceMarketingCloudPushManager: SalesforceMarketingCloudPushManager,
            pushModuleInterface: PushModuleInterface,
        ) {
            registerListeners(salesforceMarketingCloudPushManager, pushModuleInterface)
        }

        @JvmStatic
        fun applyTag(tag: String, pushModuleInterface: PushModuleInterface) {
            addTagToRegistration(tag, pushModuleInterface)
        }

        private fun handleInitStatus(
            salesforcePushManager: SalesforceMarketingCloudPushManager,
            status: InitializationStatus,
        ) {
            salesforcePushManager.complete(status)
        }

        private fun handleSdkReady(
            salesforcePushManager: SalesforceMarketingCloudPushManager,
            sdk: SFMCSdk,
        ) {
            salesforcePushManager.ready(sdk)
        }

        private fun sendTagToSdk(tag: String, sdk: SFMCSdk) {
            sdk.mp { applyTag(tag, it) }
        }

        private fun addTagToRegistration(tag: String, pushModuleInterface: PushModuleInterface) {
            // A fresh editor is opened for each tag. The added tag is sent through commit, so
            // commit must follow addTag.
            val editor = pushModuleInterface.registrationManager.edit()
            editor.addTag(tag)
            editor.commit()
        }

        private fun registerListeners(
            salesforcePushManager: SalesforceMarketingCloudPushManager,
            pushModuleInterface: PushModuleInterface,
        ) {
            // The SDK calls this for each displayed message. The message is routed through the
            // instance's selector.
            pushModuleInterface.notificationManager.registerNotificationMessageDisplayedListener {
                onNotificationDisplayed(salesforcePushManager, it)
            }

            // Registration events are only logged; their data is not stored here.
            pushModuleInterface.registrationManager.registerForRegistrationEvents {
                logRegistration(it)
            }
        }

        private fun onNotificationDisplayed(
            salesforceMarketingCloudPushManager: SalesforceMarketingCloudPushManager,
            notificationMessage: NotificationMessage,
        ) {
            // The SDK message is converted to a PushMessage so the selector can choose a listener.
            // That listener still receives the original NotificationMessage.
            val listener =
                salesforceMarketingCloudPushManager.notificationMessageDisplayedListenerProvider.select(
                    PushMessage.fromNotificationMessage(notificationMessage),
                )
            listener.onNotificationMessageDisplayed(notificationMessage)
        }

        /**
         * Logs registration details when the SDK log level allows debug output.
         *
         * @param registration The registration data to log.
         */
        private fun logRegistration(registration: Registration) {
            // Android log levels rise with severity, with DEBUG at 3 and ERROR at 6. At the ERROR
            // level set in init, 6 > 3 and the method returns early. Only DEBUG or VERBOSE lets
            // the output through.
            if (MarketingCloudSdk.getLogLevel() > Log.DEBUG) {
                return
            }

            Logger2.info("Marketing Cloud update occurred.")
            Logger2.info("Device ID: %1\$s", registration.deviceId())
            Logger2.info("Device Token: %1\$s", registration.systemToken())
            Logger2.info("Subscriber key: %1\$s", registration.contactKey())

            // Each attribute is written on its own line, with its value in brackets.
            for ((key, value) in registration.attributes()) {
                Logger2.info("Attribute %1\$s: [%2\$s]", key, value)
            }

            Logger2.info("Tags: %1\$s", registration.tags())
            Logger2.info("Language: %1\$s", registration.locale())
            // This logs the current clock time at logging, not a time taken from the registration.
            Logger2.info("Last sent: %1\$d", System.currentTimeMillis())
        }
    }
}
