package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.session.SessionListenerNotifier;

import java.util.Set;

import sessionstore.SessionEventListener;

/**
 * Turns the one notifier into a Set of SessionEventListener, the set type AuthenticatorSetFactory
 * takes.
 */
public final class SessionEventListenerSetFactory {
    public static Set<SessionEventListener> provideSessionEventListeners(
            SessionListenerNotifier notifier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                SessionModule.companion
                        .provideSessionEventListeners(notifier));
    }
}
