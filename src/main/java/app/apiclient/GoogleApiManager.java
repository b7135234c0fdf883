package app.apiclient;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import java.util.Set;

/**
 * Hands a client's connection results to its callbacks; ConnectionFailedRunnable and
 * ResultRunnable call it on the connection's thread.
 */
final class GoogleApiManager {
    private final ClientCallbacks callbacks;
    private final Set<Scope> scopes;

    GoogleApiManager(@NonNull ClientCallbacks callbacks, @NonNull Set<Scope> scopes) {
        this.callbacks = callbacks;
        this.scopes = scopes;
    }

    static ClientCallbacks getCallbacks(GoogleApiManager manager) {
        return manager.callbacks;
    }

    /**
     * A sign-in whose account was resolved authorizes the client for its scopes; a failed sign-in
     * or account resolution reaches onConnectionFailure with its result.
     */
    static void handleSignInResponse(GoogleApiManager manager, zak response) {
        ConnectionResult result = response.zaa();
        if (result.isSuccess()) {
            zav resolution = response.zab();
            result = resolution.zaa();
            if (result.isSuccess()) {
                manager.callbacks.onAuthorized(resolution.zab(), manager.scopes);
                return;
            }
        }
        manager.callbacks.onConnectionFailure(result);
    }
}
