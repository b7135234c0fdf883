/*
 * Builds the fraud-assessment collaborators from injected dependencies and fixed arguments. The
 * session-id source exposes the requester's Observable in two forms: raw for Rx callers, and
 * awaited on the subscribe scheduler for coroutine callers. Availability comes straight from the
 * fallback generator's Observable, and the reporter turns three session-id outcomes into analytics
 * events that share a category and action. Session ids are stored through a PrefStore, which
 * another function here also builds from a name and mode supplied by the caller. Nothing is cached
 * between calls.
 */
package at.ixvalor.android.common.internal.di.modules

import android.content.Context
import at.ixvalor.android.core.common.extensions.awaitSingle
import at.ixvalor.android.core.common.fraudassessment.FallbackSessionIdGenerator
import at.ixvalor.android.core.common.fraudassessment.FraudProfiler
import at.ixvalor.android.core.common.fraudassessment.ProfilingAvailability
import at.ixvalor.android.core.common.fraudassessment.PrefStore
import at.ixvalor.android.core.common.fraudassessment.SessionIdReporter
import at.ixvalor.android.core.common.fraudassessment.SessionIdRequester
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.core.common.fraudassessment.SessionIdStore
import at.ixvalor.android.core.common.fraudassessment.SessionProfiler
import at.ixvalor.android.core.common.fraudassessment.SharedPreferencesSessionIdStore
import at.ixvalor.android.core.common.fraudassessment.ThreatMetrixProfiler
import app.scheduling.CombinedSchedulerProvider
import analytics.AnalyticsTracker
import rx.Observable

abstract class FraudAssessmentModule {
    companion object {
        fun provideSessionIdGenerator(context: Context, pscTrustDefender: ThreatMetrixProfiler): SessionProfiler {
            val orgId = "YOUR_THREATMETRIX_ORG_ID"
            return FraudProfiler.create(context, pscTrustDefender, orgId)
        }

        /**
         * Both members go through requester.requestSessionId(3000). observeSessionId returns that
         * Observable as it is. fetchSessionId subscribes it on the subscribe scheduler and
         * suspends until awaitSingle yields its value.
         */
        fun provideSessionIdSource(requester: SessionIdRequester, schedulers: CombinedSchedulerProvider): SessionIdSource {
            return object : SessionIdSource {
                @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
                override suspend fun fetchSessionId(): String = observeSessionId().subscribeOn(schedulers.subscribeScheduler).awaitSingle()
                /**
                 * Each call asks the requester again; this object keeps nothing between calls.
                 */
                override fun observeSessionId(): Observable<String> = requester.requestSessionId(3000)
            }
        }

        fun provideFallbackSessionIdProvider(generator: FallbackSessionIdGenerator): ProfilingAvailability =
            object : ProfilingAvailability {
                // Every call runs generator.generate(30_000) and returns its Observable<Boolean>
                // directly, so "available" means whatever the generator emits.
                override fun isAvailable(): Observable<Boolean> = generator.generate(30_000)
            }

        fun provideFraudAssessmentLogger(logger: AnalyticsTracker): SessionIdReporter {
            return object : SessionIdReporter {
                /**
                 * Each callback sends one event with category "Threatmetrix" and action
                 * "SessionID". Only the label differs, which lets analytics tell apart the random,
                 * direct and fallback paths.
                 */
                override fun onGenerateStart() = logger.trackEvent("Threatmetrix", "SessionID", "RandomGenerating")
                override fun onSessionReused() = logger.trackEvent("Threatmetrix", "SessionID", "DirectGenerating")
                override fun onFallbackUsed() = logger.trackEvent("Threatmetrix", "SessionID", "FallBackGenerating")
            }
        }

        /**
         * Session IDs are kept through the given PrefStore together with the fixed
         * "at.ixvalor.android" string.
         */
        fun provideFraudPreferences(sharedPreferencesUtil: PrefStore): SessionIdStore =
            SharedPreferencesSessionIdStore(sharedPreferencesUtil, "at.ixvalor.android")

        /**
         * A plain constructor pass-through: the name and mode are used exactly as the caller
         * supplies them.
         */
        fun provideSharedPreferencesUtil(context: Context, defaultPreferencesName: String, defaultPreferencesMode: Int): PrefStore {
            return PrefStore(context, defaultPreferencesName, defaultPreferencesMode)
        }
    }
}
