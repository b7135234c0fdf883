/*
 * Holds the MFA token read from the fragment's navigation arguments and turns it into a
 * RestartSetupRequest. Sending an instance into the view model's event relay starts the restart
 * call.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import android.os.Bundle;

final class MfaTokenHolder {

    public final String mfaToken;

    private MfaTokenHolder(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    /**
     * Throws, through RestartSetupConfirmationFragmentArgs.fromBundle, when the bundle lacks a
     * non-null "args" entry.
     */
    static MfaTokenHolder fromBundle(Bundle bundle) {
        final String mfaToken = RestartSetupConfirmationFragmentArgs.fromBundle(bundle).getArgs().getMfaToken();
        return new MfaTokenHolder(mfaToken);
    }

    RestartSetupUseCase.RestartSetupRequest toApiRequest() {
        return new RestartSetupUseCase.RestartSetupRequest(mfaToken);
    }

}
