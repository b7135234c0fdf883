/*
 * Wraps the authentication result from the argument bundle, together with an optional consent
 * flag, as an event. The view model sends this event to the consent check only when the flag is
 * null.
 */
package at.ixvalor.android.authentication.dataconsent;

import android.os.Bundle;

import androidx.annotation.Nullable;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;

final class ConsentCheckedEvent implements DataConsentEvent {

    final AuthenticationResult result;

    @Nullable
    final Boolean consent;

    private ConsentCheckedEvent(AuthenticationResult result, @Nullable Boolean consent) {
        this.result = result;
        this.consent = consent;
    }

    static ConsentCheckedEvent fromBundle(Bundle args, Boolean consent) {
        AuthenticationResult authenticationResult = (AuthenticationResult) args.getSerializable("authenticationResult");
        return new ConsentCheckedEvent(authenticationResult, consent);
    }
}
