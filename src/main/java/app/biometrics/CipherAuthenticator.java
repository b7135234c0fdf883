/*
 * Turns a Cipher into a stream of Result2 values. create first emits an empty result. On
 * subscription it then reads the token from the TokenHolder and encrypts it with the given cipher
 * through the Encryptor. It saves the encrypted string in AuthenticationStorage and marks it as
 * stored. A failure in any of these steps becomes a Result2 error item followed by completion
 * instead of onError, and the scheduler transformer picks the threads.
 */
package app.biometrics;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.authentication.biometrics.crypto.Encryptor;

import app.scheduling.CombinedSchedulerProvider;

import auth.TokenHolder;

import javax.crypto.Cipher;

import app.storage.AuthenticationStorage;

import app.usecase.ObservableFactory;
import app.usecase.Result2;

import rx.Observable;

public class CipherAuthenticator implements ObservableFactory<Result2<String>, Cipher> {

    private final TokenHolder keyProvider;
    private final AuthenticationStorage prefs;
    private final Encryptor encryptor;
    private final CombinedSchedulerProvider scheduler;

    CipherAuthenticator(
            TokenHolder keyProvider,
            AuthenticationStorage prefs,
            Encryptor encryptor,
            CombinedSchedulerProvider scheduler
    ) {
        this.keyProvider = keyProvider;
        this.prefs = prefs;
        this.encryptor = encryptor;
        this.scheduler = scheduler;
    }

    private Observable<String> authenticate(Cipher data) {
        // defer makes getToken run at each subscription, not when create is called. The save comes
        // before the stored flag, so if saveEncryptedToken throws, the flag is never set.
        return Observable.defer(this::fetchKey)
                         .map(key -> encrypt(data, key))
                         .doOnNext(prefs::saveEncryptedToken)
                         .doOnNext(this::storeResult);
    }

    private Observable<String> fetchKey() {
        return Observable.just(keyProvider.getToken());
    }

    private String encrypt(Cipher cipher, String key) {
        return encryptor.encrypt(key, cipher);
    }

    /**
     * The result argument is ignored; only the stored flag is written.
     */
    private void storeResult(String result) {
        prefs.setEncryptedTokenStored(true);
    }

    @NonNull
    @Override
    public Observable<Result2<String>> create(@NonNull Cipher i) {
        // startWith sits before onErrorReturn, so the empty item is emitted even when
        // authentication fails. For example, a getToken that throws yields an empty item, then an
        // error item, then completion.
        return authenticate(i).map(Result2::ofData)
                              .startWith(Result2.newEmpty())
                              .onErrorReturn(Result2::ofError)
                              .compose(scheduler.schedulersTransformer());

    }
}
