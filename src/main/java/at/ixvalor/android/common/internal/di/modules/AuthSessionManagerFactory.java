/*
 * Builds the UserNameUrlInterceptor from the customer session through
 * NetworkModule.providers.provideAuthSessionManager. The method is named for a session manager,
 * but the value it returns is that interceptor, and a null result throws.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.UserNameUrlInterceptor;
import at.ixvalor.android.core.common.session.CustomerSession;

public final class AuthSessionManagerFactory {
    public static UserNameUrlInterceptor provideAuthSessionManager(
            CustomerSession customerInMemorySession) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideAuthSessionManager(customerInMemorySession));
    }
}
