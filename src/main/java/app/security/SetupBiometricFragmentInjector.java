/*
 * Dagger-Android injector type that injects members into SetupBiometricAuthenticationFragment
 * instances.
 */
package app.security;

import at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragment;

import dagger.android.AndroidInjector;

public interface SetupBiometricFragmentInjector extends AndroidInjector<SetupBiometricAuthenticationFragment> {}
