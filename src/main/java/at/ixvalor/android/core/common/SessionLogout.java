/*
 * Logging out here consists only of notifying the listeners on the given SessionListenerNotifier;
 * this class clears no stored data itself.
 */
package at.ixvalor.android.core.common;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.session.SessionListenerNotifier;

public class SessionLogout {

    private final SessionListenerNotifier session;

    public SessionLogout(@NonNull final SessionListenerNotifier session) { this.session = session; }

    public void logout() {
        session.notifyListeners();
    }
}
