/*
 * Creates an AccessTokenInterceptor from a SessionStore and Gson through
 * NetworkModule.providers.provideLoginService; the value returned is that interceptor, not a
 * service object.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.AccessTokenInterceptor;

import com.google.gson.Gson;

import auth.SessionStore;

public final class LoginServiceFactory {
    public static AccessTokenInterceptor provideLoginService(
            SessionStore provider,
            Gson gson) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideLoginService(provider, gson));
    }
}
