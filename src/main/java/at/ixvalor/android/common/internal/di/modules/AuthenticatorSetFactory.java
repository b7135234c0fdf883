/*
 * Builds a RefreshTokenInterceptor from the session-end listeners, the token refresher and the
 * session state holder through NetworkModule.providers.provideAuthenticators.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.RefreshTokenInterceptor;
import at.ixvalor.android.authentication.shared.RetrofitAccessTokenRefresher;

import java.util.Set;

import auth.SessionEndListener;
import auth.SessionStateHolder;

public final class AuthenticatorSetFactory {
    /**
     * tokenRefresher has the type that AuthenticationServiceFactory produces, so that provider
     * must resolve before this one can.
     */
    public static RefreshTokenInterceptor provideAuthenticators(
            Set<SessionEndListener> eventListeners,
            RetrofitAccessTokenRefresher tokenRefresher,
            SessionStateHolder manager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideAuthenticators(eventListeners, tokenRefresher, manager));
    }
}
