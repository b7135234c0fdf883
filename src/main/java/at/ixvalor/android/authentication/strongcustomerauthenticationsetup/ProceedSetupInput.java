/*
 * Carries the MFA token from the fragment's navigation arguments as a proceed action, which the
 * view model uses both to run setup and to record activation.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import android.os.Bundle;

final class ProceedSetupInput implements SetupAction {
    public final String mfaToken;

    private ProceedSetupInput(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    /**
     * Fails with IllegalArgumentException, through SetupFragmentArgs, when no non-null args entry
     * exists.
     */
    static ProceedSetupInput fromBundle(Bundle bundle) {
        final String mfaToken = SetupFragmentArgs.fromBundle(bundle).getArgs().getMfaToken();
        return new ProceedSetupInput(mfaToken);
    }

    ProceedSetupInteractor.ProceedSetupParams toParams() {
        return new ProceedSetupInteractor.ProceedSetupParams(mfaToken);
    }
}
