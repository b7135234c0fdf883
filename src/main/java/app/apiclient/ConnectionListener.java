/*
 * Listener told of a connection, with optional data, or of a suspension with an int cause.
 */
package app.apiclient;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface ConnectionListener {
    void onConnected(@Nullable Bundle data);

    void onConnectionSuspended(int cause);
}
