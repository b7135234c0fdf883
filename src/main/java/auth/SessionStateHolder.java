/*
 * Contract for storing a session string and reading it back as an AccessToken.
 */
package auth;

import androidx.annotation.NonNull;

public interface SessionStateHolder {

    void setSession(@NonNull String value);

    @NonNull
    AccessToken getState();
}
