/*
 * Records consent for an authentication attempt by setting every workflow status flag through the
 * status handler, then emits the authentication result rebuilt with consent given. The stream
 * starts with an empty result. A failed update becomes an error result instead of ending the
 * stream with an error, and the stream runs on the schedulers from the shared provider.
 */
package at.ixvalor.android.authentication.dataconsent;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;
import app.workflow.status.StatusHandler;
import app.workflow.status.WorkflowRepository;

import rx.Observable;

public class ConsentGranter implements ObservableFactory<Result2<AuthenticationResult>, AuthenticationResult> {
    private final StatusHandler useCase;
    private final CombinedSchedulerProvider scheduler;

    public ConsentGranter(@NonNull StatusHandler useCase, @NonNull CombinedSchedulerProvider scheduler) {
        this.useCase = useCase;
        this.scheduler = scheduler;
    }

    @NonNull
    @Override
    public Observable<Result2<AuthenticationResult>> create(@NonNull AuthenticationResult authenticationResult) {
        // Each value emitted by the status update yields one data result, so an update that emits
        // nothing produces only the initial empty result.
        return useCase.updateStatus(WorkflowRepository.StatusFlags.ALL_TRUE)
                .map(statusFlags -> grantConsentOnSelection(authenticationResult, statusFlags))
                .startWith(Result2.newEmpty())
                .onErrorReturn(Result2::ofError)
                .compose(scheduler.schedulersTransformer());
    }

    // the emitted status value is not needed, consent is granted once the update goes through
    private static Result2<AuthenticationResult> grantConsentOnSelection(AuthenticationResult authenticationResult, WorkflowRepository.StatusFlags statusFlags) {
        return grantConsent(authenticationResult);
    }

    private static Result2<AuthenticationResult> grantConsent(AuthenticationResult authenticationResult) {
        return Result2.ofData(authenticationResult.newBuilder().setConsentGiven(true).build());
    }
}
