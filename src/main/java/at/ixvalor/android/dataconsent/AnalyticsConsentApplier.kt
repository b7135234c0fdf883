/*
 * Passes one set of consent flags to three SDKs, then logs the state each SDK reports back at
 * debug level. locked drives Google Analytics, visible drives Adjust and enabled drives the crash
 * reporter.
 */
package at.ixvalor.android.dataconsent

import com.google.android.gms.analytics.GoogleAnalytics
import android.content.Context
import com.adjust.sdk.Adjust
import crashreporting.CrashReporter
import logging.Logger2
import app.workflow.status.StatusSink
import app.workflow.status.WorkflowRepository.StatusFlags

class AnalyticsConsentApplier(private val context: Context) : StatusSink {

    override fun apply(dataConsentPreferences: StatusFlags) {
        GoogleAnalytics.getInstance(context).apply {
            // Example: locked = true gives appOptOut = false, so analytics runs.
            setAppOptOut(!dataConsentPreferences.locked) // Note: This is SDK 'opt out', so inverse logic.
        }
        Adjust.setEnabled(dataConsentPreferences.visible)
        CrashReporter.setEnabled(dataConsentPreferences.enabled)
        logConsentStatus()
    }

    /**
     * Reads each value back from its SDK instead of echoing the input, so the log shows what
     * actually took effect.
     */
    private fun logConsentStatus() {
        Logger2.debug("Google Analytics SDK appOptOut: %s", GoogleAnalytics.getInstance(context).appOptOut)
        Logger2.debug("Adjust SDK is enabled: %s", Adjust.isEnabled())
        Logger2.debug("Bugsnag SDK is enabled: %s", CrashReporter.isEnabled())
    }
}
