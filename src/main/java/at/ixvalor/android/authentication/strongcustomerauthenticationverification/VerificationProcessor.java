/*
 * Turns one Verification into a stream of Result2 values. An empty result comes first, then a data
 * result with the accepted flag once submission succeeds. If submission fails, an error result
 * comes instead, and onErrorReturn makes the stream complete normally. The provided scheduler
 * transformer is applied last.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.NonNull;

import app.scheduling.CombinedSchedulerProvider;
import app.usecase.ObservableFactory;
import app.usecase.Result2;

import rx.Observable;

public class VerificationProcessor implements ObservableFactory<Result2<Boolean>, Verification> {

    private final VerificationSubmitter submitter;
    private final CombinedSchedulerProvider repository;

    VerificationProcessor(VerificationSubmitter submitter, CombinedSchedulerProvider repository) {
        this.submitter = submitter;
        this.repository = repository;
    }

    @Override
    @NonNull
    public Observable<Result2<Boolean>> create(
            @NonNull final Verification verification
    ) {
        return submitter.submit(verification)
                .map(response -> toResult(verification, response))
                .onErrorReturn(Result2::ofError)
                .startWith(Result2.newEmpty())
                .compose(repository.schedulersTransformer());
    }

    /**
     * The response body is ignored, so a declined verification that submits successfully yields
     * data false.
     */
    private static Result2<Boolean> toResult(
            final Verification verification,
            final PushNotificationVerificationApi.Response response
    ) {
        return Result2.ofData(verification.accepted);
    }
}
