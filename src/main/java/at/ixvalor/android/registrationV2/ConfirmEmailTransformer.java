/*
 * Sends each ConfirmEmailRequest to RegistrationApi and reports progress as Result2 values. For
 * each request it first emits an empty result. It then emits the request's registration reference
 * once the call emits, or an error result if the call fails.
 */
package at.ixvalor.android.registrationV2;

import rx.Observable;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.Result2;

public class ConfirmEmailTransformer implements Observable.Transformer<ConfirmEmailRequest, Result2<String>> {
    private final CombinedSchedulerProvider responseMapper;
    private final RegistrationApi registrationApi;

    public ConfirmEmailTransformer(CombinedSchedulerProvider responseMapper, RegistrationApi registrationApi) {
        this.responseMapper = responseMapper;
        this.registrationApi = registrationApi;
    }

    @Override
    public Observable<Result2<String>> call(Observable<ConfirmEmailRequest> emailRequestObservable) {
        // switchMap drops the previous call when a new request arrives, so only the latest request
        // reports.
        return emailRequestObservable.switchMap(this::sendConfirmEmail);
    }

    private Observable sendConfirmEmail(ConfirmEmailRequest emailRequest) {
        return registrationApi.confirmEmail(emailRequest)
                .map(dummy -> mapToReference(emailRequest, dummy))
                .startWith(Result2.newEmpty())
                .onErrorReturn(Result2::ofError)
                .compose(responseMapper.schedulersTransformer());
    }

    private static Result2 mapToReference(ConfirmEmailRequest emailRequest, Void dummy) {
        return Result2.ofData(emailRequest.registrationReference);
    }
}
