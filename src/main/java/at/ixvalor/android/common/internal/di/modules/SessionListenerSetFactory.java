/*
 * Collects session listeners by passing the session store, token store, in-memory customer
 * session, cookie listener and promotion services map to
 * SessionModule.Companion.provideSessionLifecycles.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.session.CustomerInMemorySession;
import at.ixvalor.android.core.common.session.SessionListener;
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;

import app.helpers.CookieSessionListener;

import java.util.Map;
import java.util.Set;

import auth.SessionStore;
import auth.TokenStore;

public final class SessionListenerSetFactory {
    /**
     * SessionListener here is the core.common.session type, not the auth.SessionListener returned
     * by SessionHandlerSetFactory, so the two sets have different types and cannot stand in for
     * each other.
     */
    public static Set<SessionListener> provideSessionListeners(
            SessionStore sessionStore,
            TokenStore tokenStore,
            CustomerInMemorySession customerInMemorySession,
            CookieSessionListener cookieSessionListener,
            Map<PromotionAttributes.Type, PromotionService> promotionsService) {
        // The promotions map, keyed by PromotionAttributes.Type, is forwarded whole, and the five
        // arguments keep this order.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                SessionModule.Companion.provideSessionLifecycles(
                        sessionStore,
                        tokenStore,
                        customerInMemorySession,
                        cookieSessionListener,
                        promotionsService));
    }
}
