package at.ixvalor.android.mastercard.paymentauthorization;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.shared.RequestSigner;

import rx.Observable;

import app.scheduling.CombinedSchedulerProvider;

import app.usecase.ObservableFactory;
import app.usecase.Result2;

/**
 * <p>The payment authorization sender is responsible for signing the incoming request with the
 * signing identifier.</p>
 *
 * <p>Furthermore the message sender is responsible for error handling and responses</p>
 */
public class PaymentAuthorizationSender implements
        ObservableFactory<Result2<Boolean>, PaymentAuthorization> {

    private final AuthorizePaymentApi api;
    private final RequestSigner requestSigner;
    private final CombinedSchedulerProvider store;
    private final String signingIdentifier;

    PaymentAuthorizationSender(AuthorizePaymentApi api,
            RequestSigner requestSigner,
            CombinedSchedulerProvider store,
            String signingIdentifier) {
        this.requestSigner = requestSigner;
        this.api = api;
        this.signingIdentifier = signingIdentifier;
        this.store = store;
    }

    /**
     * Called from the lambda in create, so signing happens only when that stream is subscribed. A
     * signing exception then becomes an error result.
     */
    private Observable<RequestSigner.SignedRequest> signRequest(PaymentAuthorization authorization) {
        return Observable.just(requestSigner.sign(authorization, signingIdentifier));
    }

    /**
     * Reaching here means status 204, so the result is just the user's choice. A successful reject
     * yields data false, which the view model shows as the error state.
     */
    private static Result2<Boolean> toResult(final PaymentAuthorization authorization,
            final AuthorizePaymentApi.Response response) {
        // The response is created if the status code is 204
        return Result2.ofData(authorization.accepted);
    }

    /**
     * This method is responsible for processing an incoming request for payment authorization.
     *
     * It creates a SignedRequest after the parameters get signed with the signing identifier, then
     * it executes the actual call.
     * @param authorization the paymentAuthorization
     * @return an <code>Observable</code> which either results in a success or an error.
     */
    @NonNull
    @Override
    public Observable<Result2<Boolean>> create(@NonNull final PaymentAuthorization authorization) {
        // Order: sign, call the endpoint, map to a result. Failures become Result2 errors instead
        // of ending the stream, and an empty result is added that the view model shows as loading.
        return Observable.defer(() -> signRequest(authorization))
                .flatMap(api::authorize)
                .map(response -> toResult(authorization, response))
                .onErrorReturn(Result2::ofError)
                .startWith(Result2.newEmpty())
                .compose(store.schedulersTransformer());
    }
}
