/*
 * Runs the biometric login. It loads the stored refresh token, decrypts it with the Cipher
 * unlocked by the biometric prompt, exchanges it through BiometricAuthService, and turns the
 * response into an AuthenticationSuccessMessage for the injected transformer. Each outcome is
 * wrapped in a Result2, so subscribers receive data, errors or an empty marker as items. The whole
 * chain runs on the schedulers supplied by CombinedSchedulerProvider.
 */
package at.ixvalor.android.authentication.biometrics;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer;
import at.ixvalor.android.core.common.authentication.AuthenticationResult;
import at.ixvalor.android.core.common.authentication.biometrics.crypto.Decryptor;

import auth.AuthenticationStorage;

import java.util.Map;

import javax.crypto.Cipher;

import rx.Observable;

import app.scheduling.CombinedSchedulerProvider;

import app.usecase.ObservableFactory;
import app.usecase.Result2;

public class BiometricAuthenticationUseCase
        implements ObservableFactory<Result2<AuthenticationResult>, BiometricAuthenticationUseCase.CryptoRequest> {

    private final BiometricAuthService service;
    private final AuthenticationStorage storage;
    private final Decryptor decryptor;
    private final AuthenticationSuccessMessageProcessorTransformer transformer;
    private final CombinedSchedulerProvider scheduler;

    BiometricAuthenticationUseCase(BiometricAuthService service,
                                   AuthenticationStorage storage,
                                   Decryptor decryptor,
                                   AuthenticationSuccessMessageProcessorTransformer transformer,
                                   CombinedSchedulerProvider scheduler) {
        this.service = service;
        this.storage = storage;
        this.decryptor = decryptor;
        this.transformer = transformer;
        this.scheduler = scheduler;
    }

    private Observable<BiometricAuthService.AuthRequest> buildAuthenticationFlow(CryptoRequest request) {
        // defer postpones the storage read until subscription, so each subscription uses the
        // refresh token stored at that moment, not when create was called.
        return Observable.defer(this::loadRefreshToken)
                .map(refreshToken -> decryptToken(request, refreshToken))
                .map(token -> toAuthRequest(request, token));
    }

    private Observable<String> loadRefreshToken() {
        return Observable.just(storage.getRefreshToken());
    }

    private String decryptToken(CryptoRequest request, String refreshToken) {
        return decryptor.decrypt(refreshToken, request.cipher);
    }

    private static BiometricAuthService.AuthRequest toAuthRequest(CryptoRequest request, String token) {
        return new BiometricAuthService.AuthRequest(token, request.headers);
    }

    @Override
    @NonNull
    public Observable<Result2<AuthenticationResult>> create(@NonNull BiometricAuthenticationUseCase.CryptoRequest request) {
        // flatMap subscribes to the network call for the built request; its AuthResult becomes a
        // success message before the transformer runs.
        return buildAuthenticationFlow(request)
                .flatMap(service::authenticate)
                .map(AuthenticationSuccessMessageProcessorTransformer.AuthenticationSuccessMessage::fromBiometricResponse)
                .compose(transformer)
                .map(Result2::ofData)
                .onErrorReturn(Result2::ofError)
                .defaultIfEmpty(Result2.newEmpty())
                .compose(scheduler.schedulersTransformer());
    }

    /**
     * Pairs the Cipher that decrypts the stored refresh token with the headers forwarded to the
     * service.
     */
    public static final class CryptoRequest {

        @NonNull public final Map<String, String> headers;
        @NonNull public final Cipher cipher;

        public CryptoRequest(@NonNull Cipher cipher,
                             @NonNull Map<String, String> headers) {
            this.cipher = cipher;
            this.headers = headers;
        }
    }
}
