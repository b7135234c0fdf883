package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.RetrofitAccessTokenRefresher;

import app.format.FormattedLabel;

import java.util.Set;

import retrofit.client.Client;
import retrofit.converter.GsonConverter;

import sessionstore.SessionHandler;
import auth.TokenStore;

/**
 * Takes the session handlers, token store, service cache label, converter and client provider in
 * this order; its result is the refresher that AuthenticatorSetFactory takes.
 */
public final class AuthenticationServiceFactory implements bi.f_2 {
    public static RetrofitAccessTokenRefresher provideAuthenticationService(
            Set<SessionHandler> eventListeners,
            TokenStore provider,
            FormattedLabel serviceCache,
            GsonConverter converter,
            oh.a_2<Client> clientProvider) {
        return bi.e_2.e(
                NetworkModule.providers.provideAuthenticationService(
                        eventListeners, provider, serviceCache, converter, clientProvider));
    }
}
