/*
 * Assembles the analytics UseCase by passing the config, the sink and the subscribe and observe
 * scheduler providers, in that order, to AppModule.Companion.provideAnalyticsTracker.
 */
package at.ixvalor.android.common.internal.di.modules;

import analytics.AnalyticsConfig;
import analytics.AnalyticsSink;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;

import app.usecase.UseCase;

public final class AnalyticsTrackerFactory {
    public static UseCase provideAnalyticsTracker(
            AnalyticsConfig config,
            AnalyticsSink sink,
            SubscribeSchedulerProvider subscribeSchedulerProvider,
            ObserveSchedulerProvider observeSchedulerProvider) {
        // The result is typed as the general UseCase rather than a tracker type, and a null from
        // the module fails here with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                AppModule.Companion.provideAnalyticsTracker(
                        config,
                        sink,
                        subscribeSchedulerProvider,
                        observeSchedulerProvider));
    }
}
