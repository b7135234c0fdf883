package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.authentication.shared.AccessTokenInterceptor;

import com.google.gson.Gson;

import auth.SessionStore;

/**
 * Returns an AccessTokenInterceptor built from the session store and Gson, forwarded in this
 * order.
 */
public final class LoginServiceFactory implements bi.f_2 {
    public static AccessTokenInterceptor provideLoginService(
            SessionStore provider,
            Gson gson) {
        return bi.e_2.e(
                NetworkModule.providers.provideLoginService(provider, gson));
    }
}
