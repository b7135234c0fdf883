/*
 * Persists a biometric setup choice: create writes the requested enabled flag into
 * AuthenticationStorage and then emits one empty Result2. If the write fails, the error is
 * swallowed and the Observable completes without emitting. The work runs through the scheduler
 * transformer of the injected provider.
 */
package at.ixvalor.android.authentication.biometrics.setup;

import androidx.annotation.NonNull;

import auth.AuthenticationStorage;

import rx.Observable;

import app.scheduling.CombinedSchedulerProvider;

import app.usecase.ObservableFactory;
import app.usecase.Result2;

public class SetupBiometricAuthenticationUseCase implements ObservableFactory<Result2<Result2.Empty>, SetupBiometricAuthenticationUseCase.SetupRequest> {

    private final AuthenticationStorage storage;
    private final CombinedSchedulerProvider repository;

    SetupBiometricAuthenticationUseCase(AuthenticationStorage storage, CombinedSchedulerProvider repository) {
        this.storage = storage;
        this.repository = repository;
    }

    private Observable<Result2<Result2.Empty>> persistSetup(SetupRequest request) {
        storage.setBiometricsEnabled(SetupRequest.isEnabled(request));
        return Observable.just(Result2.empty());
    }

    private static Observable<Result2<Result2.Empty>> ignoreError(Throwable __) {
        return Observable.empty();
    }

    @Override
    @NonNull
    public Observable<Result2<Result2.Empty>> create(@NonNull SetupRequest success) {
        // defer delays the storage write until subscription, so calling create alone changes
        // nothing. It also means exceptions from the write reach onErrorResumeNext instead of
        // being thrown from create.
        return Observable.defer(() -> persistSetup(success))
                .onErrorResumeNext(SetupBiometricAuthenticationUseCase::ignoreError)
                .compose(repository.schedulersTransformer());
    }

    static class SetupRequest {

        private final boolean enabled;

        public SetupRequest(boolean enable) {
            this.enabled = enable;
        }

        static boolean isEnabled(SetupRequest request) {
            return request.enabled;
        }
    }
}
