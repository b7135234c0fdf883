/*
 * Static factory for BiometricAuthenticationUseCase, whose constructor is package-private. It
 * passes the auth service, the storage whose refresh token gets decrypted, the decryptor, the
 * success-message transformer and the scheduler provider straight through in constructor order.
 */
package at.ixvalor.android.authentication.biometrics;

import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer;
import at.ixvalor.android.core.common.authentication.biometrics.crypto.Decryptor;

import auth.AuthenticationStorage;

import app.scheduling.CombinedSchedulerProvider;

public final class BiometricAuthenticationUseCaseFactory {

    public static BiometricAuthenticationUseCase create(BiometricAuthService service,
                                                        AuthenticationStorage storage,
                                                        Decryptor decryptor,
                                                        AuthenticationSuccessMessageProcessorTransformer transformer,
                                                        CombinedSchedulerProvider scheduler) {
        return new BiometricAuthenticationUseCase(service, storage, decryptor, transformer, scheduler);
    }
}
