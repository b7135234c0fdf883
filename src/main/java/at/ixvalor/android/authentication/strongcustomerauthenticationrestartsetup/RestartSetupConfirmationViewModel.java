/*
 * Turns events sent by the fragment into FragmentValue results for the fragment to apply. Events
 * enter a PublishRelay through getEvents. An MfaTokenHolder starts the restart call through
 * RestartSetupUseCase, and the Result2 values it returns are mapped to results. An MfaTokenArgs
 * records the close with the tracker and yields a success result. Both branches are merged into
 * the single results stream, which is built once in the constructor.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import rx.functions.Action1;
import app.helpers.ObservableFilters;
import app.usecase.Result2;
import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;
import result.mapping.ResultTransformer;
import rx.Observable;

/**
 * Contains all business logic results for the {@link RestartSetupConfirmationFragment}.
 */
public class RestartSetupConfirmationViewModel extends ViewModel {

    /**
     * Each branch picks its own event type with ofType, so objects of any other type produce no
     * result. A PublishRelay does not replay, so events sent before results is subscribed are
     * lost.
     */
    private final com.jakewharton.rxrelay.PublishRelay<Object> relay;
    final Observable<FragmentValue<RestartSetupConfirmationFragment, BooleanFlag>> results;


    /**
     * Constructs a new instance
     *
     * @param useCase to delegate the restart setup request to.
     * @param tracker to track the close action.
     */
    RestartSetupConfirmationViewModel(final RestartSetupUseCase useCase,
                                      final RestartSetupConfirmationTracker tracker) {
        this.relay = com.jakewharton.rxrelay.PublishRelay.create();
        final Observable<FragmentValue<RestartSetupConfirmationFragment, BooleanFlag>> actionResults =
                buildRestartResults(useCase);
        final Observable<FragmentValue<RestartSetupConfirmationFragment, BooleanFlag>> challengeResults =
                buildChallengeResults(tracker);
        // merge emits results from both branches in the order they arrive, so the two branches can
        // interleave.
        results = Observable.merge(actionResults, challengeResults);
    }

    private Observable<FragmentValue<RestartSetupConfirmationFragment, BooleanFlag>> buildChallengeResults(
            final RestartSetupConfirmationTracker tracker) {
        // doOnNext calls the tracker before map emits the success result, once per MfaTokenArgs
        // event.
        return relay.ofType(MfaTokenArgs.class).doOnNext(args -> trackClose(tracker, args)).map(RestartSetupConfirmationViewModel::toSuccessResult);
    }

    private Observable<FragmentValue<RestartSetupConfirmationFragment, BooleanFlag>> buildRestartResults(
            final RestartSetupUseCase useCase
    ) {
        // switchMap unsubscribes from the previous restart stream when a new holder arrives, so
        // only the latest call drives results. Distinct filtering and error mapping are applied
        // after that.
        return this.relay.
                ofType(MfaTokenHolder.class).
                switchMap(holder -> requestRestart(useCase, holder))
                .compose(ObservableFilters.distinct())
                .compose(buildErrorHandler());
    }

    private static void trackClose(RestartSetupConfirmationTracker tracker, MfaTokenArgs it) {
        tracker.trackClose();
    }

    /**
     * Ignores the argument. Each event gets a new success result, which navigates the fragment
     * back.
     */
    private static FragmentValue toSuccessResult(MfaTokenArgs it) {
        return RestartSetupConfirmationResult.success();
    }

    private static Observable requestRestart(final RestartSetupUseCase useCase, final MfaTokenHolder holder) {
        return useCase.create(holder.toApiRequest());
    }

    /**
     * The use case maps a successful call to an empty Result2, so a Result2 carrying a value is
     * not expected. If one arrives, it becomes a failure with IllegalStateException.
     */
    private static FragmentValue unexpectedSuccess(final Result2.Empty it) {
        return RestartSetupConfirmationResult.failure(new IllegalStateException("Can't handle success result"));
    }

    /**
     * Empty results map to dismissed, whose true flag is passed to fragmentSetLoadingVisibility.
     * Errors without a registered code fall to failure. The use case emits an empty Result2 both
     * before the call and on success.
     */
    private ResultTransformer<Result2.Empty, RestartSetupConfirmationFragment, BooleanFlag> buildErrorHandler() {
        // error code 6 leads to the email otp challenge, 26 to the required phone setup
        return ResultTransformer.ResultTransformerBuilder.of((final Result2.Empty it) -> unexpectedSuccess(it))
                .setEmptyCallback(RestartSetupConfirmationResult::dismissed)
                .setDefaultHandler(RestartSetupConfirmationResult::failure)
                .putErrorHandler(6, RestartSetupConfirmationResult::otpChallenge)
                .putErrorHandler(26, RestartSetupConfirmationResult::setupRequired)
                .build();
    }

    /**
     * Returns the event stream of this view model, so that the Fragment can inject events into this view model.
     *
     * @return the event stream
     */
    @NonNull
    public Action1<Object> getEvents() {
        // Returns an Action1 that pushes each argument into the relay. MfaTokenHolder and
        // MfaTokenArgs are the two event types the results stream reads.
        return relay.asAction();
    }


}
