/*
 * Dagger-Android injector type for VerificationFragment; it declares nothing beyond
 * AndroidInjector.
 */
package app.auth.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.VerificationFragment;

import dagger.android.AndroidInjector;

public interface VerificationFragmentSubcomponent extends AndroidInjector<VerificationFragment> {
}
