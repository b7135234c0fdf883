package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.session.SessionListenerNotifier;

import java.util.Set;

import sessionstore.SessionEventListener;

/**
 * Turns the one notifier into a Set of SessionEventListener, the set type AuthenticatorSetFactory
 * takes.
 */
public final class SessionEventListenerSetFactory implements bi.f_2 {
    public static Set<SessionEventListener> provideSessionEventListeners(
            SessionListenerNotifier notifier) {
        return bi.e_2.e(
                SessionModule.companion
                        .provideSessionEventListeners(notifier));
    }
}
