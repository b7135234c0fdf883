/*
 * Passes session-end events on to a set of SessionListener instances. Each session end calls
 * onSessionUpdated on every listener in the injected set.
 */
package at.ixvalor.android.core.common.session;

import androidx.annotation.NonNull;

import auth.SessionEndListener;

import java.util.Set;

public class SessionListenerNotifier implements SessionEndListener {

    private final Set<SessionListener> listeners;

    public SessionListenerNotifier(@NonNull final Set<SessionListener> listeners){
        this.listeners = listeners;
    }
    @Override
    public void onSessionEnd() {
        notifyListeners();
    }
    /**
     * Can also be called directly. Listeners run in the set's iteration order.
     */
    public void notifyListeners() {
        for (final SessionListener listener : listeners) {
            listener.onSessionUpdated();
        }
    }
}
