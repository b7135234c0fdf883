/*
 * Creates the RetrofitAccessTokenRefresher by handing the session listeners, token store, a
 * FormattedLabel, the Gson converter and a lazy Retrofit 1 Client to
 * NetworkModule.providers.provideAuthenticationService.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.RetrofitAccessTokenRefresher;

import app.format.FormattedLabel;

import java.util.Set;

import retrofit.client.Client;
import retrofit.converter.GsonConverter;

import auth.SessionListener;
import auth.TokenStore;

public final class AuthenticationServiceFactory {
    public static RetrofitAccessTokenRefresher provideAuthenticationService(
            Set<SessionListener> eventListeners,
            TokenStore provider,
            FormattedLabel serviceCache,
            GsonConverter converter,
            dagger.Lazy<Client> clientProvider) {
        // The arguments keep their declared order. The Client stays wrapped in dagger.Lazy, so it
        // is built only when get() is called on it, and a null result throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideAuthenticationService(
                        eventListeners, provider, serviceCache, converter, clientProvider));
    }
}
