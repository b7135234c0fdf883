/*
 * Holds the MFA token read from the fragment's navigation arguments. Sending an instance into the
 * view model's event relay tracks the close and produces a success result.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import android.os.Bundle;

final class MfaTokenArgs {

    public final String mfaToken;

    private MfaTokenArgs(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    static MfaTokenArgs fromBundle(Bundle bundle) {
        final String mfaToken = RestartSetupConfirmationFragmentArgs
            .fromBundle(bundle).getArgs().getMfaToken();
        return new MfaTokenArgs(mfaToken);
    }
}
