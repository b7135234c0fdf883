/*
 * Gathers session participants into sets for the session lifecycle. Because the imports are
 * aliased, the types named in the code differ from the declared type names. One function merges
 * four fixed members with every promotion service into a Set<SessionLifecycle>. The other wraps
 * the session notifier in a one-element Set<SessionObserver>. Neither function holds state.
 */
package at.ixvalor.android.common.internal.di.modules

import app.helpers.CookieSessionListener
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.common.session.SessionListener as SessionLifecycle
import at.ixvalor.android.core.common.session.SessionListenerNotifier
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes
import at.ixvalor.android.feature.dashboard.promotion.PromotionService
import auth.SessionStore as AccessTokenInMemorySession
import auth.TokenStore as RefreshTokenInMemorySession
import auth.SessionEndListener as SessionObserver

/**
 * Collects the objects that take part in the session lifecycle.
*/
interface SessionModule {
    companion object {
        fun provideSessionLifecycles(
                accessTokenInMemorySession: AccessTokenInMemorySession,
                refreshTokenInMemorySession: RefreshTokenInMemorySession,
                customerSession: CustomerInMemorySession,
                cookieManager: CookieSessionListener,
                promotionServices: Map<PromotionAttributes.Type, @JvmSuppressWildcards PromotionService>
        ): Set<SessionLifecycle> {
            // Map keys are dropped and set semantics apply. If two promotion types map to the same
            // service instance, the result holds it once: four fixed members plus that one service
            // gives five entries. Insertion order is kept, so the four fixed members come before
            // the promotion services.
            return setOf( accessTokenInMemorySession, refreshTokenInMemorySession, customerSession, cookieManager ) + promotionServices.values.toSet()
        }

        fun provideSessionManagerLifecycles(sessionManager: SessionListenerNotifier): Set<SessionObserver> {
            // Only one observer is registered: the notifier itself.
            return setOf( sessionManager )
        }
    }
}
