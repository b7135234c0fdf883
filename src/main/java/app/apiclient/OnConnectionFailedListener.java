/*
 * Listener handed a non-null ConnectionResult when a connection fails.
 */
package app.apiclient;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
    void onConnectionFailed(@NonNull ConnectionResult result);
}
