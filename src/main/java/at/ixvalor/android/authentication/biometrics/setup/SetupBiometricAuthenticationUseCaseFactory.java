/*
 * Static factory for SetupBiometricAuthenticationUseCase, whose constructor is package-private,
 * built from storage and a scheduler provider.
 */
package at.ixvalor.android.authentication.biometrics.setup;

import auth.AuthenticationStorage;

import app.scheduling.CombinedSchedulerProvider;

public final class SetupBiometricAuthenticationUseCaseFactory {

    public static SetupBiometricAuthenticationUseCase create(AuthenticationStorage storage, CombinedSchedulerProvider repository) {
        return new SetupBiometricAuthenticationUseCase(storage, repository);
    }
}
