/*
 * Passes SessionInfo and an existing CountryProvider to
 * CustomerModule.providers.provideCustomerStoreDecorator and returns another CountryProvider, so
 * the input and the output share a type.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.SessionInfo;

import country.CountryProvider;

public final class CustomerStoreDecoratorFactory {
    public static CountryProvider provideCustomerStoreDecorator(
            SessionInfo sessionInfo,
            CountryProvider customerStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                CustomerModule.providers.provideCustomerStoreDecorator(sessionInfo, customerStore));
    }
}
