/*
 * Carries the MFA token from the fragment's navigation arguments as a cancel action, and converts
 * it into the cancel interactor's parameters.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import android.os.Bundle;

final class CancelSetupInput implements SetupAction {
    public final String mfaToken;

    private CancelSetupInput(String mfaToken) {
        this.mfaToken = mfaToken;
    }

    /**
     * Fails with IllegalArgumentException, through SetupFragmentArgs, when the bundle has no
     * non-null args entry.
     */
    static CancelSetupInput fromBundle(Bundle bundle) {
        final String mfaToken = SetupFragmentArgs.fromBundle(bundle).getArgs().getMfaToken();
        return new CancelSetupInput(mfaToken);
    }

    CancelSetupInteractor.CancelSetupParams toParams() {
        return new CancelSetupInteractor.CancelSetupParams(mfaToken);
    }
}
