/*
 * Supplies a DeepLinkRouter by passing the context, registration navigator, customer repository
 * and deep link activity unchanged to DeepLinkProvidersModule.createDeepLinkHandler. The result
 * goes through Dagger's checkNotNullFromProvides, which throws a NullPointerException if the
 * factory returns null, so a caller never receives a null router.
 */
package app.deeplink.di;

import android.content.Context;

import at.ixvalor.android.deeplink.DeepLinkHandlerActivity;
import at.ixvalor.android.deeplink.DeepLinkRouter;

import dagger.internal.Preconditions;

import customer.CustomerRepository;

import registration.RegistrationNavigator;

public final class DeepLinkHandlerProvider {

    public static DeepLinkRouter provideDeepLinkHandler(Context context,
                                                        RegistrationNavigator registrationNavigator,
                                                        CustomerRepository customerRepository,
                                                        DeepLinkHandlerActivity deepLinkHandlerActivity) {
        return Preconditions.checkNotNullFromProvides(DeepLinkProvidersModule.createDeepLinkHandler(
                context,
                registrationNavigator,
                customerRepository,
                deepLinkHandlerActivity
        ));
    }
}
