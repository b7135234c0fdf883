/*
 * Holds a manager and a response and passes both to GoogleApiManager.handleSignInResponse when
 * run, so handling waits until the runnable executes.
 */
package app.apiclient;

import com.google.android.gms.signin.internal.zak;

final class ResultRunnable implements Runnable {
    
    final GoogleApiManager owner;
    final zak response;

    ResultRunnable(GoogleApiManager manager, zak response) {
        this.owner = manager;
        this.response = response;
    }

    @Override
    public final void run() {
        GoogleApiManager.handleSignInResponse(owner, response);
    }
}
