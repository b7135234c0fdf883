/*
 * Static factory for SetupBiometricAuthenticationViewModel, whose constructor is package-private.
 * The CipherProvider feeds the prompt model, the CipherAuthenticator handles cipher events, and
 * the use case persists boolean events.
 */
package at.ixvalor.android.authentication.biometrics.setup;

import app.biometrics.CipherAuthenticator;

import app.crypto.CipherProvider;

public final class SetupBiometricAuthenticationViewModelFactory {

    public static SetupBiometricAuthenticationViewModel create(CipherProvider cipherProvider,
                                                               CipherAuthenticator cipherAuthenticator,
                                                               SetupBiometricAuthenticationUseCase impl) {
        return new SetupBiometricAuthenticationViewModel(cipherProvider, cipherAuthenticator, impl);
    }
}
