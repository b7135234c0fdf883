/*
 * Supplies a CustomerRepository that DeepLinkProvidersModule.createPresenter builds from the
 * session logout and session info objects and the two scheduler providers. The value passes
 * through Dagger's checkNotNullFromProvides, which throws a NullPointerException on a null result.
 * The repository it returns is the type DeepLinkHandlerProvider takes as one of its arguments.
 */
package app.deeplink.di;

import at.ixvalor.android.core.common.SessionInfo;
import at.ixvalor.android.core.common.SessionLogout;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;

import dagger.internal.Preconditions;

import customer.CustomerRepository;

public final class DeepLinkPresenterProvider {

    public static CustomerRepository providePresenter(SessionLogout sessionLogout,
                                                      SessionInfo sessionInfo,
                                                      SubscribeSchedulerProvider subscribeSchedulerProvider,
                                                      ObserveSchedulerProvider observeSchedulerProvider) {
        return Preconditions.checkNotNullFromProvides(DeepLinkProvidersModule.createPresenter(
                sessionLogout,
                sessionInfo,
                subscribeSchedulerProvider,
                observeSchedulerProvider
        ));
    }
}
