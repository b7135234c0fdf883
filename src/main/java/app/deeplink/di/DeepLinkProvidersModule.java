/*
 * Holds the factory methods that build the deep link objects. createPresenter builds a
 * CustomerRepository from session and scheduler dependencies, and createDeepLinkHandler builds a
 * DeepLinkRouter. Because createDeepLinkHandler takes a CustomerRepository, a caller wiring both
 * must call createPresenter first and pass its result along. Each call constructs a new instance,
 * and neither method keeps any state between calls.
 */
package app.deeplink.di;

import android.content.Context;

import at.ixvalor.android.core.common.SessionInfo;
import at.ixvalor.android.core.common.SessionLogout;
import at.ixvalor.android.deeplink.DeepLinkHandlerActivity;
import at.ixvalor.android.deeplink.DeepLinkRouter;

import app.scheduling.ObserveSchedulerProvider;
import app.scheduling.SubscribeSchedulerProvider;

import customer.CustomerRepository;

import registration.RegistrationNavigator;

public final class DeepLinkProvidersModule {

    public static CustomerRepository createPresenter(SessionLogout sessionLogout,
                                                     SessionInfo sessionInfo,
                                                     SubscribeSchedulerProvider subscribeSchedulerProvider,
                                                     ObserveSchedulerProvider observeSchedulerProvider) {
        return new CustomerRepository(
                sessionLogout,
                sessionInfo,
                subscribeSchedulerProvider,
                observeSchedulerProvider
        );
    }

    public static DeepLinkRouter createDeepLinkHandler(Context context,
                                                       RegistrationNavigator registrationNavigator,
                                                       CustomerRepository customerRepository,
                                                       DeepLinkHandlerActivity deepLinkHandlerActivity) {
        return new DeepLinkRouter(
                context,
                registrationNavigator,
                customerRepository,
                deepLinkHandlerActivity
        );
    }

}
