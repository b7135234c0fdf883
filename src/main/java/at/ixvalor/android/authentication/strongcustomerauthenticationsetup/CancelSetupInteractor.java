/*
 * Runs the cancel-setup call and turns its outcome into a stream of Result2 states for the screen.
 * The API Success becomes an authentication success message, passes through the shared success
 * transformer and is wrapped as data. The stream opens with an empty result, and any error becomes
 * an error result instead of ending the subscriber with onError.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import androidx.annotation.NonNull;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;

import at.ixvalor.android.authentication.shared.AuthenticationSuccessMessageProcessorTransformer;
import at.ixvalor.android.core.common.authentication.AuthenticationResult;

import rx.Observable;

public class CancelSetupInteractor implements ObservableFactory<Result2<AuthenticationResult>, CancelSetupInteractor.CancelSetupParams> {

    private final CancelSetupStrongCustomerAuthenticationApi api;
    private final CombinedSchedulerProvider schedulers;
    private final AuthenticationSuccessMessageProcessorTransformer successTransformer;

    public CancelSetupInteractor(@NonNull AuthenticationSuccessMessageProcessorTransformer successTransformer,
                                 @NonNull CancelSetupStrongCustomerAuthenticationApi api,
                                 @NonNull CombinedSchedulerProvider schedulers) {
        this.successTransformer = successTransformer;
        this.api = api;
        this.schedulers = schedulers;
    }

    @NonNull
    @Override
    public Observable<Result2<AuthenticationResult>> create(@NonNull CancelSetupParams params) {
        final Observable<AuthenticationSuccessMessageProcessorTransformer.AuthenticationSuccessMessage> source =
                api.cancel(CancelSetupStrongCustomerAuthenticationApi.Cancel.from(params))
                        .map(AuthenticationSuccessMessageProcessorTransformer.AuthenticationSuccessMessage::fromCancelSetupSuccess);
        // startWith sits before onErrorReturn, so the empty result is emitted first and a failure
        // still ends the stream with a single error result. The scheduler transformer comes last
        // so it covers the whole chain.
        return source.compose(successTransformer)
                .map(Result2::ofData)
                .startWith(Result2.newEmpty())
                .onErrorReturn(Result2::ofError)
                .compose(schedulers.schedulersTransformer());
    }

    /**
     * Input for create, holding the MFA token taken from the fragment arguments.
     */
    public static class CancelSetupParams {
        public final String mfaToken;

        public CancelSetupParams(@NonNull String mfaToken) {
            this.mfaToken = mfaToken;
        }
    }
}
