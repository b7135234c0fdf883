/*
 * AndroidInjector for RestartSetupConfirmationFragment; its inject method delivers that fragment's
 * dependencies.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment;

import dagger.android.AndroidInjector;

public interface RestartSetupConfirmationSubcomponentFactory
        extends AndroidInjector<RestartSetupConfirmationFragment> {
}
