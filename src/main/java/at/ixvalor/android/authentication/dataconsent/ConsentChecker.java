/*
 * Turns a stored-consent lookup into a stream of results for one authentication attempt. create
 * subscribes to the store's consent value and maps it either to the result rebuilt with consent
 * given or to an error result. It puts an empty result first and converts any stream error into an
 * error result before applying the shared scheduler transform.
 */
package at.ixvalor.android.authentication.dataconsent;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;

import rx.Observable;
import rx.functions.Func1;

public class ConsentChecker implements ObservableFactory<Result2<AuthenticationResult>, AuthenticationResult> {
    private final ConsentStore consentStore;
    private final CombinedSchedulerProvider scheduler;

    public ConsentChecker(@NonNull ConsentStore consentStore, @NonNull CombinedSchedulerProvider scheduler) {
        this.consentStore = consentStore;
        this.scheduler = scheduler;
    }

    @NonNull
    @Override
    public Observable<Result2<AuthenticationResult>> create(@NonNull AuthenticationResult authenticationResult) {
        return consentStore.hasConsent()
                .map(toConsentCheck(authenticationResult))
                .startWith(Result2.newEmpty())
                .onErrorReturn(Result2::ofError)
                .compose(scheduler.schedulersTransformer());
    }

    private Func1<Boolean, Result2<AuthenticationResult>> toConsentCheck(AuthenticationResult authenticationResult) {
        return hasConsent -> checkConsent(authenticationResult, hasConsent);
    }

    /**
     * Only Boolean.TRUE grants consent. False and null both produce an error result carrying an
     * IllegalStateException, so a missing value counts the same as no consent.
     */
    private static Result2 checkConsent(AuthenticationResult authenticationResult, Boolean hasConsent) {
        return Boolean.TRUE.equals(hasConsent)
                ? grantConsent(authenticationResult)
                : Result2.ofError(new IllegalStateException("No consent given"));
    }

    private static Result2<AuthenticationResult> grantConsent(AuthenticationResult authenticationResult) {
        return Result2.ofData(authenticationResult.newBuilder().setConsentGiven(true).build());
    }
}
