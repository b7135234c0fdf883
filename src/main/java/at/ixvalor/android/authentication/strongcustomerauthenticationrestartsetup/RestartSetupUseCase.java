/*
 * Wraps the restart-setup API call as an Observable of Result2 values for the view model. create
 * converts the request to an ApiRequest and emits an empty Result2 before the call, then another
 * when the call emits. Any error becomes an error Result2 instead of ending the stream with that
 * error. The scheduler transformer from CombinedSchedulerProvider is applied last.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import androidx.annotation.NonNull;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;
import rx.Observable;

public class RestartSetupUseCase implements ObservableFactory<Result2<Result2.Empty>, RestartSetupUseCase.RestartSetupRequest> {

    private final RestartStrongCustomerAuthenticationSetupApi api;
    private final CombinedSchedulerProvider transformer;

    /**
     * @param api         to request the restart from.
     * @param transformer Thread-switcher for schedulers
     */
    public RestartSetupUseCase(@NonNull final RestartStrongCustomerAuthenticationSetupApi api,
                               @NonNull final CombinedSchedulerProvider transformer) {
        this.api = api;
        this.transformer = transformer;
    }

    @NonNull
    @Override
    public Observable<Result2<Result2.Empty>> create(
        @NonNull final RestartSetupRequest request) {
        // onErrorReturn comes after startWith, so an API error is still wrapped after the initial
        // empty result, and the stream completes after it.
        return api.
            restartSetup(RestartStrongCustomerAuthenticationSetupApi.ApiRequest.from(request)).
            map(RestartSetupUseCase::mapToResult).
            startWith(Result2.newEmpty()).
            onErrorReturn(Result2::ofError).
            compose(transformer.schedulersTransformer());
    }

    /**
     * Discards the API's Void value, so each emission becomes an empty Result2.
     */
    private static Result2<Result2.Empty> mapToResult(final Void it) {
        return Result2.newEmpty();
    }

    /**
     * Contains the mfa token for the restart request.
     */
    public static class RestartSetupRequest {
        public final String mfaToken;

        public RestartSetupRequest(@NonNull String mfaToken) {
            this.mfaToken = mfaToken;
        }
    }
}
