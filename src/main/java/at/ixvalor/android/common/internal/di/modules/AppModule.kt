/*
 * Supplies app-wide infrastructure objects through factory functions on the companion, each
 * building its result from the arguments it receives. Most are one-step constructions: a
 * file-backed config cache rooted in the context's cache directory, an app-starts use case, a
 * remote config client, and a Retrofit service made from a RestAdapter. Two functions do more. One
 * wraps an analytics sink call in an Rx use case, and one builds its own preference store from
 * PreferencesModule defaults instead of taking it as an argument. The functions share no state, so
 * they can be called in any order.
 */
package at.ixvalor.android.common.internal.di.modules

import android.content.Context
import app.scheduling.ObserveSchedulerProvider
import app.scheduling.SubscribeSchedulerProvider
import app.remoteconfig.FileConfigCache
import app.remoteconfig.FileSerializer
import app.storage2.PreferenceStore
import app.usecase.UseCase
import at.ixvalor.android.common.config.RemoteConfigRetrofitService
import appstarts.AppStartsInteractor
import appstarts.AppStartsReader
import appstarts.AppStartsWriter
import retrofit.RestAdapter
import remoteconfig.RemoteConfig
import java.util.concurrent.TimeUnit
import app.files.FileChecker
import analytics.AnalyticsConfig
import analytics.AnalyticsSink
import at.ixvalor.android.authentication.form.DeviceIdProvider
import at.ixvalor.android.core.common.SessionInfoFactory
import rx.Observable
import storage.PreferencesAuthenticationStorage

/**
 * Provides application infrastructure such as the context, cache, app start tracking and remote config.
*/
abstract class AppModule {

    companion object {
        /**
         * Returns the argument unchanged, so the graph hands out exactly the context it was given.
         */
        fun provideContext(context: Context): Context = context

        fun provideCache(cacheSerializer: FileSerializer, fileManager: FileChecker, context: Context): PreferenceStore =
            FileConfigCache(context.cacheDir, fileManager, cacheSerializer)

        /**
         * AppStartsInteractor takes the writer before the reader, the reverse of this function's
         * parameter order, so keep the two apart when editing.
         */
        fun provideAppStartsInteractor(appStartsReader: AppStartsReader, appStartsWriter: AppStartsWriter, executionThread: SubscribeSchedulerProvider, postExecutionThread: ObserveSchedulerProvider): UseCase =
            AppStartsInteractor(appStartsWriter, appStartsReader, executionThread, postExecutionThread)

        fun provideRemoteConfig(context: Context): RemoteConfig {
            return RemoteConfig.builder().run {
                setKey("YOUR_REMOTE_CONFIG_KEY")
                // A fetch is limited to 60 seconds, and fetches are spaced at least 24 hours
                // apart.
                setFetchTimeout(60, TimeUnit.SECONDS)
                setMinimumFetchInterval(24, TimeUnit.HOURS)
                build(context)
            }
        }

        fun provideRemoteConfigService(restAdapter: RestAdapter): RemoteConfigRetrofitService {
            return restAdapter.create(RemoteConfigRetrofitService::class.java)
        }

        /** Run at app start: sends the app-start event of [config] to [sink]. */
        fun provideAnalyticsTracker(config: AnalyticsConfig, sink: AnalyticsSink, executionThread: SubscribeSchedulerProvider, postExecutionThread: ObserveSchedulerProvider): UseCase =
            object : UseCase(executionThread, postExecutionThread) {
                // Because of type erasure this cast is not checked. A caller whose T does not
                // match what trackEvent returns only fails where a value is actually used.
                @Suppress("UNCHECKED_CAST")
                override fun <T> buildObservable(): Observable<T> =
                    Observable.fromCallable { sink.trackEvent(config.category, config.action, config.label) } as Observable<T>
            }

        /** The login form's user name: the stored one, else the session's; both read from the default preferences. */
        fun provideDeviceIdProvider(context: Context): DeviceIdProvider {
            // Building the store here rather than injecting it ties this provider to
            // PreferencesModule's default name and mode. The one store instance is then shared by
            // the session info factory and the authentication storage.
            val store = PreferencesModule.providePreferencesStore(context, PreferencesModule.getDefaultPreferencesName(), PreferencesModule.getDefaultPreferencesMode())
            return DeviceIdProvider(SessionInfoFactory.create(store), PreferencesAuthenticationStorage(store))
        }
    }
}
