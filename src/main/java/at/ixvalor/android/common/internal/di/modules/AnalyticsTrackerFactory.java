package at.ixvalor.android.common.internal.di.modules;

import analytics.AnalyticsConfig;
import analytics.AnalyticsSink;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;

import app.usecase.UseCase;

/**
 * Returns the general UseCase type, so callers see no tracker-specific API; config, sink and both
 * scheduler providers go through in this order.
 */
public final class AnalyticsTrackerFactory implements bi.f_2 {
    public static UseCase provideAnalyticsTracker(
            AnalyticsConfig config,
            AnalyticsSink sink,
            SubscribeSchedulerProvider subscribeSchedulerProvider,
            ObserveSchedulerProvider observeSchedulerProvider) {
        return bi.e_2.e(
                ApplicationModule.companion.provideAnalyticsTracker(
                        config,
                        sink,
                        subscribeSchedulerProvider,
                        observeSchedulerProvider));
    }
}
