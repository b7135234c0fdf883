/*
 * Drives the verification screen from events pushed into a relay through getEvents. Initialize
 * events produce content state and report open unless reconstructed. Accept and decline events
 * report to the listener, become Verifications and run through the processor. Close events report
 * close and add nothing. state merges these branches, so listener calls happen per subscriber of
 * state, and events sent while nothing subscribes are dropped because PublishRelay does not
 * buffer.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import app.helpers.ObservableFilters;
import result.mapping.DeprecatedResultFunc;

import rx.Observable;

public class VerificationViewModel2 extends ViewModel {


    final Observable<UiModel> state;

    /**
     * Accepts any object; each branch filters with ofType, so objects of other types are ignored.
     */
    private final com.jakewharton.rxrelay.PublishRelay<Object> relay = com.jakewharton.rxrelay.PublishRelay.create();

    VerificationViewModel2(VerificationProcessor processor, VerificationListener listener) {

        state = Observable.merge(
                initializeEvents(listener),
                verificationFlow(processor, listener),
                closeEvents(listener)
        );
    }

    private Observable<Verification> successfulVerifications(final VerificationListener listener) {
        return relay.ofType(AcceptEvent.class)
                .doOnNext(event -> notifySuccess(listener, event))
                .map(AcceptEvent::toVerification);
    }

    private static void notifySuccess(VerificationListener listener, AcceptEvent event) {
        listener.onSuccess();
    }

    private Observable<Verification> declineEvents(final VerificationListener listener) {
        return relay.ofType(DeclineEvent.class)
                .doOnNext(event -> notifyDecline(listener, event))
                .map(DeclineEvent::toVerification);
    }

    private static void notifyDecline(VerificationListener listener, DeclineEvent event) {
        listener.onDecline();
    }

    private Observable<UiModel> initializeEvents(final VerificationListener listener) {
        return relay.ofType(InitializeEvent.class)
                .doOnNext(event -> notifyOpen(listener, event))
                .map(VerificationViewModel2::toInitializeState);
    }

    private static void notifyOpen(VerificationListener listener, InitializeEvent event) {
        // A reconstructed initialize event still yields content state but skips onOpen.
        if (!event.getReconstructed()) {
            listener.onOpen();
        }
    }

    private static UiModel toInitializeState(InitializeEvent event) {
        return UiModel.withContent(UiModel.Content.fromEvent(event));
    }

    private Observable<UiModel> verificationFlow(
            final VerificationProcessor processor, final VerificationListener listener
    ) {
        // switchMap drops the previous submission when a new accept or decline arrives, so only
        // the latest result stream reaches the UI.
        return Observable.merge(
                successfulVerifications(listener),
                declineEvents(listener)
        )
                .switchMap(processor::create)
                .compose(ObservableFilters.distinct())
                .map(reduceState());
    }

    /**
     * An empty result maps to loading, a data result goes through toState, and other results go to
     * failed.
     */
    private static DeprecatedResultFunc<Boolean, UiModel> reduceState() {
        return new DeprecatedResultFunc.DeprecatedResultFuncBuilder<Boolean, UiModel>()
                .setEmptyCallback(UiModel::loading)
                .setValueMapper(VerificationViewModel2::toState)
                .setDefaultHandler(UiModel::failed)
                .build();
    }

    /**
     * A null value maps to declined, because only Boolean.TRUE passes the equals check.
     */
    private static UiModel toState(Boolean accept) {
        return Boolean.TRUE.equals(accept) ? UiModel.accepted() : UiModel.declined();
    }

    private Observable<UiModel> closeEvents(final VerificationListener listener) {
        return relay.ofType(CloseEvent.class)
                .doOnNext(event -> notifyClose(listener, event))
                .flatMap(VerificationViewModel2::emptyOnClose);
    }

    private static void notifyClose(VerificationListener listener, CloseEvent event) {
        listener.onClose();
    }

    /**
     * Completes at once without items, so a close event changes no UI state.
     */
    private static Observable emptyOnClose(CloseEvent event) {
        return Observable.empty();
    }

    /**
     * Every branch reads from this action; push InitializeEvent, AcceptEvent, DeclineEvent or
     * CloseEvent objects through it.
     */
    @NonNull
    public rx.functions.Action1<Object> getEvents() {
        return relay.asAction();
    }
}
