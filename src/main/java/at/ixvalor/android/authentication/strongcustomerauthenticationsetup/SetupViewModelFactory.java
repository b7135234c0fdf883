/*
 * Static creator for SetupViewModel's package-private constructor; the tracker arrives as Object
 * and is cast, so passing anything other than a SetupTracker throws ClassCastException.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import android.os.Bundle;

public final class SetupViewModelFactory {
    public static SetupViewModel newInstance(Bundle bundle, ProceedSetupInteractor proceedInteractor, CancelSetupInteractor cancelInteractor, Object tracker) {
        return new SetupViewModel(bundle, proceedInteractor, cancelInteractor, (SetupTracker) tracker);
    }
}
