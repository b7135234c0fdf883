/*
 * Holds one token string behind synchronized methods. setToken replaces it, getToken returns the
 * current value, and onSessionUpdated sets it back to EMPTY_TOKEN.
 */
package auth;

import androidx.annotation.NonNull;

public class TokenStore implements TokenHolder, at.ixvalor.android.core.common.session.SessionListener {

    static final String EMPTY_TOKEN = null;

    private String token = EMPTY_TOKEN;

    @Override
    public synchronized void onSessionUpdated() {
        token = EMPTY_TOKEN;
    }

    @Override
    public synchronized void setToken(@NonNull String value) {
        token = value;
    }

    @NonNull
    @Override
    public synchronized String getToken() {
        return token;
    }
}
