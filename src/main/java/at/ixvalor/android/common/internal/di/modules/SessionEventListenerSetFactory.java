/*
 * Builds the set of SessionEndListener from a SessionListenerNotifier through
 * SessionModule.Companion; AuthenticatorSetFactory takes a set of this type as its first argument.
 */
package at.ixvalor.android.common.internal.di.modules;

import at.ixvalor.android.core.common.session.SessionListenerNotifier;

import java.util.Set;

import auth.SessionEndListener;

public final class SessionEventListenerSetFactory {
    public static Set<SessionEndListener> provideSessionEventListeners(
            SessionListenerNotifier notifier) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                SessionModule.Companion
                        .provideSessionManagerLifecycles(notifier));
    }
}
