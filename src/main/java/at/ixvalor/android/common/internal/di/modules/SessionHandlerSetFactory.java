/*
 * Returns the set of auth.SessionListener handlers that NetworkModule.providers builds from the
 * SessionStore and a CookieSessionListener; AuthenticationServiceFactory takes a set of this type.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.helpers.CookieSessionListener;

import java.util.Set;

import auth.SessionListener;
import auth.SessionStore;

public final class SessionHandlerSetFactory {
    public static Set<SessionListener> provideSessionHandlers(
            SessionStore sessionStore,
            CookieSessionListener cookieSessionHandler) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideSessionHandlers(sessionStore, cookieSessionHandler));
    }
}
