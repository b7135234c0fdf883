/*
 * When run, reports a connection failure with ConnectionResult code 4 to the manager's client
 * callbacks, deferring that call until the runnable executes.
 */
package app.apiclient;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailedRunnable implements Runnable {
    
    final GoogleApiManager owner;

    ConnectionFailedRunnable(GoogleApiManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        GoogleApiManager.getCallbacks(owner).onConnectionFailure(
            new ConnectionResult(4));
    }
}
