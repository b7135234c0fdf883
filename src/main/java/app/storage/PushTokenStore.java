/*
 * Storage contract for a push token: saveToken takes only non-null tokens, and getToken may return
 * null.
 */
package app.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PushTokenStore {
    void saveToken(@NonNull String pushToken);

    @Nullable
    String getToken();
}
