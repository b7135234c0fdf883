/*
 * Wraps the authentication result from a fragment's argument bundle as an event that the view
 * model routes to consent granting.
 */
package at.ixvalor.android.authentication.dataconsent;

import android.os.Bundle;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;

final class AuthenticatedEvent implements DataConsentEvent {

    final AuthenticationResult result;

    private AuthenticatedEvent(AuthenticationResult result) {
        this.result = result;
    }

    /**
     * A bundle without the "authenticationResult" key gives a null result.
     */
    static AuthenticatedEvent fromBundle(Bundle args) {
        AuthenticationResult authenticationResult = (AuthenticationResult) args.getSerializable("authenticationResult");
        return new AuthenticatedEvent(authenticationResult);
    }
}
