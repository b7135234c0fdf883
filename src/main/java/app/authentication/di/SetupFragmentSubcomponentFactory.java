/*
 * AndroidInjector type whose inject method supplies a SetupFragment with its dependencies.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment;

import dagger.android.AndroidInjector;

public interface SetupFragmentSubcomponentFactory extends AndroidInjector<SetupFragment> {
}
