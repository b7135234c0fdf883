/*
 * Keeps the current AccessToken behind synchronized methods. A session string from either
 * setSession or onSessionChanged replaces it with a new AccessToken, and onSessionUpdated resets
 * it to AccessToken.EMPTY.
 */
package auth;

import androidx.annotation.NonNull;

public class SessionStore implements SessionStateHolder, SessionListener,
        at.ixvalor.android.core.common.session.SessionListener {

    private AccessToken state = AccessToken.EMPTY;

    @Override
    public void onSessionChanged(@NonNull String session) {
        // Delegates so both entry points take the same lock.
        setSession(session);
    }

    @Override
    public synchronized void onSessionUpdated() {
        state = AccessToken.EMPTY;
    }

    @Override
    public synchronized void setSession(@NonNull String value) {
        state = new AccessToken(value);
    }

    @Override
    @NonNull
    public synchronized AccessToken getState() {
        return state;
    }

}
