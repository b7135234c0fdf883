/*
 * Callbacks run on a worker thread. They report that a client was authorized, that its connection
 * failed, or that it was suspended.
 */
package app.apiclient;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

@WorkerThread
public interface ClientCallbacks {
    void onAuthorized(@Nullable com.google.android.gms.common.internal.IAccountAccessor accountAccessor, @Nullable Set scopes);

    void onConnectionFailure(ConnectionResult result);

    void onSuspended(int cause);
}
