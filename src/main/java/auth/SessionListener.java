/*
 * Callback contract that receives a changed, non-null session string.
 */
package auth;

import androidx.annotation.NonNull;

public interface SessionListener {

    void onSessionChanged(@NonNull String session);
}
