/*
 * Groups factory functions that hand out web-content objects under the interface types their
 * callers ask for. The interface declares no members of its own and exposes the functions through
 * a single companion field.
 */
package app.di2

import app.content.web.WebContentUrlResolver
import app.scheduling.ObserveSchedulerProvider
import app.scheduling.SubscribeSchedulerProvider
import app.usecase.BaseUseCaseBuilder
import at.ixvalor.android.content.domain.web.WebContentType
import infopage.InformationPageTracker
import tracking.NavigationTracker
import locale.LocaleResolver
import webcontent.LoadWebContentUseCase
import webcontent.WebContentRepository

interface WebContentModule {

    object ModuleProviders {

        /**
         * Returns the given resolver unchanged, now typed as the repository, so no new object is
         * built.
         */
        fun provideWebContentDataStore(contentInMemoryDataStore: WebContentUrlResolver): WebContentRepository =
            contentInMemoryDataStore

        /**
         * Each call builds a new use case from the repository, the locale resolver and both
         * scheduler providers, passed in this order.
         */
        fun provideWebContentUseCase(
            webContentDataStore: WebContentRepository,
            localeResolver: LocaleResolver,
            executionThread: SubscribeSchedulerProvider,
            postExecutionThread: ObserveSchedulerProvider
        ): BaseUseCaseBuilder<WebContentType> =
            LoadWebContentUseCase(
                webContentDataStore,
                localeResolver,
                executionThread,
                postExecutionThread
            )

        /**
         * Returns the given page tracker unchanged, typed as a navigation tracker.
         */
        fun provideInformationPageTracker(informationPageTracker: InformationPageTracker): NavigationTracker =
            informationPageTracker
    }

    companion object {
        @JvmField
        val providers = ModuleProviders
    }
}
